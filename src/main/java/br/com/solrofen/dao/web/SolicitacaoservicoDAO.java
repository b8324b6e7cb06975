/*
 * Maps rows of web.solicitacaoservico to Solicitacaoservico objects and back over a JDBC
 * Connection handed in by the caller. Each method prepares one statement, binds values by position
 * in the order of its SQL column list, runs it, and closes the statement in finally, which also
 * closes its ResultSet. maxSolserCodigo reads the current top key under the Conexao.travarChaves
 * lock, while insert generates no key and writes whatever solser_codigo the object carries. Reads
 * put a Timestamp into solser_datcad and writes turn the bean's date into a Timestamp, so the time
 * of day survives a round trip.
 */
package br.com.solrofen.dao.web;

import br.com.solrofen.utils.Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class SolicitacaoservicoDAO {

    /**
     * All statements run on this connection in the caller's session and transaction state; no
     * method here closes it.
     */
    private Connection conn = null;

    public SolicitacaoservicoDAO(Connection conn) {
        this.conn = conn;
    }

    /**
     * Returns the highest solser_codigo, or 0 when the table is empty because max() then gives SQL
     * NULL. Adding 1 to the result gives 1 for the first request. Conexao.travarChaves holds other
     * callers until this transaction ends.
     */
    public Integer maxSolserCodigo() throws SQLException {
        Integer cod = null;
        String sql = "Select max(solser_codigo) as codigo from web.solicitacaoservico ";
        PreparedStatement ps = null;
        try {
            // Taken inside the try, before the query, so the max is read under the lock and a
            // failure of the lock call is wrapped like a query error.
            Conexao.travarChaves(conn);
            ps = conn.prepareStatement(sql);

            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                // The cast expects the driver to return Integer for solser_codigo; another type
                // throws ClassCastException, which is not wrapped.
                cod = (Integer) rs.getObject("codigo");
            }

        } catch (SQLException e) {
            // Only the driver's code, state and message text carry over; the original exception is
            // not set as the cause.
            throw new SQLException(DocumentoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
        if(cod == null){
            cod = new Integer("0");
        }    
        return cod;
    }
    /**
     * Writes all six columns in list order. getSolserDatcad must not be null: getTime is called on
     * it, and the NullPointerException that follows is not an SQLException, so it escapes the
     * wrapping below.
     */
    public void insert(Solicitacaoservico solicitacaoservico) throws SQLException {
        String sql = "INSERT INTO web.solicitacaoservico (solser_codigo, pes_codigo, doc_codigo, tipsol_codigo,atoslav_codigo, solser_datcad) VALUES (?, ?, ?, ?, ?,?)";
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);

            int idx = 0;
            ps.setObject(++idx, solicitacaoservico.getSolserCodigo());
            ps.setObject(++idx, solicitacaoservico.getPesCodigo());
            ps.setObject(++idx, solicitacaoservico.getDocCodigo());
            ps.setObject(++idx, solicitacaoservico.getTipsolCodigo());
            ps.setObject(++idx, solicitacaoservico.getAtoslavCodigo());
            // Going through getTime keeps the full instant, so a date of 14:30:05.250 is stored
            // with that time, where a java.sql.Date would keep only the day.
            ps.setObject(++idx, new Timestamp(solicitacaoservico.getSolserDatcad().getTime()));

            // The row count is ignored; a repeated solser_codigo appears only as the database's
            // SQLException.
            ps.executeUpdate();
        } catch (SQLException e) {
            throw new SQLException(SolicitacaoservicoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

    /**
     * Rewrites every column of the row keyed by the object's solser_codigo, with the same non-null
     * date rule as insert. The SET and WHERE key slots take the same getter, so the key cannot
     * change here, and a code with no row is passed over without error.
     */
    public void update(Solicitacaoservico solicitacaoservico) throws SQLException {
        String sql = "UPDATE web.solicitacaoservico SET "
                + "solser_codigo=?, "
                + "pes_codigo=?, "
                + "doc_codigo=?, "
                + "tipsol_codigo=?, "
                + "atoslav_codigo=?, "
                + "solser_datcad=? "
                + "WHERE solser_codigo=?";
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);

            int idx = 0;
            ps.setObject(++idx, solicitacaoservico.getSolserCodigo());
            ps.setObject(++idx, solicitacaoservico.getPesCodigo());
            ps.setObject(++idx, solicitacaoservico.getDocCodigo());
            ps.setObject(++idx, solicitacaoservico.getTipsolCodigo());
            ps.setObject(++idx, solicitacaoservico.getAtoslavCodigo());
            ps.setObject(++idx, new Timestamp(solicitacaoservico.getSolserDatcad().getTime()));

            // Seventh parameter, the WHERE key, placed after the six SET values to match the
            // placeholders.
            ps.setObject(++idx, solicitacaoservico.getSolserCodigo());
            ps.executeUpdate();
        } catch (SQLException e) {
            throw new SQLException(SolicitacaoservicoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

    /**
     * Only getSolserCodigo is read from the argument; a code with no row is not reported.
     */
    public void delete(Solicitacaoservico solicitacaoservico) throws SQLException {
        String sql = "DELETE FROM web.solicitacaoservico WHERE solser_codigo=?";
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);

            int idx = 0;
            ps.setObject(++idx, solicitacaoservico.getSolserCodigo());
            ps.executeUpdate();
        } catch (SQLException e) {
            throw new SQLException(SolicitacaoservicoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

    /**
     * Returns null when no row has this code. The Timestamp read from solser_datcad fits the
     * java.util.Date setter because Timestamp extends java.util.Date.
     */
    public Solicitacaoservico selectPK(Integer solserCodigo) throws SQLException {
        Solicitacaoservico solicitacaoservico = null;
        String sql = "SELECT solser_codigo, pes_codigo, doc_codigo, tipsol_codigo, atoslav_codigo,solser_datcad FROM web.solicitacaoservico WHERE solser_codigo=?";
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);

            int idx = 0;
            ps.setObject(++idx, solserCodigo);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                solicitacaoservico = new Solicitacaoservico();
                solicitacaoservico.setSolserCodigo((Integer) rs.getObject("solser_codigo"));
                solicitacaoservico.setPesCodigo((Integer) rs.getObject("pes_codigo"));
                solicitacaoservico.setDocCodigo((Integer) rs.getObject("doc_codigo"));
                solicitacaoservico.setTipsolCodigo((Integer) rs.getObject("tipsol_codigo"));
                solicitacaoservico.setAtoslavCodigo((Integer) rs.getObject("atoslav_codigo"));
                solicitacaoservico.setSolserDatcad((java.sql.Timestamp) rs.getObject("solser_datcad"));
            }
        } catch (SQLException e) {
            throw new SQLException(SolicitacaoservicoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
        return solicitacaoservico;
    }

    /**
     * Loads every request in database order, as there is no ORDER BY; an empty table gives an
     * empty list, never null.
     */
    public List<Solicitacaoservico> getColecao() throws SQLException {
        Solicitacaoservico solicitacaoservico = null;
        String sql = "SELECT solser_codigo, pes_codigo, doc_codigo, tipsol_codigo, atoslav_codigo,solser_datcad FROM web.solicitacaoservico ";
        PreparedStatement ps = null;
        ArrayList<Solicitacaoservico> colec = new ArrayList<Solicitacaoservico>();
        try {
            ps = conn.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();

            while (rs.next()) {
                // A new object per row is required; reusing one would leave the list full of one
                // object holding the last row.
                solicitacaoservico = new Solicitacaoservico();
                solicitacaoservico.setSolserCodigo((Integer) rs.getObject("solser_codigo"));
                solicitacaoservico.setPesCodigo((Integer) rs.getObject("pes_codigo"));
                solicitacaoservico.setDocCodigo((Integer) rs.getObject("doc_codigo"));
                solicitacaoservico.setTipsolCodigo((Integer) rs.getObject("tipsol_codigo"));
                solicitacaoservico.setAtoslavCodigo((Integer) rs.getObject("atoslav_codigo"));
                solicitacaoservico.setSolserDatcad((java.sql.Timestamp) rs.getObject("solser_datcad"));
                colec.add(solicitacaoservico);
            }
        } catch (SQLException e) {
            throw new SQLException(SolicitacaoservicoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
        return colec;
    }
    
    /**
     * Lists one person's requests in ascending solser_codigo order. tipsolcodigo is bound as a
     * LIKE pattern rather than an exact value, so "%" matches every request type, while a string
     * with no % or _ matches only text equal to it.
     */
    public List<Solicitacaoservico> getColecaoPessoa(Integer pescodigo, String tipsolcodigo) throws SQLException {
        Solicitacaoservico solicitacaoservico = null;
        String sql = "SELECT solser_codigo, pes_codigo, doc_codigo, tipsol_codigo, atoslav_codigo,solser_datcad FROM web.solicitacaoservico where pes_codigo = ? and tipsol_codigo like ? order by solser_codigo ";
        PreparedStatement ps = null;
   
        ArrayList<Solicitacaoservico> colec = new ArrayList<Solicitacaoservico>();
        try {
            ps = conn.prepareStatement(sql);
            int idx = 0;
            ps.setObject(++idx, pescodigo);
            ps.setObject(++idx, tipsolcodigo);         
            ResultSet rs = ps.executeQuery();

            while (rs.next()) {
                solicitacaoservico = new Solicitacaoservico();
                solicitacaoservico.setSolserCodigo((Integer) rs.getObject("solser_codigo"));
                solicitacaoservico.setPesCodigo((Integer) rs.getObject("pes_codigo"));
                solicitacaoservico.setDocCodigo((Integer) rs.getObject("doc_codigo"));
                solicitacaoservico.setTipsolCodigo((Integer) rs.getObject("tipsol_codigo"));
                solicitacaoservico.setAtoslavCodigo((Integer) rs.getObject("atoslav_codigo"));
                solicitacaoservico.setSolserDatcad((java.sql.Timestamp) rs.getObject("solser_datcad"));
                colec.add(solicitacaoservico);
            }
        } catch (SQLException e) {
            // Same wrapping as the other methods; a ClassCastException from the casts above is not
            // caught here.
            throw new SQLException(SolicitacaoservicoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
        return colec;
    }    
}
