/*
 * Gives read-only access to table uf over a caller-supplied JDBC connection, fetching one row by
 * uf_codigo or every row and mapping each into a new Uf. Statements are closed in finally.
 * Failures are rethrown as a new SQLException carrying this class, the vendor code, the SQL state
 * and the message.
 */
package br.com.solrofen.dao.cart;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class UfDAO {
    private Connection conn = null;
    public UfDAO(Connection conn) {
        this.conn = conn;
    }
  
    public Uf selectPk(Integer codigo) throws SQLException {
        Uf uf = null;
        String sql = "SELECT uf_codigo, uf_descricao, uf_sigla FROM uf WHERE uf_codigo = ? ";
        PreparedStatement ps = null;
        try {
            ps = this.conn.prepareStatement(sql);
            int idx = 0;
            ps.setObject(++idx, codigo);
            ResultSet rs = ps.executeQuery();
            // Returns null when no row matches. uf_codigo must come back as an Integer, or the
            // cast throws ClassCastException, which the SQLException handler does not catch.
            if (rs.next()) {
                uf = new Uf();
                uf.setUfCodigo((Integer) rs.getObject("uf_codigo"));
                uf.setUfDescricao((String) rs.getObject("uf_descricao"));
                uf.setUfSigla((String) rs.getObject("uf_sigla"));
            }
        } catch (SQLException e) {
            throw new SQLException(UfDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
        return uf;
    }

    public List<Uf> getColecao() throws SQLException {
        Uf uf = null;
        String sql = "SELECT uf_codigo, uf_descricao, uf_sigla FROM uf ";
        PreparedStatement ps = null;
        ArrayList<Uf> colec = new ArrayList<Uf> ();
        try {
            ps = this.conn.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            // A fresh Uf is built per row, so list entries share no state. There is no ORDER BY,
            // so order is up to the database, and an empty table gives an empty list.
            while(rs.next()) {
                uf = new Uf();
                uf.setUfCodigo((Integer) rs.getObject("uf_codigo"));
                uf.setUfDescricao((String) rs.getObject("uf_descricao"));
                uf.setUfSigla((String) rs.getObject("uf_sigla"));
                colec.add(uf);
            }
        } catch (SQLException e) {
            throw new SQLException(UfDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
        return colec;
    }

}
