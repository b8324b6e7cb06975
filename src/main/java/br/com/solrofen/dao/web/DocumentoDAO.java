/*
 * Persists Documento objects in web.documento, keyed by doc_codigo alone, through a
 * caller-supplied connection. Each method prepares one statement on conn, binds values with a
 * counter, maps results into Documento, closes the statement in finally, and rethrows any
 * SQLException as a new one carrying this class name, the error code, the SQLState and the
 * message. maxDocCodigo reports the current highest code, or 0 for an empty table. insert stores
 * whatever code the object carries.
 */
package br.com.solrofen.dao.web;

import br.com.solrofen.utils.Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DocumentoDAO {

    /**
     * Nothing here commits or closes this connection; the caller owns it and its transactions.
     */
    private Connection conn = null;

    public DocumentoDAO(Connection conn) {
        this.conn = conn;
    }

    /**
     * Returns MAX(doc_codigo) over the whole table; for example, codes 3 and 7 give 7. With no
     * rows, MAX returns one NULL row, so cod stays null and becomes 0.
     */
    public Integer maxDocCodigo() throws SQLException {
        Integer cod = null;
        String sql = "Select max(doc_codigo) as codigo from web.documento ";
        PreparedStatement ps = null;

        try {
            // Runs on conn before the MAX query, just as DetalheservicoDAO.maxDetSerCodigo does.
            Conexao.travarChaves(conn);
            ps = conn.prepareStatement(sql);

            ResultSet rs = ps.executeQuery();

            if (rs.next()) {
                cod = (Integer) rs.getObject("codigo");
            }

        } catch (SQLException e) {
            throw new SQLException(DocumentoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
        if (cod == null) {
            cod = new Integer("0");
        }
        
        return (cod);
    }

    /**
     * Binds in the SQL column order, tipato_codigo before natureza_codigo, which differs from the
     * field order in Documento. Keep the getters and placeholders aligned if the column list
     * changes.
     */
    public void insert(Documento documento) throws SQLException {
        String sql = "INSERT INTO web.documento (doc_codigo, tipato_codigo ,natureza_codigo, doc_objato) VALUES (?, ?, ?, ?)";
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);
            int idx = 0;

            idx++;
            ps.setObject(idx, documento.getDocCodigo());

            idx++;
            ps.setObject(idx, documento.getTipatoCodigo());

            idx++;
            ps.setObject(idx, documento.getNaturezaCodigo());

            idx++;
            ps.setObject(idx, documento.getDocObjato());

            ps.executeUpdate();

        } catch (SQLException e) {
            throw new SQLException(DocumentoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

    /**
     * Matches on the object's own doc_codigo and writes that same value back, so only the other
     * three columns actually change. If no row matches, nothing is updated and no error is raised.
     */
    public void update(Documento documento) throws SQLException {
        String sql = "UPDATE web.documento SET doc_codigo=?, tipato_codigo=?, natureza_codigo=?, doc_objato=? WHERE doc_codigo=?";
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);
            int idx = 0;

            idx++;
            ps.setObject(idx, documento.getDocCodigo());

            idx++;
            ps.setObject(idx, documento.getTipatoCodigo());

            idx++;
            ps.setObject(idx, documento.getNaturezaCodigo());

            idx++;
            ps.setObject(idx, documento.getDocObjato());
            idx++;
            ps.setObject(idx, documento.getDocCodigo());

            ps.executeUpdate();

        } catch (SQLException e) {
            throw new SQLException(DocumentoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

    /**
     * Only getDocCodigo is read. A missing row deletes nothing and raises no error.
     */
    public void delete(Documento documento) throws SQLException {
        String sql = "DELETE FROM web.documento WHERE doc_codigo=?";
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);
            int idx = 0;

            idx++;
            ps.setObject(idx, documento.getDocCodigo());

            ps.executeUpdate();

        } catch (SQLException e) {
            throw new SQLException(DocumentoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

    /**
     * Returns the document with that code, with all four fields set, or null when none exists.
     */
    public Documento selectPK(Integer docCodigo) throws SQLException {
        Documento documento = null;

        String sql = "SELECT doc_codigo, tipato_codigo ,natureza_codigo, doc_objato FROM web.documento WHERE doc_codigo=?";
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);

            int idx = 0;

            idx++;
            ps.setObject(idx, docCodigo);

            ResultSet rs = ps.executeQuery();

            if (rs.next()) {
                documento = new Documento();

                documento.setDocCodigo((Integer) rs.getObject("doc_codigo"));
                documento.setTipatoCodigo((Integer) rs.getObject("tipato_codigo"));
                documento.setNaturezaCodigo((Integer) rs.getObject("natureza_codigo"));
                documento.setDocObjato((String) rs.getObject("doc_objato"));
            }

        } catch (SQLException e) {
            throw new SQLException(DocumentoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
        
        return (documento);
    }

    /**
     * Lists every document in database order, returning an empty list rather than null for an
     * empty table. tipato_codigo is not in the SELECT, so getTipatoCodigo is null on each returned
     * object, unlike with selectPK.
     */
    public List<Documento> getColecao() throws SQLException {
        Documento documento = null;
        String sql = "SELECT doc_codigo, natureza_codigo, doc_objato FROM web.documento ";
        PreparedStatement ps = null;
        ArrayList<Documento> colec = new ArrayList<Documento>();
        try {
            ps = conn.prepareStatement(sql);

            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                documento = new Documento();

                documento.setDocCodigo((Integer) rs.getObject("doc_codigo"));
                documento.setNaturezaCodigo((Integer) rs.getObject("natureza_codigo"));
                documento.setDocObjato((String) rs.getObject("doc_objato"));

                colec.add(documento);
            }

        } catch (SQLException e) {
            throw new SQLException(DocumentoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
        
        return (colec);
    }
    
}
