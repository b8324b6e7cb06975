/*
 * Reads and writes rows of the web.entregasolicitacao table through a JDBC connection supplied by
 * the caller, copying each row to or from an Entregasolicitacao holder. Every method prepares one
 * statement, binds its values by position, runs it, and closes the statement in a finally block,
 * so the statement is closed even when execution fails. Driver errors are rethrown as a new
 * SQLException whose message holds the class, vendor code, SQL state and text. The shared
 * connection is never committed or closed here, so the caller keeps control of the transaction.
 */
package br.com.solrofen.dao.web;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class EntregasolicitacaoDAO {
	
	/**
	 * Set once by the constructor and used by every method. A null connection makes the first call
	 * fail with NullPointerException, not SQLException.
	 */
	private Connection conn = null;
	
	public EntregasolicitacaoDAO(Connection conn) {
		this.conn = conn;
	}
	
	public void insert(Entregasolicitacao entregasolicitacao) throws SQLException {
		String sql = "INSERT INTO web.entregasolicitacao (solser_codigo, forent_codigo, entsol_uf, " +
		   "entsol_loccodigo, entsol_cep, entsol_logcodigo, entsol_comple, entsol_email) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";

		PreparedStatement ps = null;		
		try {
			ps = this.conn.prepareStatement(sql);
	
			// JDBC placeholders are 1-based, so the counter is increased before each bind: the
			// first value goes to 1 and the e-mail to 8. A new column needs its bind at the same
			// position as in the column list.
			int idx = 0;

			idx++;
			ps.setObject(idx, entregasolicitacao.getSolserCodigo());
			idx++;
			ps.setObject(idx, entregasolicitacao.getForentCodigo());
			idx++;
			ps.setObject(idx, entregasolicitacao.getEntsolUf());
			idx++;
			ps.setObject(idx, entregasolicitacao.getEntsolLoccodigo());
			idx++;
			ps.setObject(idx, entregasolicitacao.getEntsolCep());
			idx++;
			ps.setObject(idx, entregasolicitacao.getEntsolLogcodigo());
			idx++;
			ps.setObject(idx, entregasolicitacao.getEntsolComple());
			idx++;
			ps.setObject(idx, entregasolicitacao.getEntsolEmail());
			
			ps.executeUpdate();
		} catch (SQLException e) {
			// The new exception carries only a message, so its own getErrorCode and getSQLState
			// return 0 and null. Callers must read the code and state from the text, and the
			// original exception is not chained as the cause.
			throw new SQLException(EntregasolicitacaoDAO.class + " - C\u00f3digo: " + e.getErrorCode() +
					" Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if (ps != null) {
				ps.close();
				ps = null;
			}
		}
	}

	/**
	 * The same solser_codigo is bound to SET and to WHERE, so the key never changes. If no row
	 * matches, zero rows are updated and no error is raised.
	 */
	public void update(Entregasolicitacao entregasolicitacao) throws SQLException {
		String sql = "UPDATE web.entregasolicitacao SET solser_codigo=?, forent_codigo=?, entsol_uf=?, " +
		   "entsol_loccodigo=?, entsol_cep=?, entsol_logcodigo=?, entsol_comple=?, entsol_email=? WHERE solser_codigo=? ";

		PreparedStatement ps = null;		
		try {
			ps = this.conn.prepareStatement(sql);
	
			int idx = 0;

	        idx++;
			ps.setObject(idx, entregasolicitacao.getSolserCodigo());

	        idx++;
			ps.setObject(idx, entregasolicitacao.getForentCodigo());

	        idx++;
			ps.setObject(idx, entregasolicitacao.getEntsolUf());

	        idx++;
			ps.setObject(idx, entregasolicitacao.getEntsolLoccodigo());

	        idx++;
			ps.setObject(idx, entregasolicitacao.getEntsolCep());

	        idx++;
			ps.setObject(idx, entregasolicitacao.getEntsolLogcodigo());

	        idx++;
			ps.setObject(idx, entregasolicitacao.getEntsolComple());

	        idx++;
			ps.setObject(idx, entregasolicitacao.getEntsolEmail());

	        idx++;
			ps.setObject(idx, entregasolicitacao.getSolserCodigo());
			
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException(EntregasolicitacaoDAO.class + " - C\u00f3digo: " + e.getErrorCode() +
					" Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if (ps != null) {
				ps.close();
				ps = null;
			}
		}
	}

	/**
	 * Both codes must match, so a holder whose forent_codigo differs from the stored value deletes
	 * nothing and raises no error.
	 */
	public void delete(Entregasolicitacao entregasolicitacao) throws SQLException {
		String sql = "DELETE FROM web.entregasolicitacao " +
		   "WHERE solser_codigo=? AND forent_codigo=?";

		PreparedStatement ps = null;		
		try {
			ps = this.conn.prepareStatement(sql);
	
			int idx = 0;

	        idx++;
			ps.setObject(idx, entregasolicitacao.getSolserCodigo());

	        idx++;
			ps.setObject(idx, entregasolicitacao.getForentCodigo());
			
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException(EntregasolicitacaoDAO.class + " - C\u00f3digo: " + e.getErrorCode() +
					" Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if (ps != null) {
				ps.close();
				ps = null;
			}
		}
	}

	/**
	 * Returns null when no row has this code. If several rows match, only the first one returned
	 * is mapped, and with no ORDER BY that row is not fixed.
	 */
	public Entregasolicitacao selectPK(Integer solserCodigo) throws SQLException {
		Entregasolicitacao entregasolicitacao = null;
		
		String sql =
		   "SELECT solser_codigo, forent_codigo, entsol_uf, entsol_loccodigo, entsol_cep, " +
		   "entsol_logcodigo, entsol_comple, entsol_email " +
		   "FROM web.entregasolicitacao " +
		   "WHERE solser_codigo=? ";
		
		PreparedStatement ps = null;
		try {
			ps = this.conn.prepareStatement(sql);
	
			int idx = 0;

	        idx++;
			ps.setObject(idx, solserCodigo);
	        ResultSet rs = ps.executeQuery();
	        
	        if (rs.next()) {
				entregasolicitacao = new Entregasolicitacao();
				// Each cast needs the driver to return Integer. A SQL NULL comes back as null,
				// passes the cast, and leaves the field null.
				entregasolicitacao.setSolserCodigo((Integer) rs.getObject("solser_codigo"));
				entregasolicitacao.setForentCodigo((Integer) rs.getObject("forent_codigo"));
				entregasolicitacao.setEntsolUf((Integer) rs.getObject("entsol_uf"));
				entregasolicitacao.setEntsolLoccodigo((Integer) rs.getObject("entsol_loccodigo"));
				entregasolicitacao.setEntsolCep((Integer) rs.getObject("entsol_cep"));
				entregasolicitacao.setEntsolLogcodigo((Integer) rs.getObject("entsol_logcodigo"));
				entregasolicitacao.setEntsolComple((String) rs.getObject("entsol_comple"));
				entregasolicitacao.setEntsolEmail((String) rs.getObject("entsol_email"));
	        }
		} catch (SQLException e) {
			throw new SQLException(EntregasolicitacaoDAO.class + " - C\u00f3digo: " + e.getErrorCode() +
					" Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			// Closing the statement also closes the ResultSet opened from it, so rs needs no close
			// of its own.
			if (ps != null) {
				ps.close();
				ps = null;
			}
		}
		return entregasolicitacao;
	}

	/**
	 * Loads every row with no filter or ordering. An empty table gives an empty list, never null.
	 */
	public List<Entregasolicitacao> getColecao() throws SQLException {
		Entregasolicitacao entregasolicitacao = null;
		
		String sql =
		   "SELECT solser_codigo, forent_codigo, entsol_uf, entsol_loccodigo, entsol_cep, " +
		   "entsol_logcodigo, entsol_comple, entsol_email " +
		   "FROM web.entregasolicitacao ";

		
		PreparedStatement ps = null;
		ArrayList<Entregasolicitacao> colec = new ArrayList<Entregasolicitacao>();

		try {
			ps = this.conn.prepareStatement(sql);
	
	        ResultSet rs = ps.executeQuery();
	        
	        while (rs.next()) {
				entregasolicitacao = new Entregasolicitacao();
				entregasolicitacao.setSolserCodigo((Integer) rs.getObject("solser_codigo"));
				entregasolicitacao.setForentCodigo((Integer) rs.getObject("forent_codigo"));
				entregasolicitacao.setEntsolUf((Integer) rs.getObject("entsol_uf"));
				entregasolicitacao.setEntsolLoccodigo((Integer) rs.getObject("entsol_loccodigo"));
				entregasolicitacao.setEntsolCep((Integer) rs.getObject("entsol_cep"));
				entregasolicitacao.setEntsolLogcodigo((Integer) rs.getObject("entsol_logcodigo"));
				entregasolicitacao.setEntsolComple((String) rs.getObject("entsol_comple"));
				entregasolicitacao.setEntsolEmail((String) rs.getObject("entsol_email"));
            
				colec.add(entregasolicitacao);
	        }
		} catch (SQLException e) {
			throw new SQLException(EntregasolicitacaoDAO.class + " - C\u00f3digo: " + e.getErrorCode() +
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
