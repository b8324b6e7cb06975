/*
 * Reads and writes rows of the papel table through a caller-owned JDBC connection, mapping each
 * row to a Papel holder. Each method prepares one statement, binds values by 1-based position,
 * runs it, and closes the statement in finally, which also closes any result set it opened.
 * Besides plain CRUD and a full listing, one query joins web.papel_natureza to list the papeis
 * linked to a given natureza code and type. Driver errors are rethrown as a new SQLException that
 * carries the class, code, state and message only in its text.
 */
package br.com.solrofen.dao.web;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PapelDAO {
	
	private Connection conn = null;
	
	public PapelDAO(Connection conn) {
		this.conn = conn;
	}
	
	public void insert(Papel papel) throws SQLException {
		// The unqualified name is resolved by the connection's default schema, while delete and
		// the queries name web.papel.
		String sql = "INSERT INTO papel (pap_codigo, pap_descri) VALUES (?, ?)";

		PreparedStatement ps = null;		
		try {
			ps = this.conn.prepareStatement(sql);
	
			int idx = 0;

			idx++;
			ps.setObject(idx, papel.getPapCodigo());
			idx++;
			ps.setObject(idx, papel.getPapDescri());

			ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException(PapelDAO.class + " - C\u00f3digo: " + e.getErrorCode() +
					" Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if (ps != null) {
				ps.close();
				ps = null;
			}
		}
	}

	public void update(Papel papel) throws SQLException {
		// The code goes to both SET and WHERE, so update only changes the description. An unknown
		// code updates zero rows without error.
		String sql = "UPDATE papel SET pap_codigo=?, pap_descri=? WHERE pap_codigo=?";

		PreparedStatement ps = null;		
		try {
			ps = this.conn.prepareStatement(sql);
	
			int idx = 0;

	        idx++;
			ps.setObject(idx, papel.getPapCodigo());

	        idx++;
			ps.setObject(idx, papel.getPapDescri());

	        idx++;
			ps.setObject(idx, papel.getPapCodigo());
			
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException(PapelDAO.class + " - C\u00f3digo: " + e.getErrorCode() +
					" Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if (ps != null) {
				ps.close();
				ps = null;
			}
		}
	}

	public void delete(Papel papel) throws SQLException {
		// Removes at most the rows with this code. No match means nothing deleted and no
		// exception.
		String sql = "DELETE FROM web.papel WHERE pap_codigo=?";

		PreparedStatement ps = null;		
		try {
			ps = this.conn.prepareStatement(sql);
	
			int idx = 0;

	        idx++;
			ps.setObject(idx, papel.getPapCodigo());
			
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException(PapelDAO.class + " - C\u00f3digo: " + e.getErrorCode() +
					" Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if (ps != null) {
				ps.close();
				ps = null;
			}
		}
	}

	/**
	 * Returns null when no row has the code. Otherwise it maps the first row returned.
	 */
	public Papel selectPK(Integer papCodigo) throws SQLException {
		Papel papel = null;
		
		String sql =
		   "SELECT pap_codigo, pap_descri " +
		   "FROM web.papel " +
		   "WHERE pap_codigo=?";
		
		PreparedStatement ps = null;
		try {
			ps = this.conn.prepareStatement(sql);
	
			int idx = 0;

	        idx++;
			ps.setObject(idx, papCodigo);
	        ResultSet rs = ps.executeQuery();
	        
	        if (rs.next()) {
				papel = new Papel();
				// The cast needs the driver to return Integer. A SQL NULL yields a null field.
				papel.setPapCodigo((Integer) rs.getObject("pap_codigo"));
				papel.setPapDescri((String) rs.getObject("pap_descri"));
	        }
		} catch (SQLException e) {
			throw new SQLException(PapelDAO.class + " - C\u00f3digo: " + e.getErrorCode() +
					" Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if (ps != null) {
				ps.close();
				ps = null;
			}
		}
		return papel;
	}

	/**
	 * Método para recuperar todos os papéis da base de dados
	 * independente de papel, natureza ou outro critério 
	 * 
	 * @return List<Papel>
	 * @throws SQLException
	 */
	public List<Papel> getColecao() throws SQLException {
		// Reused for each row, but a new Papel is assigned before every add, so list entries are
		// distinct objects.
		Papel papel = null;

		String sql =
		   "SELECT pap_codigo, pap_descri " +
		   "FROM web.papel ";

		PreparedStatement ps = null;
		ArrayList<Papel> colec = new ArrayList<Papel>();

		try {
			ps = this.conn.prepareStatement(sql);

			ResultSet rs = ps.executeQuery();

			while (rs.next()) {
				papel = new Papel();
				papel.setPapCodigo((Integer) rs.getObject("pap_codigo"));
				papel.setPapDescri((String) rs.getObject("pap_descri"));

				colec.add(papel);
			}
		} catch (SQLException e) {
			throw new SQLException(PapelDAO.class + " - C\u00f3digo: " + e.getErrorCode() +
					" Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if (ps != null) {
				ps.close();
				ps = null;
			}
		}
		return colec;
	}	

	/**
	 * Método para recuperar todos os papéis associados a uma natureza
	 * 
	 * @return List<Papel>
	 * @throws SQLException
	 */
	public List<Papel> getPapeisNatureza(Integer natcodigo, Integer tipatocodigo) throws SQLException {
		Papel papel = null;

		// This inner join lists a papel once for each link row that matches both the natureza code
		// and the type. Duplicate links give duplicate entries, and a papel with no link is left
		// out.
		String sql =
		   "SELECT pap.pap_codigo, pap.pap_descri " +
		   "FROM web.papel pap, web.papel_natureza papnat " +
		   "WHERE pap.pap_codigo = papnat.pap_codigo and papnat.natureza_codigo = ? and papnat.natureza_tipo = ? ";

		PreparedStatement ps = null;
		ArrayList<Papel> colec = new ArrayList<Papel>();

		try {
			ps = this.conn.prepareStatement(sql);

			int idx = 0;

			// natcodigo fills natureza_codigo and tipatocodigo fills natureza_tipo, in that order.
			// Swapping the binds would silently match other links.
			idx++;
			ps.setObject(idx, natcodigo);

			idx++;
			ps.setObject(idx, tipatocodigo);

			ResultSet rs = ps.executeQuery();

			// No matching link gives an empty list, not null.
			while (rs.next()) {
				papel = new Papel();
				papel.setPapCodigo((Integer) rs.getObject("pap_codigo"));
				papel.setPapDescri((String) rs.getObject("pap_descri"));

				colec.add(papel);
			}
		} catch (SQLException e) {
			throw new SQLException(PapelDAO.class + " - C\u00f3digo: " + e.getErrorCode() +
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
