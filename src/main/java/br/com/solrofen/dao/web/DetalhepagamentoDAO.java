/*
 * Maps rows of the web.detalhepagamento table to Detalhepagamento objects over one JDBC connection
 * handed in by the caller. Each method prepares its own statement, binds parameters by position,
 * and closes that statement in a finally block, leaving the connection open. maxDetpagCodigo reads
 * the highest stored code, giving 0 for an empty table, while selectPK, update and delete all find
 * a row by that same code. Every SQLException is rethrown with a message made of the class name,
 * vendor code and SQLState.
 */
package br.com.solrofen.dao.web;

import br.com.solrofen.utils.Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DetalhepagamentoDAO {

    /**
     * Set by the constructor and shared by all methods; no method here commits, rolls back or
     * closes it, so transaction control stays with the caller.
     */
    private Connection conn = null;

    public DetalhepagamentoDAO(Connection conn) {
        this.conn = conn;
    }

    /**
     * Returns the largest detpag_codigo, or 0 when the table has no rows: MAX over an empty table
     * yields SQL NULL, getObject returns null, and the check after the try turns that into 0. With
     * codes 1, 4 and 7 stored, the result is 7.
     */
    public Integer maxDetpagCodigo() throws SQLException {
        Integer cod = null;
        String sql = "Select max(detpag_codigo) as codigo from web.detalhepagamento ";
        PreparedStatement ps = null;
        try {
            // Runs on the connection before the statement is prepared; no other method in this
            // class calls it.
            Conexao.travarChaves(conn);
            ps = conn.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                // The cast needs the driver to return the aggregate as an Integer; any other
                // numeric type would raise ClassCastException.
                cod = (Integer) rs.getObject("codigo");
            }
        } catch (SQLException e) {
            throw new SQLException(DocumentoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                // Under JDBC, closing the statement also closes its result set, which is not
                // closed on its own anywhere in this class.
                ps.close();
                ps = null;
            }
        }
        if (cod == null) {
            cod = new Integer("0");
        }
        return cod;
    }

    /**
     * Writes one row with all five columns; detpag_codigo is taken from the object, not generated
     * here, so the caller must set it first.
     */
    public void insert(Detalhepagamento detalhepagamento) throws SQLException {
        String sql = "INSERT INTO web.detalhepagamento (detpag_codigo, solser_codigo, detpag_descri, detpag_datcad, detpag_valpag) VALUES (?, ?, ?, ?, ?)";
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);
            // JDBC parameter positions start at 1, so the pre-increment makes the first bind use
            // index 1 and keeps each bind in step with the column order of the SQL.
            int idx = 0;
            ps.setObject(++idx, detalhepagamento.getDetpagCodigo());
            ps.setObject(++idx, detalhepagamento.getSolserCodigo());
            ps.setObject(++idx, detalhepagamento.getDetpagDescri());
            // The java.util.Date becomes a Timestamp so the time of day is kept; a null date
            // throws NullPointerException before anything is sent.
            ps.setObject(++idx, new java.sql.Timestamp(detalhepagamento.getDetpagDatcad().getTime()));
            ps.setObject(++idx, detalhepagamento.getDetpagValpag());
            ps.executeUpdate();

        } catch (SQLException e) {
            // The new exception carries only the text of the original: class name, vendor error
            // code, SQLState and message.
            throw new SQLException(DetalhepagamentoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

    /**
     * Overwrites every column of the row whose detpag_codigo equals the object's code.
     */
    public void update(Detalhepagamento detalhepagamento) throws SQLException {
        String sql = "UPDATE web.detalhepagamento SET detpag_codigo=?, solser_codigo=?, detpag_descri=?, detpag_datcad=?, detpag_valpag=? " + "WHERE detpag_codigo=?";
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);
            int idx = 0;
            ps.setObject(++idx, detalhepagamento.getDetpagCodigo());
            ps.setObject(++idx, detalhepagamento.getSolserCodigo());
            ps.setObject(++idx, detalhepagamento.getDetpagDescri());
            ps.setObject(++idx, new java.sql.Timestamp(detalhepagamento.getDetpagDatcad().getTime()));
            ps.setObject(++idx, detalhepagamento.getDetpagValpag());
            // The same code fills both the SET slot and the WHERE slot, so this method cannot move
            // a row to a new code; it rewrites detpag_codigo with its current value.
            ps.setObject(++idx, detalhepagamento.getDetpagCodigo());
            // When no row matches, zero rows change and nothing reports it, because the count from
            // executeUpdate is discarded.
            ps.executeUpdate();

        } catch (SQLException e) {
            throw new SQLException(DetalhepagamentoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

    /**
     * Only the code of the passed object is used and its other fields are ignored; deleting a code
     * that does not exist changes nothing and raises no error.
     */
    public void delete(Detalhepagamento detalhepagamento) throws SQLException {
        String sql = "DELETE FROM web.detalhepagamento WHERE detpag_codigo=?";
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);
            int idx = 0;
            ps.setObject(++idx, detalhepagamento.getDetpagCodigo());
            ps.executeUpdate();

        } catch (SQLException e) {
            throw new SQLException(DetalhepagamentoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

    /**
     * Returns null when no row has the given code; otherwise a new object filled from the matching
     * row.
     */
    public Detalhepagamento selectPK(Integer detpagCodigo) throws SQLException {
        Detalhepagamento detalhepagamento = null;
        String sql = "SELECT detpag_codigo, solser_codigo, detpag_descri, detpag_datcad, detpag_valpag " + "FROM web.detalhepagamento " + "WHERE detpag_codigo=?";
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);
            int idx = 0;
            ps.setObject(++idx, detpagCodigo);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                detalhepagamento = new Detalhepagamento();
                detalhepagamento.setDetpagCodigo((Integer) rs.getObject("detpag_codigo"));
                detalhepagamento.setSolserCodigo((Integer) rs.getObject("solser_codigo"));
                detalhepagamento.setDetpagDescri((String) rs.getObject("detpag_descri"));
                // The cast accepts whichever java.sql date type the driver returns, since those
                // types extend java.util.Date.
                detalhepagamento.setDetpagDatcad((java.util.Date) rs.getObject("detpag_datcad"));
                // Requires the driver to map detpag_valpag to Double; a BigDecimal mapping would
                // fail this cast.
                detalhepagamento.setDetpagValpag((Double) rs.getObject("detpag_valpag"));
            }
        } catch (SQLException e) {
            throw new SQLException(DetalhepagamentoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
        return detalhepagamento;
    }

    /**
     * Loads every row in whatever order the database returns them, since the query has no ORDER
     * BY; an empty table gives an empty list, not null.
     */
    public List<Detalhepagamento> getColecao() throws SQLException {
        Detalhepagamento detalhepagamento = null;
        String sql = "SELECT detpag_codigo, solser_codigo, detpag_descri, detpag_datcad, detpag_valpag " + "FROM web.detalhepagamento ";
        PreparedStatement ps = null;
        ArrayList<Detalhepagamento> colec = new ArrayList<Detalhepagamento>();
        try {
            ps = conn.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                detalhepagamento = new Detalhepagamento();
                detalhepagamento.setDetpagCodigo((Integer) rs.getObject("detpag_codigo"));
                detalhepagamento.setSolserCodigo((Integer) rs.getObject("solser_codigo"));
                detalhepagamento.setDetpagDescri((String) rs.getObject("detpag_descri"));
                detalhepagamento.setDetpagDatcad((java.util.Date) rs.getObject("detpag_datcad"));
                detalhepagamento.setDetpagValpag((Double) rs.getObject("detpag_valpag"));
                colec.add(detalhepagamento);
            }
        } catch (SQLException e) {
            throw new SQLException(DetalhepagamentoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
        return colec;
    }
    
    /**
     * Uses the same row mapping as getColecao but keeps only rows whose solser_codigo equals
     * solser; no matches give an empty list.
     */
    public List<Detalhepagamento> getColecaoSolicitacao(Integer solser) throws SQLException {
        Detalhepagamento detalhepagamento = null;
        String sql = "SELECT detpag_codigo, solser_codigo, detpag_descri, detpag_datcad, detpag_valpag " + "FROM web.detalhepagamento where solser_codigo = ? ";
        PreparedStatement ps = null;
        ArrayList<Detalhepagamento> colec = new ArrayList<Detalhepagamento>();
        try {
            ps = conn.prepareStatement(sql);
            int idx = 0;
            ps.setObject(++idx, solser);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                detalhepagamento = new Detalhepagamento();
                detalhepagamento.setDetpagCodigo((Integer) rs.getObject("detpag_codigo"));
                detalhepagamento.setSolserCodigo((Integer) rs.getObject("solser_codigo"));
                detalhepagamento.setDetpagDescri((String) rs.getObject("detpag_descri"));
                detalhepagamento.setDetpagDatcad((java.util.Date) rs.getObject("detpag_datcad"));
                detalhepagamento.setDetpagValpag((Double) rs.getObject("detpag_valpag"));
                colec.add(detalhepagamento);
            }
        } catch (SQLException e) {
            throw new SQLException(DetalhepagamentoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
        return colec;
    }
}
