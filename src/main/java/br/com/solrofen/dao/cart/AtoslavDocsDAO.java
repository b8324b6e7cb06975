package br.com.solrofen.dao.cart;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>DAO - Data Access Object - represente uma entidade</p>
 * 
 * <p>AtoslavDocsDAO é uma especialização de DAO</p>
 *
 */
public class AtoslavDocsDAO {
    /**
    * Conexão com o banco de dados
    */
    private Connection conn = null;

    /**
    * Instancia um objeto da classe AtoslavDocsDAO
    * @param conn Conexão com o banco de dados
    */
    public AtoslavDocsDAO(Connection conn) {
        // The connection is only held here. No method in this class closes it, commits or rolls
        // back, so the caller owns the transaction and the connection's lifetime.
        this.conn = conn;
    }
	/**
    * Inclui um registro no banco de dados
    * @param  atoslavDocs um objeto da classe AtoslavDocs
    */
    public void insert(AtoslavDocs atoslavDocs) throws SQLException {
        String sql = "INSERT INTO atoslav_docs (atos_codigo, atos_documento) VALUES (?, ?)";
        PreparedStatement ps = null;        
        try {			
			// JDBC parameters are 1-based. The pre-increment binds the first value at 1, so the
			// setObject calls must follow the column order in the SQL.
			int idx = 0;
			ps = conn.prepareStatement(sql);
			ps.setObject(++idx, atoslavDocs.getAtosCodigo());
			ps.setObject(++idx, atoslavDocs.getAtosDocumento());
			ps.executeUpdate();
		} catch(SQLException e) {
            // The new exception carries the vendor code, SQLState and message only as text. Its
            // own getErrorCode and getSQLState are not set, and the original is not attached as
            // cause.
            throw new SQLException(AtoslavDocsDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
		}
    }

   /**
    * Atualiza um registro no banco de dados
    * @param  atoslavDocs um objeto da classe AtoslavDocs
    */
    public void update(AtoslavDocs atoslavDocs) throws SQLException {
        String sql = "UPDATE atoslav_docs SET atos_codigo=?, atos_documento=? WHERE atos_codigo=?";
        PreparedStatement ps = null;
        try {
            int idx = 0;
            ps = conn.prepareStatement(sql);
            ps.setObject(++idx, atoslavDocs.getAtosCodigo());
            ps.setObject(++idx, atoslavDocs.getAtosDocumento());
            ps.setObject(++idx, atoslavDocs.getAtosCodigo());
            ps.executeUpdate();
        } catch(SQLException e) {
            throw new SQLException(AtoslavDocsDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

   /**
    * Remove um registro do banco de dados
    * @param  atoslavDocs um objeto da classe AtoslavDocs
    */
    public void delete(AtoslavDocs atoslavDocs) throws SQLException {
        String sql = "DELETE FROM atoslav_docs WHERE atos_codigo=?";
        PreparedStatement ps = null;
        try {
            int idx = 0;
            ps = conn.prepareStatement(sql);
            ps.setObject(++idx, atoslavDocs.getAtosCodigo());
            ps.executeUpdate();
        } catch(SQLException e) {
            throw new SQLException(AtoslavDocsDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

   /**
    * Seleciona um objeto com dados vindos do banco de dados
    * @param   docCodigo
    * @return  Um objeto da classe AtoslavDocs
    */
	public AtoslavDocs selectPK(Integer docCodigo) throws SQLException {
		AtoslavDocs atoslavDocs = null;
		String sql = "SELECT atos_codigo, atos_documento FROM atoslav_docs WHERE atos_codigo = ?";
		PreparedStatement ps = null;

		try {
			int idx = 0;
			ps = conn.prepareStatement(sql);
			ps.setObject(++idx, docCodigo);
			// The result set is not closed on its own. Closing the statement in finally also
			// closes it, so every column must be read before then.
			ResultSet rs = ps.executeQuery();

			// Only the first matching row is read. With no match the method returns null.
			if (rs.next()) {
				atoslavDocs = new AtoslavDocs();
				// SQL NULL comes back as null. A value the driver returns as another type throws
				// ClassCastException here.
				atoslavDocs.setAtosCodigo((Integer)rs.getObject("atos_codigo"));
                atoslavDocs.setAtosDocumento((byte[])rs.getObject("atos_documento"));
			}
		} catch(SQLException e) {
			throw new SQLException(AtoslavDocsDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
		}

		return atoslavDocs;
	}

   /**
    * Coleção dados da classe AtoslavDocs do banco de dados
    * @return  Uma coleção de objetos da classe AtoslavDocs
    */
	public List<AtoslavDocs> getColecao() throws SQLException {
        AtoslavDocs atoslavDocs = null;
        String sql = "SELECT atos_codigo, atos_documento FROM atoslav_docs ";
        PreparedStatement ps = null;
        List<AtoslavDocs> colec = new ArrayList<AtoslavDocs>();

        try {
            ps = conn.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();

            // Rows arrive in whatever order the database returns them, since there is no ORDER BY.
            // An empty table yields an empty list, never null.
            while (rs.next()) {
                atoslavDocs = new AtoslavDocs();
                atoslavDocs.setAtosCodigo((Integer)rs.getObject("atos_codigo"));
                atoslavDocs.setAtosDocumento((byte[])rs.getObject("atos_documento"));
                colec.add(atoslavDocs);
            }
        } catch(SQLException e) {
            throw new SQLException(AtoslavDocsDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }

        return colec;		
	}
}
