/*
 * Maps rows of web.tiposolicitacao, with code, description and value columns, to and from
 * Tiposolicitacao objects over a JDBC Connection supplied by the caller. Each method prepares a
 * statement, binds values in placeholder order, executes it and closes the statement in a finally
 * block, leaving commit, rollback and closing of the connection to the caller. Lookups return null
 * or an empty list when nothing matches. Any SQLException is rethrown as a new one whose message
 * holds the class name, vendor code, SQL state and original text.
 */
package br.com.solrofen.dao.web;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The Class TiposolicitacaoDAO.
 */
public class TiposolicitacaoDAO {

	/** Campo conn. */
	private Connection conn = null;

	/**
	 * Instantiates a new tiposolicitacao dao.
	 *
	 * @param conn {@link Connection}
	 */
	public TiposolicitacaoDAO(Connection conn) {
		// Every method runs on this single connection, so its auto-commit setting decides whether
		// each insert, update or delete is committed at once.
		this.conn = conn;
	}

	/**
	 * Insert.
	 *
	 * @param tiposolicitacao {@link Tiposolicitacao}
	 * @throws SQLException {@link SQLException}
	 */
	public void insert(Tiposolicitacao tiposolicitacao) throws SQLException {
		String sql = "INSERT INTO web.tiposolicitacao (tipsol_codigo, tipsol_descri, tipsol_valor) VALUES (?, ?, ?)";
		PreparedStatement ps = null;
		try {
			ps = conn.prepareStatement(sql);
			// With pre-increment, the three values go to placeholders 1, 2 and 3, the same order
			// as the column list; a null value field is passed to setObject as null.
			int idx = 0;

			ps.setObject(++idx, tiposolicitacao.getTipsolCodigo());
			ps.setObject(++idx, tiposolicitacao.getTipsolDescri());
			ps.setObject(++idx, tiposolicitacao.getTipsolValor());
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException(TiposolicitacaoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if(ps!=null){
				// Runs on success and on failure; if close throws, its exception replaces the one
				// rethrown from the catch.
				ps.close(); ps = null;
			}
		}
	}

	/**
	 * Update.
	 *
	 * @param tiposolicitacao {@link Tiposolicitacao}
	 * @throws SQLException {@link SQLException}
	 */
	public void update(Tiposolicitacao tiposolicitacao) throws SQLException {
		String sql = "UPDATE web.tiposolicitacao SET tipsol_codigo=?, tipsol_descri=? , tipsol_valor=? " +
					"WHERE tipsol_codigo=?";
		PreparedStatement ps = null;
		try {
			ps = conn.prepareStatement(sql);
			int idx = 0;

			ps.setObject(++idx, tiposolicitacao.getTipsolCodigo());
			ps.setObject(++idx, tiposolicitacao.getTipsolDescri());
			ps.setObject(++idx, tiposolicitacao.getTipsolValor());
			// Placeholder 4 is the WHERE key and gets the same code as placeholder 1, so the row
			// keeps its code and only description and value change.
			ps.setObject(++idx, tiposolicitacao.getTipsolCodigo());

			ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException(TiposolicitacaoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if(ps!=null){
				ps.close(); ps = null;
			}
		}
	}

	/**
	 * Delete.
	 *
	 * @param tiposolicitacao {@link Tiposolicitacao}
	 * @throws SQLException {@link SQLException}
	 */
	public void delete(Tiposolicitacao tiposolicitacao) throws SQLException {
		String sql = "DELETE FROM web.tiposolicitacao WHERE tipsol_codigo=?";
		PreparedStatement ps = null;
		try {
			ps = conn.prepareStatement(sql);
			int idx = 0;

			ps.setObject(++idx, tiposolicitacao.getTipsolCodigo());

			ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException(TiposolicitacaoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if(ps!=null){
				ps.close(); ps = null;
			}
		}
	}

	/**
	 * Select pk.
	 *
	 * @param tipsolCodigo {@link Integer}
	 * @return {@link Tiposolicitacao}
	 * @throws SQLException {@link SQLException}
	 */
	public Tiposolicitacao selectPK(Integer tipsolCodigo) throws SQLException {
		// Returned as null when no row matches; only the first row of the result is read.
		Tiposolicitacao tiposolicitacao = null;
		String sql = "SELECT tipsol_codigo, tipsol_descri, tipsol_valor FROM web.tiposolicitacao WHERE tipsol_codigo=?";
		PreparedStatement ps = null;
		try {
			ps = conn.prepareStatement(sql);
			int idx = 0;
			ps.setObject(++idx, tipsolCodigo);

			ResultSet rs = ps.executeQuery();
			if(rs.next()) {
				tiposolicitacao = new Tiposolicitacao();
				tiposolicitacao.setTipsolCodigo((Integer) rs.getObject("tipsol_codigo"));
				tiposolicitacao.setTipsolDescri((String) rs.getObject("tipsol_descri"));
				// The cast needs the driver to map tipsol_valor to Double, as with a double
				// precision column; a column returned as BigDecimal would throw
				// ClassCastException.
				tiposolicitacao.setTipsolValor((Double) rs.getObject("tipsol_valor"));
			}
		} catch (SQLException e) {
			throw new SQLException(TiposolicitacaoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if(ps!=null){
				ps.close(); ps = null;
			}
		}
		return tiposolicitacao;
	}

	/**
	 * Obter Colecao.
	 *
	 * @return the lista {@link List} - {@link Tiposolicitacao}
	 * @throws SQLException {@link SQLException}
	 */
	public List<Tiposolicitacao> getColecao() throws SQLException {
		Tiposolicitacao tiposolicitacao = null;
		String sql = "SELECT tipsol_codigo, tipsol_descri, tipsol_valor FROM web.tiposolicitacao ";
		PreparedStatement ps = null;
		ArrayList<Tiposolicitacao> colec = new ArrayList<Tiposolicitacao>();
		try {
			ps = conn.prepareStatement(sql);

			ResultSet rs = ps.executeQuery();
			// The query has no ORDER BY, so the list comes back in whatever order the database
			// returns.
			while(rs.next()) {
				tiposolicitacao = new Tiposolicitacao();
				tiposolicitacao.setTipsolCodigo((Integer) rs.getObject("tipsol_codigo"));
				tiposolicitacao.setTipsolDescri((String) rs.getObject("tipsol_descri"));
				tiposolicitacao.setTipsolValor((Double) rs.getObject("tipsol_valor"));
				colec.add(tiposolicitacao);
			}
		} catch (SQLException e) {
			throw new SQLException(TiposolicitacaoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if(ps!=null){
				ps.close(); ps = null;
			}
		}
		// An empty table yields the empty list created before the query.
		return colec;
	}
}
