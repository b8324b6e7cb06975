/*
 * Reads and writes rows of the web.status table through a JDBC Connection passed in at
 * construction, mapping each row to and from a Status object. Every method prepares its own
 * statement on that shared connection, binds values in placeholder order, runs it, and closes the
 * statement in a finally block. The class never commits, rolls back or closes the connection, so
 * transaction state and lifetime stay with the caller. A SQLException is rethrown as a new one
 * whose message holds the class name, vendor code, SQL state and original text.
 */
package br.com.solrofen.dao.web;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The Class StatusDAO.
 */
public class StatusDAO {

	/** The conn. */
	private Connection conn = null;

	/**
	 * Instantiates a new status dao.
	 *
	 * @param conn do tipo {@link Connection}
	 */
	public StatusDAO(Connection conn) {
		this.conn = conn;
	}

	/**
	 * Insert.
	 *
	 * @param status do tipo {@link Status}
	 * @throws SQLException SQLException
	 */
	public void insert(Status status) throws SQLException {
		String sql = "INSERT INTO web.status (status_codigo, status_descri) VALUES (?, ?)";
		PreparedStatement ps = null;
		try {
			ps = conn.prepareStatement(sql);
			// JDBC parameters are 1-based, so the pre-increment binds status_codigo to placeholder
			// 1 and status_descri to placeholder 2, the same order as the column list.
			int idx = 0;

			ps.setObject(++idx, status.getStatusCodigo());
			ps.setObject(++idx, status.getStatusDescri());
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException(StatusDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if(ps!=null){
				ps.close(); ps = null;
			}
		}
	}

	/**
	 * Update.
	 *
	 * @param status do tipo {@link Status}
	 * @throws SQLException SQLException
	 */
	public void update(Status status) throws SQLException {
		String sql = "UPDATE web.status SET status_codigo=?, status_descri=? WHERE status_codigo=?";
		PreparedStatement ps = null;
		try {
			ps = conn.prepareStatement(sql);
			int idx = 0;

			ps.setObject(++idx, status.getStatusCodigo());
			ps.setObject(++idx, status.getStatusDescri());
			// The third placeholder is the WHERE key and gets the same code as the SET clause, so
			// the row keeps its code and only status_descri changes; when no row matches, nothing
			// is updated and no error is raised.
			ps.setObject(++idx, status.getStatusCodigo());
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException(StatusDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if(ps!=null){
				ps.close(); ps = null;
			}
		}
	}

	/**
	 * Delete.
	 *
	 * @param status do tipo {@link Status}
	 * @throws SQLException SQLException
	 */
	public void delete(Status status) throws SQLException {
		String sql = "DELETE FROM web.status WHERE status_codigo=?";
		PreparedStatement ps = null;
		try {
			ps = conn.prepareStatement(sql);
			int idx = 0;

			ps.setObject(++idx, status.getStatusCodigo());

			ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException(StatusDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if(ps!=null){
				ps.close(); ps = null;
			}
		}
	}

	/**
	 * Select pk.
	 *
	 * @param statusCodigo parametros de pesquisa
	 * @return o objeto retornado {@link Status}
	 * @throws SQLException SQLException
	 */
	public Status selectPK(Integer statusCodigo) throws SQLException {
		// Stays null when no row has the given code, which is how callers see a missing key.
		Status status = null;
		String sql = "SELECT status_codigo, status_descri FROM web.status WHERE status_codigo=? ";
		PreparedStatement ps = null;
		try {
			ps = conn.prepareStatement(sql);
			int idx = 0;
			ps.setObject(++idx, statusCodigo);

			ResultSet rs = ps.executeQuery();
			if(rs.next()) {
				status = new Status();
				// The casts need the driver to return Integer and String for these columns; a SQL
				// NULL gives a null field.
				status.setStatusCodigo((Integer) rs.getObject("status_codigo"));
				status.setStatusDescri((String) rs.getObject("status_descri"));
			}
		} catch (SQLException e) {
			throw new SQLException(StatusDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if(ps!=null){
				// Closing the statement also closes the ResultSet it produced.
				ps.close(); ps = null;
			}
		}
		return status;
	}

	/**
	 * Obter Colecao.
	 *
	 * @return the lista {@link List}
	 * @throws SQLException SQLException
	 */
	public List<Status> getColecao() throws SQLException {
		Status status = null;
		String sql = "SELECT status_codigo, status_descri FROM web.status ";
		PreparedStatement ps = null;
		// Created before the query, so a table with no rows returns an empty list and never null.
		ArrayList<Status> colec = new ArrayList<Status>();
		try {
			ps = conn.prepareStatement(sql);

			ResultSet rs = ps.executeQuery();
			while(rs.next()) {
				status = new Status();
				status.setStatusCodigo((Integer) rs.getObject("status_codigo"));
				status.setStatusDescri((String) rs.getObject("status_descri"));
				colec.add(status);
			}
		} catch (SQLException e) {
			throw new SQLException(StatusDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if(ps!=null){
				ps.close(); ps = null;
			}
		}
		return colec;
	}
}
