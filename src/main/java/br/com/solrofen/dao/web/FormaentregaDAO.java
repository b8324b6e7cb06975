/*
 * Reads and writes rows of the formaentrega table through a caller-owned JDBC connection, mapping
 * each row to a Formaentrega holder with a code and a description. Each method prepares one
 * statement, binds values by position, runs it, and closes the statement in finally. Insert,
 * update and delete use the unqualified table name, which the connection's default schema
 * resolves, while both queries name the web schema.
 */
package br.com.solrofen.dao.web;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FormaentregaDAO {
	
	private Connection conn = null;
	
	public FormaentregaDAO(Connection conn) {
		this.conn = conn;
	}
	
	/**
	 * @return void
	 * @throws SQLException
	 * @method insert
	 * @classe FormaentregaDAO
	 */
	public void insert(Formaentrega formaentrega) throws SQLException {
		String sql = "INSERT INTO formaentrega (forent_codigo, forent_descri) VALUES (?, ?)";

		PreparedStatement ps = null;		
		try {
			ps = this.conn.prepareStatement(sql);
	
			int idx = 0;

			idx++;
			ps.setObject(idx, formaentrega.getForentCodigo());
			idx++;
			ps.setObject(idx, formaentrega.getForentDescri());
			
			ps.executeUpdate();
		} catch (SQLException e) {
			// The rethrown exception keeps the class, vendor code, SQL state and message only as
			// text, with no chained cause.
			throw new SQLException(FormaentregaDAO.class + " - C\u00f3digo: " + e.getErrorCode() +
					" Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if (ps != null) {
				ps.close();
				ps = null;
			}
		}
	}

	/**
	 * @return void
	 * @throws SQLException
	 * @method update
	 */
	public void update(Formaentrega formaentrega) throws SQLException {
		// The code is bound both to SET and to WHERE, so only the description can change. An
		// unknown code updates zero rows without error.
		String sql = "UPDATE formaentrega SET forent_codigo=?, forent_descri=? WHERE forent_codigo=?";
		
		PreparedStatement ps = null;		
		try {
			ps = this.conn.prepareStatement(sql);
	
			int idx = 0;

	        idx++;
			ps.setObject(idx, formaentrega.getForentCodigo());

	        idx++;
			ps.setObject(idx, formaentrega.getForentDescri());

			// The third placeholder is the WHERE key, bound after the two SET values.
			idx++;
			ps.setObject(idx, formaentrega.getForentCodigo());
			
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException(FormaentregaDAO.class + " - C\u00f3digo: " + e.getErrorCode() +
					" Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if (ps != null) {
				ps.close();
				ps = null;
			}
		}
	}

	/**
	 * @return void
	 * @throws SQLException
	 * @method delete
	 */
	public void delete(Formaentrega formaentrega) throws SQLException {
		// Deleting a code with no row affects nothing and raises no error.
		String sql = "DELETE FROM formaentrega WHERE forent_codigo=?";

		PreparedStatement ps = null;		
		try {
			ps = this.conn.prepareStatement(sql);
	
			int idx = 0;

	        idx++;
			ps.setObject(idx, formaentrega.getForentCodigo());
			
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException(FormaentregaDAO.class + " - C\u00f3digo: " + e.getErrorCode() +
					" Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if (ps != null) {
				ps.close();
				ps = null;
			}
		}
	}

	/**
	 * @return Formaentrega
	 * @throws SQLException
	 * @method selectPK
	 */
	public Formaentrega selectPK(Integer forentCodigo) throws SQLException {
		// Stays null when no row matches, and that null is what the caller receives.
		Formaentrega formaentrega = null;
		
		String sql =
		   "SELECT forent_codigo, forent_descri " +
		   "FROM web.formaentrega " +
		   "WHERE forent_codigo=?";
		
		PreparedStatement ps = null;
		try {
			ps = this.conn.prepareStatement(sql);
	
			int idx = 0;

	        idx++;
			ps.setObject(idx, forentCodigo);
	        ResultSet rs = ps.executeQuery();
	        
	        // Only the first row is read. With a single-column filter, any duplicate codes past
	        // the first are ignored.
	        if (rs.next()) {
				formaentrega = new Formaentrega();
				// The cast needs the driver to return Integer for forent_codigo. A SQL NULL passes
				// through as null.
				formaentrega.setForentCodigo((Integer) rs.getObject("forent_codigo"));
				formaentrega.setForentDescri((String) rs.getObject("forent_descri"));
	        }
		} catch (SQLException e) {
			throw new SQLException(FormaentregaDAO.class + " - C\u00f3digo: " + e.getErrorCode() +
					" Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			// Closing the statement also closes its ResultSet.
			if (ps != null) {
				ps.close();
				ps = null;
			}
		}
		return formaentrega;
	}

	/**
	 * @return List<Formaentrega>
	 * @throws SQLException
	 * @method getColecao
	 */
	public List<Formaentrega> getColecao() throws SQLException {
		// Builds a new holder for each row, so list entries share no state. An empty table yields
		// an empty list.
		Formaentrega formaentrega = null;

		String sql =
		   "SELECT forent_codigo, forent_descri " +
		   "FROM web.formaentrega ";

		PreparedStatement ps = null;
		ArrayList<Formaentrega> colec = new ArrayList<Formaentrega>();

		try {
			ps = this.conn.prepareStatement(sql);
	
	        ResultSet rs = ps.executeQuery();
	        
	        while (rs.next()) {
				formaentrega = new Formaentrega();
				formaentrega.setForentCodigo((Integer) rs.getObject("forent_codigo"));
				formaentrega.setForentDescri((String) rs.getObject("forent_descri"));
            
				colec.add(formaentrega);
	        }
		} catch (SQLException e) {
			throw new SQLException(FormaentregaDAO.class + " - C\u00f3digo: " + e.getErrorCode() +
					" Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if (ps != null) {
				ps.close();
				ps = null;
			}
		}
		return colec;
	}
}
