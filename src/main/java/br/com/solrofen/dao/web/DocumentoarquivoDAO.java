/*
 * Stores and looks up document files in web.documentoarquivo, keyed by doc_codigo, over a
 * Connection owned by the caller. insert and update let the database stamp doc_data_envio with
 * now(). The lookups fetch by code, by the MD5 and SHA pair, or by the verifier string, and each
 * fills a different subset of Documentoarquivo fields, leaving the rest null. Every method closes
 * its statement in finally and rethrows SQL failures as a new SQLException whose message carries
 * the class, vendor code, SQLState and original text.
 */
package br.com.solrofen.dao.web;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DocumentoarquivoDAO {
	
	/** Conexão com o banco de dados */
	private Connection conn = null;

	/** Construtor padrão do DAO */
	public DocumentoarquivoDAO(Connection conn) {
		this.conn = conn;
	}
	
	/** Insere um(a) Documentoarquivo no banco de dados */
	public void insert(final Documentoarquivo documentoarquivo) throws SQLException {
		// Seven placeholders for eight columns: doc_data_envio comes from now() in the database,
		// so the object's dataEnvio is never sent.
		String sql = " INSERT INTO web.documentoarquivo "+
                " (doc_codigo, doc_arquivo, doc_assinado, doc_md5, doc_sha, doc_nome_arquivo, doc_data_envio, doc_verificador) "
                + " VALUES (?, ?, ?, ?, ?, ?, now(), ?) ";
		PreparedStatement ps = null;

		try {
			ps = this.conn.prepareStatement(sql);
			// Bindings follow the column list; doc_arquivo takes the file bytes and doc_assinado
			// takes the assinatura bytes.
			int idx = 0;
			ps.setObject(++idx, documentoarquivo.getDocCodigo());
			ps.setObject(++idx, documentoarquivo.getDocArquivo());
			ps.setObject(++idx, documentoarquivo.getAssinatura());
                        ps.setObject(++idx, documentoarquivo.getMD5());
                        ps.setObject(++idx, documentoarquivo.getSHA());
                        ps.setObject(++idx, documentoarquivo.getNomeArquivo());
                        ps.setObject(++idx, documentoarquivo.getDocverificador());
                        ps.executeUpdate();
		} catch (SQLException e) {
			// The cause is not chained, and the new exception reports error code 0 and a null
			// SQLState, so the vendor code and state survive only inside this message.
			throw new SQLException(DocumentoarquivoDAO.class+" - Código: "+e.getErrorCode()+" Estado: "+e.getSQLState()+" Erro: "+e.getMessage());
		} finally {
			if (null != ps) {
				ps.close();
				ps = null;
			}
		}
	}

	/** Atualiza o(a) Documentoarquivo passado(a) com um SQLUpdate  */
	public void update(final Documentoarquivo documentoarquivo) throws SQLException {
		// Rewrites doc_codigo with the same value used in WHERE, so the key never changes.
		// doc_nome_arquivo and doc_verificador are left untouched, and doc_data_envio is reset to
		// the database time on every update.
		String sql = "UPDATE web.documentoarquivo SET doc_codigo=?, doc_arquivo=?, doc_assinado=?, doc_md5=?, doc_sha=?, doc_data_envio=now() WHERE doc_codigo=?";
		PreparedStatement ps = null;

		try {
			ps = this.conn.prepareStatement(sql);
			int idx = 0;
			ps.setObject(++idx, documentoarquivo.getDocCodigo());
			ps.setObject(++idx, documentoarquivo.getDocArquivo());
			ps.setObject(++idx, documentoarquivo.getAssinatura());
			ps.setObject(++idx, documentoarquivo.getMD5());
			ps.setObject(++idx, documentoarquivo.getSHA());
			ps.setObject(++idx, documentoarquivo.getDocCodigo());
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException(DocumentoarquivoDAO.class+" - Código: "+e.getErrorCode()+" Estado: "+e.getSQLState()+" Erro: "+e.getMessage());
		} finally {
			if (null != ps) {
				ps.close();
				ps = null;
			}
		}
	}

	/** Remove a(o) Documentoarquivo passado(a) com um SQLDelete a partir da chave primária  */
	public void delete(final Documentoarquivo documentoarquivo) throws SQLException {
		// Deletes by doc_codigo alone; a code with no row is not an error, because the update
		// count is ignored.
		String sql = "DELETE FROM web.documentoarquivo WHERE doc_codigo=?";
		PreparedStatement ps = null;

		try {
			ps = this.conn.prepareStatement(sql);
			int idx = 0;
			ps.setObject(++idx, documentoarquivo.getDocCodigo());
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException(DocumentoarquivoDAO.class+" - Código: "+e.getErrorCode()+" Estado: "+e.getSQLState()+" Erro: "+e.getMessage());
		} finally {
			if (null != ps) {
				ps.close();
				ps = null;
			}
		}
	}

	/** Seleciona o(a) Documentoarquivo usando a chave primária  */
	public Documentoarquivo selectPK(final Integer docCodigo) throws SQLException {
		Documentoarquivo documentoarquivo = null;
		// Reads only the code, file bytes and signature, so MD5, SHA, name, date and verifier stay
		// null on the returned object. The method returns null when the code is absent.
		String sql = "SELECT doc_codigo, doc_arquivo, doc_assinado FROM web.documentoarquivo WHERE doc_codigo=?";
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			ps = this.conn.prepareStatement(sql);
			int idx = 0;
			ps.setObject(++idx, docCodigo);
			rs = ps.executeQuery();

			if (rs.next()) {
				documentoarquivo = new Documentoarquivo();
				documentoarquivo.setDocCodigo( (Integer) rs.getObject("doc_codigo") ); 
				// The casts rely on the driver returning byte[] for these binary columns; any
				// other type raises ClassCastException, which the SQLException handler does not
				// catch.
				documentoarquivo.setDocArquivo( (byte[])  rs.getObject("doc_arquivo") ); 
				documentoarquivo.setAssinatura( (byte[]) rs.getObject("doc_assinado") ); 
			}
		} catch (SQLException e) {
			throw new SQLException(DocumentoarquivoDAO.class+" - Código: "+e.getErrorCode()+" Estado: "+e.getSQLState()+" Erro: "+e.getMessage());
		} finally {
			if (null != ps) {
				ps.close();
				ps = null;
			}
		}
		return documentoarquivo;
	}

	/** Retorna uma coleção de objetos Documentoarquivo */
	public List<Documentoarquivo> getColecao(String restricao) throws SQLException {
		Documentoarquivo documentoarquivo = null;
		String sql = " SELECT doc_codigo, doc_arquivo, doc_assinado, doc_md5, doc_sha,  doc_nome_arquivo, doc_data_envio, doc_verificador FROM web.documentoarquivo ";
                // restricao is appended verbatim after the FROM clause. For example, "WHERE
                // doc_codigo = 5" yields the base query followed by WHERE doc_codigo = 5, and null
                // selects every row. The base text already ends in a space, so the fragment needs
                // no leading space.
                if (restricao != null){
                sql += restricao;
                }
		PreparedStatement ps = null;
		ResultSet rs = null;
		// Returned empty rather than null when nothing matches.
		ArrayList<Documentoarquivo> colec = new ArrayList<Documentoarquivo>();

		try {
			ps = this.conn.prepareStatement(sql);	
			rs = ps.executeQuery();
			while (rs.next()) {
				documentoarquivo = new Documentoarquivo();
				documentoarquivo.setDocCodigo( (Integer) rs.getObject("doc_codigo") );
				documentoarquivo.setDocArquivo( (byte[]) rs.getObject("doc_arquivo") ); 
				documentoarquivo.setAssinatura( (byte[]) rs.getObject("doc_assinado") );
				documentoarquivo.setMD5( (String) rs.getObject("doc_md5") );
				documentoarquivo.setSHA( (String) rs.getObject("doc_sha") );
                                documentoarquivo.setNomeArquivo( (String) rs.getObject("doc_nome_arquivo") );
                                // The cast succeeds for java.sql.Date and java.sql.Timestamp
                                // values, both of which subclass java.util.Date.
                                documentoarquivo.setDataEnvio( (Date) rs.getObject("doc_data_envio") );
                                documentoarquivo.setDocverificador( (String) rs.getObject("doc_verificador") );
				colec.add(documentoarquivo);
			}
		} catch (SQLException e) {
			throw new SQLException(DocumentoarquivoDAO.class+" - Código: "+e.getErrorCode()+" Estado: "+e.getSQLState()+" Erro: "+e.getMessage());
		} finally {
			if (null != ps) {
				ps.close();
				ps = null;
			}
		}
		return colec;
	}
	/** Seleciona o(a) Documento usando os hashes MD5 e SHA  */
	public Documentoarquivo selectCripto(final String md5, final String sha1) throws SQLException {
		Documentoarquivo documentoarquivo = null;
		// Both hashes must match. If several rows share them, only the first returned is used, and
		// without ORDER BY that order is unspecified.
		String sql = "SELECT doc_codigo, doc_arquivo, doc_assinado, doc_md5, doc_sha, doc_nome_arquivo,"+
                        " doc_data_envio, doc_verificador FROM web.documentoarquivo WHERE doc_md5 = ? AND doc_sha = ?";
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			ps = this.conn.prepareStatement(sql);
			int idx = 0;
			ps.setObject(++idx, md5);
                        ps.setObject(++idx, sha1);
			rs = ps.executeQuery();

			if (rs.next()) {
				documentoarquivo = new Documentoarquivo();
				documentoarquivo.setDocCodigo( (Integer) rs.getObject("doc_codigo") ); 
				documentoarquivo.setDocArquivo( (byte[])  rs.getObject("doc_arquivo") ); 
				documentoarquivo.setAssinatura( (byte[]) rs.getObject("doc_assinado") );
				documentoarquivo.setMD5( (String) rs.getObject("doc_md5") );
				documentoarquivo.setSHA( (String) rs.getObject("doc_sha") );
                                documentoarquivo.setNomeArquivo( (String) rs.getObject("doc_nome_arquivo") );
                                documentoarquivo.setDataEnvio( (Date) rs.getObject("doc_data_envio") );
                                documentoarquivo.setDocverificador( (String) rs.getObject("doc_verificador") );
                        }
		} catch (SQLException e) {
			throw new SQLException(DocumentoarquivoDAO.class+" - Código: "+e.getErrorCode()+" Estado: "+e.getSQLState()+" Erro: "+e.getMessage());
		} finally {
			// Closing the statement also closes its ResultSet.
			if (null != ps) {
				ps.close();
				ps = null;
			}
		}
		return documentoarquivo;
	}

        /** Seleciona o(a) Documento usando o código verificador  */
	public Documentoarquivo selectVerificador(final String val) throws SQLException {
		Documentoarquivo documentoarquivo = null;
		// Fetches every column except file name and send date, which stay null on the result; a
		// null return means no row has that verifier.
		String sql = "SELECT doc_codigo, doc_arquivo, doc_assinado, doc_md5, doc_sha, doc_verificador FROM "
                        + "web.documentoarquivo WHERE doc_verificador = ? ";
                PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			ps = this.conn.prepareStatement(sql);
			int idx = 0;
			ps.setObject(++idx, val);
                        rs = ps.executeQuery();

			// Only the first matching row is read.
			if (rs.next()) {
				documentoarquivo = new Documentoarquivo();
				documentoarquivo.setDocCodigo( (Integer) rs.getObject("doc_codigo") ); 
				documentoarquivo.setDocArquivo( (byte[])  rs.getObject("doc_arquivo") ); 
				documentoarquivo.setAssinatura( (byte[]) rs.getObject("doc_assinado") );
				documentoarquivo.setMD5( (String) rs.getObject("doc_md5") );
				documentoarquivo.setSHA( (String) rs.getObject("doc_sha") );
                                documentoarquivo.setDocverificador( (String) rs.getObject("doc_verificador"));
                        }
		} catch (SQLException e) {
			throw new SQLException(DocumentoarquivoDAO.class+" - Código: "+e.getErrorCode()+" Estado: "+e.getSQLState()+" Erro: "+e.getMessage());
		} finally {
			if (null != ps) {
				ps.close();
				ps = null;
			}
		}
		return documentoarquivo;
	}
        
}
