/*
 * Reads and writes rows of tipos_de_logradouros over a JDBC connection supplied by the caller, and
 * maps each row to a TiposDeLogradouros by column name. Every method prepares its own statement,
 * binds parameters in the order the SQL lists them, runs it and closes the statement in finally,
 * so no statement outlives a call. Any SQLException is rethrown as a new one whose message joins
 * this class, the vendor code, the SQL state and the text.
 */
package br.com.solrofen.dao.cart;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class TiposDeLogradourosDAO {
    /**
     * Kept for the DAO's lifetime and never closed here; the caller owns the connection and must
     * close it.
     */
    private Connection conn = null;
    public TiposDeLogradourosDAO(Connection conn) {
        this.conn = conn;
    }
  
    public void insert(TiposDeLogradouros tiposDeLogradouros) throws SQLException {
        String sql = "INSERT INTO tipos_de_logradouros (ceptip_codigo, ceptip_log, ceptip_nome, ceptip_abrev) VALUES (?, ?, ?, ?)";
        PreparedStatement ps = null;
        try {
            ps = this.conn.prepareStatement(sql);
            int idx = 0;
            // Binding order must match the column list, so parameter 1 is codigo, 2 is log, 3 is
            // nome and 4 is abrev.
            ps.setObject(++idx, tiposDeLogradouros.getCeptipCodigo());
            ps.setObject(++idx, tiposDeLogradouros.getCeptipLog());
            ps.setObject(++idx, tiposDeLogradouros.getCeptipNome());
            ps.setObject(++idx, tiposDeLogradouros.getCeptipAbrev());
            ps.executeUpdate();
        } catch (SQLException e) {
            // The new exception takes only the message text and has no cause set, so the original
            // stack trace is not carried along.
            throw new SQLException(TiposDeLogradourosDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                // If close itself throws, that exception leaves the method in place of any
                // exception thrown from the catch block.
                ps.close();
                ps = null;
            }
        }
    }

    public void update(TiposDeLogradouros tiposDeLogradouros) throws SQLException {
        String sql = "UPDATE tipos_de_logradouros SET ceptip_codigo=?, ceptip_log=?, ceptip_nome=?, ceptip_abrev=? WHERE ceptip_codigo=?";
        PreparedStatement ps = null;
        try {
            ps = this.conn.prepareStatement(sql);
            int idx = 0;
            ps.setObject(++idx, tiposDeLogradouros.getCeptipCodigo());
            ps.setObject(++idx, tiposDeLogradouros.getCeptipLog());
            ps.setObject(++idx, tiposDeLogradouros.getCeptipNome());
            ps.setObject(++idx, tiposDeLogradouros.getCeptipAbrev());
            // The WHERE key comes from the same getter as the first SET value, so the row is found
            // by its current codigo and codigo is written back unchanged. An unmatched codigo
            // updates zero rows and raises nothing, since the update count is ignored.
            ps.setObject(++idx, tiposDeLogradouros.getCeptipCodigo());
            ps.executeUpdate();
        } catch (SQLException e) {
            throw new SQLException(TiposDeLogradourosDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

    public void delete(TiposDeLogradouros tiposDeLogradouros) throws SQLException {
        String sql = "DELETE FROM tipos_de_logradouros WHERE ceptip_codigo=?";
        PreparedStatement ps = null;
        try {
            ps = this.conn.prepareStatement(sql);
            int idx = 0;
            // Only codigo is read from the argument; log, nome and abrev play no part. A missing
            // row deletes nothing and raises no error.
            ps.setObject(++idx, tiposDeLogradouros.getCeptipCodigo());
            ps.executeUpdate();
        } catch (SQLException e) {
            throw new SQLException(TiposDeLogradourosDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

    public TiposDeLogradouros selectPK(String codigo) throws SQLException {
        TiposDeLogradouros tiposDeLogradouros = null;
        String sql = "SELECT ceptip_codigo, ceptip_log, ceptip_nome, ceptip_abrev FROM tipos_de_logradouros WHERE ceptip_codigo = ? ";
        PreparedStatement ps = null;
        try {
            ps = this.conn.prepareStatement(sql);
            int idx = 0;
            ps.setObject(++idx, codigo);
            ResultSet rs = ps.executeQuery();
            // At most one row is read, and with no match the method returns null. A column whose
            // Java type differs from its cast fails with ClassCastException, which the
            // SQLException catch does not handle.
            if (rs.next()) {
                tiposDeLogradouros = new TiposDeLogradouros();
                tiposDeLogradouros.setCeptipCodigo((String) rs.getObject("ceptip_codigo"));
                tiposDeLogradouros.setCeptipLog((Integer) rs.getObject("ceptip_log"));
                tiposDeLogradouros.setCeptipNome((String) rs.getObject("ceptip_nome"));
                tiposDeLogradouros.setCeptipAbrev((String) rs.getObject("ceptip_abrev"));
            }
        } catch (SQLException e) {
            throw new SQLException(TiposDeLogradourosDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                // Closing the statement also closes the ResultSet it produced, so rs needs no
                // close of its own.
                ps.close();
                ps = null;
            }
        }
        return tiposDeLogradouros;
    }

    public List<TiposDeLogradouros> getColecao() throws SQLException {
        TiposDeLogradouros tiposDeLogradouros = null;
        // There is no ORDER BY, so the list order is whatever the database returns. An empty table
        // yields an empty list, never null.
        String sql = "SELECT ceptip_codigo, ceptip_log, ceptip_nome, ceptip_abrev FROM tipos_de_logradouros ";
        PreparedStatement ps = null;
        ArrayList<TiposDeLogradouros> colec = new ArrayList<TiposDeLogradouros> ();
        try {
            ps = this.conn.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            while(rs.next()) {
                tiposDeLogradouros = new TiposDeLogradouros();
                tiposDeLogradouros.setCeptipCodigo((String) rs.getObject("ceptip_codigo"));
                tiposDeLogradouros.setCeptipLog((Integer) rs.getObject("ceptip_log"));
                tiposDeLogradouros.setCeptipNome((String) rs.getObject("ceptip_nome"));
                tiposDeLogradouros.setCeptipAbrev((String) rs.getObject("ceptip_abrev"));
                colec.add(tiposDeLogradouros);
            }
        } catch (SQLException e) {
            throw new SQLException(TiposDeLogradourosDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
        return colec;
    }

}
