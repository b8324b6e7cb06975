/*
 * Reads and writes rows of web.detalheservico through a caller-supplied JDBC connection, keyed by
 * the pair detser_codigo and solser_codigo, and also sums payments from web.detalhepagamento.
 * Every method follows the same shape: prepare one statement on the shared conn, bind parameters
 * with a counter, run it, map the columns into Detalheservico objects, then close the statement in
 * finally. Any SQLException is replaced by a new one whose message carries a class name, the
 * vendor error code, the SQLState and the original text. The aggregate queries turn an SQL NULL
 * result into zero, so callers get a number from them rather than null.
 */
package br.com.solrofen.dao.web;

import br.com.solrofen.utils.Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DetalheservicoDAO {
    
    /**
     * Every method uses this connection. Nothing here opens, commits or closes it, so the caller
     * owns the transaction boundaries and the connection's lifetime.
     */
    private Connection conn = null;
    
    /**
     * Stores the connection without checking it. A null here shows up as a NullPointerException at
     * the first prepareStatement call.
     */
    public DetalheservicoDAO(Connection conn) {
        this.conn = conn;
    }

    /**
     * Returns the highest detser_codigo under one solicitation, or 0 when it has none. MAX over
     * zero matching rows still returns one row whose value is NULL, so rs.next() is true but cod
     * stays null and is replaced below. For example, codes 1, 2 and 5 give 5, and no rows give 0.
     */
    public Integer maxDetSerCodigo(Integer solsercodigo) throws SQLException{
        Integer cod = null;
        String sql = "Select max(detser_codigo) as codigo from web.detalheservico where solser_codigo = ? ";
        PreparedStatement ps = null;
        try {
            // Only maxDetSerCodigo and DocumentoDAO.maxDocCodigo call Conexao.travarChaves, and
            // each calls it on the same connection right before its MAX query.
            Conexao.travarChaves(conn);
            ps = conn.prepareStatement(sql);
            int idx = 0;
            
            // The counter starts at 0 and is bumped before each bind because JDBC parameter
            // indexes start at 1.
            idx++;
            ps.setObject(idx, solsercodigo);
            
            // Closing ps in the finally block also closes this ResultSet, because JDBC closes a
            // statement's current result set along with it.
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                cod = (Integer) rs.getObject("codigo");
            }
        } catch (SQLException e) {
            // The new exception is rebuilt from the original's code, state and message only. The
            // original is not chained as the cause, so its stack trace is not carried along.
            throw new SQLException(DocumentoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
        // Covers both the NULL that MAX returns when no rows match and the case where rs.next()
        // returned false.
        if (cod == null){
            cod = new Integer("0");
        }
        return (cod);
    }
    
    /**
     * Totals detser_valor over one solicitation's rows. It returns 0.0 when there are no rows or
     * every value is NULL; for example, 10.5 and 4.5 sum to 15.0. Unlike maxDetSerCodigo, it does
     * not call Conexao.travarChaves first.
     */
    public Double getSomaValoresSolicitacao(Integer solsercodigo) throws SQLException{
        Double valor = null;
        String sql = "select sum(detser_valor) as detser_valor from web.detalheservico where solser_codigo = ? ";
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);
            int idx = 0;
            
            idx++;
            ps.setObject(idx, solsercodigo);
            
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                 valor = (Double) rs.getObject("detser_valor");
            }
        } catch (SQLException e) {
            throw new SQLException(DocumentoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
        // SUM over no rows, or over only NULL values, returns NULL, which becomes 0.0 here.
        if (valor == null){
            valor = new Double("0");
        }
        return (valor);
    }
    
    /**
     * Same pattern as getSomaValoresSolicitacao, but it reads web.detalhepagamento and sums
     * detpag_valpag for the solicitation. For example, payments of 20.0 and 5.0 give 25.0, and no
     * payments give 0.0.
     */
    public Double getSomaValoresPagosSolicitacao(Integer solsercodigo) throws SQLException{
        Double valor = null;
        String sql = "select sum(detpag_valpag) as detpag_valpag from web.detalhepagamento where solser_codigo = ? ";
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);
            int idx = 0;
            
            idx++;
            ps.setObject(idx, solsercodigo);
            
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                 valor = (Double) rs.getObject("detpag_valpag");
            }
        } catch (SQLException e) {
            throw new SQLException(DocumentoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
        if (valor == null){
            valor = new Double("0");
        }
        return (valor);
    }
    
    /**
     * Inserts one row with all seven columns taken from the object, bound in the order of the
     * column list. The key pair is used exactly as supplied; nothing here assigns detser_codigo.
     */
    public void insert(Detalheservico detalheservico) throws SQLException {
        String sql = "INSERT INTO web.detalheservico (detser_codigo, solser_codigo, status_codigo, detser_descri, detser_datcad, detser_valor, func_codigo) VALUES (?, ?, ?, ?, ?, ?, ?)";
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);
            int idx = 0;
            
            idx++;
            ps.setObject(idx, detalheservico.getDetserCodigo());
            
            idx++;
            ps.setObject(idx, detalheservico.getSolserCodigo());
            
            idx++;
            ps.setObject(idx, detalheservico.getStatusCodigo());
            
            idx++;
            ps.setObject(idx, detalheservico.getDetserDescri());
            
            idx++;
            // Converts the date through its epoch milliseconds into a Timestamp, so the time of
            // day is stored. getDetserDatcad must be non-null; otherwise a NullPointerException is
            // thrown before any SQL runs, and it propagates without being rewrapped.
            ps.setObject(idx, new java.sql.Timestamp(detalheservico.getDetserDatcad().getTime()));
            
            idx++;
            ps.setObject(idx, detalheservico.getDetserValor());
            
            idx++;
            ps.setObject(idx, detalheservico.getFuncCodigo());
            
            // The affected-row count is not checked. A duplicate key or other constraint failure
            // arrives as an SQLException and is rewrapped below.
            ps.executeUpdate();
            
        } catch (SQLException e) {
            throw new SQLException(DetalheservicoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

    /**
     * Overwrites all seven columns of the row found by the object's key pair. The WHERE values
     * come from the same getters as the first two SET values, so the key columns are set to what
     * they already hold, and a row whose key is meant to change is never matched.
     */
    public void update(Detalheservico detalheservico) throws SQLException {
        String sql = "UPDATE web.detalheservico SET detser_codigo=?, solser_codigo=?, status_codigo=?, detser_descri=?, detser_datcad=?, detser_valor=?, func_codigo=? WHERE detser_codigo=? AND solser_codigo=?";
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);
            int idx = 0;
            
            idx++;
            ps.setObject(idx, detalheservico.getDetserCodigo());
            
            idx++;
            ps.setObject(idx, detalheservico.getSolserCodigo());
            
            idx++;
            ps.setObject(idx, detalheservico.getStatusCodigo());
            
            idx++;
            ps.setObject(idx, detalheservico.getDetserDescri());
            
            idx++;
            ps.setObject(idx, new java.sql.Timestamp(detalheservico.getDetserDatcad().getTime()));
            
            idx++;
            ps.setObject(idx, detalheservico.getDetserValor());
            
            idx++;
            ps.setObject(idx, detalheservico.getFuncCodigo());
            // Parameters 8 and 9 feed the WHERE clause and come after the seven SET values.
            idx++;
            ps.setObject(idx, detalheservico.getDetserCodigo());

            idx++;
            ps.setObject(idx, detalheservico.getSolserCodigo());
            
            // Updating zero rows is not treated as an error.
            ps.executeUpdate();
            
        } catch (SQLException e) {
            throw new SQLException(DetalheservicoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

    /**
     * Deletes by the composite key read from the object; only the two key getters are used. If no
     * row matches, nothing is deleted and no error is raised.
     */
    public void delete(Detalheservico detalheservico) throws SQLException {
        String sql = "DELETE FROM web.detalheservico WHERE detser_codigo=? AND solser_codigo=?";
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);
            int idx = 0;
            
            idx++;
            ps.setObject(idx, detalheservico.getDetserCodigo());
            
            idx++;
            ps.setObject(idx, detalheservico.getSolserCodigo());
            
            ps.executeUpdate();
            
        } catch (SQLException e) {
            throw new SQLException(DetalheservicoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

    /**
     * Returns the row matching both codes, or null when none does. Only the first result row is
     * read, so the key pair is expected to identify at most one row.
     */
    public Detalheservico selectPK(Integer detserCodigo, Integer solserCodigo) throws SQLException {
        Detalheservico detalheservico = null;
        String sql = "SELECT detser_codigo, solser_codigo, status_codigo, detser_descri, detser_datcad, detser_valor, func_codigo FROM web.detalheservico WHERE detser_codigo=? AND solser_codigo=?";
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);
            int idx = 0;
            
            idx++;
            ps.setObject(idx, detserCodigo);
            
            idx++;
            ps.setObject(idx, solserCodigo);
            
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                detalheservico = new Detalheservico();
                
                detalheservico.setDetserCodigo((Integer) rs.getObject("detser_codigo"));
                detalheservico.setSolserCodigo((Integer) rs.getObject("solser_codigo"));
                detalheservico.setStatusCodigo((Integer) rs.getObject("status_codigo"));
                detalheservico.setDetserDescri((String) rs.getObject("detser_descri"));
                // The cast to java.util.Date accepts both java.sql.Date and java.sql.Timestamp,
                // since both are subclasses of it.
                detalheservico.setDetserDatcad((java.util.Date) rs.getObject("detser_datcad"));
                detalheservico.setDetserValor((Double) rs.getObject("detser_valor"));
                detalheservico.setFuncCodigo((Integer) rs.getObject("func_codigo"));
                
            }
        } catch (SQLException e) {
            throw new SQLException(DetalheservicoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }

        return (detalheservico);
    }

    /**
     * Loads every row of the table into a new list, which is empty when the table is empty. There
     * is no ORDER BY, so the list follows whatever order the database returns.
     */
    public List<Detalheservico> getColecao() throws SQLException {
        Detalheservico detalheservico = null;
        String sql = "SELECT detser_codigo, solser_codigo, status_codigo, detser_descri, detser_datcad, detser_valor, func_codigo FROM web.detalheservico ";
        PreparedStatement ps = null;
        ArrayList<Detalheservico> colec = new ArrayList<>();
        try {
            ps = conn.prepareStatement(sql);
            
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                // A fresh object is created for each row; reusing one object would leave the list
                // holding the same reference many times.
                detalheservico = new Detalheservico();
                
                detalheservico.setDetserCodigo((Integer) rs.getObject("detser_codigo"));
                detalheservico.setSolserCodigo((Integer) rs.getObject("solser_codigo"));
                detalheservico.setStatusCodigo((Integer) rs.getObject("status_codigo"));
                detalheservico.setDetserDescri((String) rs.getObject("detser_descri"));
                detalheservico.setDetserDatcad((java.util.Date) rs.getObject("detser_datcad"));
                detalheservico.setDetserValor((Double) rs.getObject("detser_valor"));
                detalheservico.setFuncCodigo((Integer) rs.getObject("func_codigo"));
                
                colec.add(detalheservico);
            }
        } catch (SQLException e) {
            throw new SQLException(DetalheservicoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
        return (colec);
    }

    /**
     * Same mapping as getColecao, restricted to one solicitation. It returns an empty list, never
     * null, when the solicitation has no details.
     */
    public List<Detalheservico> getColecaoSolicitacao(Integer solser) throws SQLException {
        Detalheservico detalheservico = null;
        String sql = "SELECT detser_codigo, solser_codigo, status_codigo, detser_descri, detser_datcad, detser_valor, func_codigo FROM web.detalheservico where solser_codigo = ? ";
        PreparedStatement ps = null;
        ArrayList<Detalheservico> colec = new ArrayList<>();
        try {
            ps = conn.prepareStatement(sql);
            int idx = 0;
            
            idx++;
            ps.setObject(idx, solser);
            
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                detalheservico = new Detalheservico();
                
                detalheservico.setDetserCodigo((Integer) rs.getObject("detser_codigo"));
                detalheservico.setSolserCodigo((Integer) rs.getObject("solser_codigo"));
                detalheservico.setStatusCodigo((Integer) rs.getObject("status_codigo"));
                detalheservico.setDetserDescri((String) rs.getObject("detser_descri"));
                detalheservico.setDetserDatcad((java.util.Date) rs.getObject("detser_datcad"));
                detalheservico.setDetserValor((Double) rs.getObject("detser_valor"));
                detalheservico.setFuncCodigo((Integer) rs.getObject("func_codigo"));
                
                colec.add(detalheservico);
            }
        } catch (SQLException e) {
            throw new SQLException(DetalheservicoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
        return (colec);
    }
    
    /**
     * Returns the detail with the highest detser_codigo under the solicitation, or null when none
     * exist. For example, codes 1, 2 and 3 yield the row with 3, the same code maxDetSerCodigo
     * reports. The query relies on ORDER BY with LIMIT 1, so the database must accept LIMIT.
     */
    public Detalheservico selectUtimoDetalhe(Integer solserCodigo) throws SQLException {
        Detalheservico detalheservico = null;
        String sql = "SELECT detser_codigo, solser_codigo, status_codigo, detser_descri, detser_datcad, detser_valor, func_codigo FROM web.detalheservico WHERE solser_codigo=? order by detser_codigo desc limit 1";
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);
            int idx = 0;
            
            idx++;
            ps.setObject(idx, solserCodigo);
            
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                detalheservico = new Detalheservico();
                
                detalheservico.setDetserCodigo((Integer) rs.getObject("detser_codigo"));
                detalheservico.setSolserCodigo((Integer) rs.getObject("solser_codigo"));
                detalheservico.setStatusCodigo((Integer) rs.getObject("status_codigo"));
                detalheservico.setDetserDescri((String) rs.getObject("detser_descri"));
                detalheservico.setDetserDatcad((java.util.Date) rs.getObject("detser_datcad"));
                detalheservico.setDetserValor((Double) rs.getObject("detser_valor"));
                detalheservico.setFuncCodigo((Integer) rs.getObject("func_codigo"));
                
            }
        } catch (SQLException e) {
            throw new SQLException(DetalheservicoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }

        return (detalheservico);
    }
        
}
