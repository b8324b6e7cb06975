/*
 * Stores and loads certidaopublica rows over a caller-supplied JDBC connection, with the file
 * content travelling as a byte array. Each call prepares its own statement, binds values in SQL
 * order, executes, and closes the statement in finally. SQLExceptions are rethrown with this
 * class, the vendor code, the SQL state and the message, and with no cause. Insert names the table
 * as web.certidaopublica, while the other statements name it without a schema, so they resolve
 * through the connection's default schema.
 */
package br.com.solrofen.dao.web;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CertidaoPublicaDAO {
    private Connection conn = null;
    public CertidaoPublicaDAO(Connection conn) {
        this.conn = conn;
    }
  
    public void insert(CertidaoPublica certidaoPublica) throws SQLException {
        // certpub_codigo is left out, so its value is left to the database, and certpub_data is
        // set by now() at insert time. Any codigo or date the object holds is ignored and is not
        // refreshed afterwards.
        String sql = "INSERT INTO web.certidaopublica (certpub_arquivo, certpub_data, certpub_verificador) VALUES (?, now(), ?)";
        PreparedStatement ps = null;
        try {
            ps = this.conn.prepareStatement(sql);
            int idx = 0;
            ps.setObject(++idx, certidaoPublica.getCertpubArquivo());
            ps.setObject(++idx, certidaoPublica.getCertpubVerificador());
            ps.executeUpdate();
        } catch (SQLException e) {
            throw new SQLException(CertidaoPublicaDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

    public void update(CertidaoPublica certidaoPublica) throws SQLException {
        // Unlike insert, the date comes from the object rather than from now(). Values bind as
        // arquivo, data and verificador, then codigo for the WHERE.
        String sql = "UPDATE certidaopublica SET certpub_arquivo=?, certpub_data=?, certpub_verificador=? WHERE certpub_codigo=?";
        PreparedStatement ps = null;
        try {
            ps = this.conn.prepareStatement(sql);
            int idx = 0;
            ps.setObject(++idx, certidaoPublica.getCertpubArquivo());
            ps.setObject(++idx, certidaoPublica.getCertpubData());
            ps.setObject(++idx, certidaoPublica.getCertpubVerificador());
            ps.setObject(++idx, certidaoPublica.getCertpubCodigo());
            ps.executeUpdate();
        } catch (SQLException e) {
            throw new SQLException(CertidaoPublicaDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

    public void delete(CertidaoPublica certidaoPublica) throws SQLException {
        String sql = "DELETE FROM certidaopublica WHERE certpub_codigo=?";
        PreparedStatement ps = null;
        try {
            ps = this.conn.prepareStatement(sql);
            int idx = 0;
            // Only the key is used. An unmatched codigo deletes nothing and raises no error, since
            // the update count is ignored.
            ps.setObject(++idx, certidaoPublica.getCertpubCodigo());
            ps.executeUpdate();
        } catch (SQLException e) {
            throw new SQLException(CertidaoPublicaDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

    public CertidaoPublica selectPK(Integer certpubCodigo) throws SQLException {
        CertidaoPublica certidaoPublica = null;
        String sql = "SELECT certpub_codigo, certpub_arquivo, certpub_data, certpub_verificador FROM certidaopublica WHERE certpub_codigo=?";
        PreparedStatement ps = null;
        try {
            ps = this.conn.prepareStatement(sql);
            int idx = 0;
            ps.setObject(++idx, certpubCodigo);
            ResultSet rs = ps.executeQuery();
            // Returns null if no row matches. The Date cast accepts java.sql.Date and
            // java.sql.Timestamp, both subclasses of java.util.Date; any other type throws
            // ClassCastException, which the SQLException catch does not handle.
            if (rs.next()) {
                certidaoPublica = new CertidaoPublica();
                certidaoPublica.setCertpubCodigo((Integer) rs.getObject("certpub_codigo"));
                // The byte[] cast works only if the driver returns this column as a byte array.
                certidaoPublica.setCertpubArquivo((byte[]) rs.getObject("certpub_arquivo"));
                certidaoPublica.setCertpubData((Date) rs.getObject("certpub_data"));
                certidaoPublica.setCertpubVerificador((String) rs.getObject("certpub_verificador"));
            }
        } catch (SQLException e) {
            throw new SQLException(CertidaoPublicaDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
        return certidaoPublica;
    }

    public List<CertidaoPublica> getColecao() throws SQLException {
        CertidaoPublica certidaoPublica = null;
        // Every row is loaded with its whole file content, so memory grows with the total size of
        // all files. There is no ORDER BY, and an empty table gives an empty list.
        String sql = "SELECT certpub_codigo, certpub_arquivo, certpub_data, certpub_verificador FROM certidaopublica ";
        PreparedStatement ps = null;
        ArrayList<CertidaoPublica> colec = new ArrayList<CertidaoPublica> ();
        try {
            ps = this.conn.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            while(rs.next()) {
                certidaoPublica = new CertidaoPublica();
                certidaoPublica.setCertpubCodigo((Integer) rs.getObject("certpub_codigo"));
                certidaoPublica.setCertpubArquivo((byte[]) rs.getObject("certpub_arquivo"));
                certidaoPublica.setCertpubData((Date) rs.getObject("certpub_data"));
                certidaoPublica.setCertpubVerificador((String) rs.getObject("certpub_verificador"));
                colec.add(certidaoPublica);
            }
        } catch (SQLException e) {
            throw new SQLException(CertidaoPublicaDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
        return colec;
    }

}
