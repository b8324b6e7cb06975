/*
 * Reads and writes rows of web.documento_participantes, each linking a document code and a person
 * code to a pap_codigo. The Connection comes from the caller and is never opened, committed or
 * closed here. Each method prepares one statement, binds parameters by a running index, runs it
 * and closes the statement in finally. Failures are rethrown as a new SQLException carrying the
 * class name, vendor code, SQLState and message. getParticipantesDocumento also loads each
 * participant's person, choosing PessoaTempDAO or PessoaDAO by pes_codigo and handing them this
 * DAO's connection.
 */
package br.com.solrofen.dao.web;

import br.com.solrofen.dao.cart.Pessoa;
import br.com.solrofen.dao.cart.PessoaDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DocumentoParticipantesDAO {
	
	/** Conexão com o banco de dados */
	private Connection conn = null;

	/** Construtor padrão do DAO */
	public DocumentoParticipantesDAO(Connection conn) {
		this.conn = conn;
	}
	
	/** Insere um(a) DocumentoParticipantes no banco de dados */
	public void insert(final DocumentoParticipantes documentoParticipantes) throws SQLException {
		String sql = "INSERT INTO web.documento_participantes (doc_codigo, pes_codigo, pap_codigo) VALUES (?, ?, ?)";
		PreparedStatement ps = null;

		try {
			ps = this.conn.prepareStatement(sql);
			// idx is pre-incremented, so the first placeholder gets index 1 as JDBC expects; the
			// order of the set calls must match the column order in the SQL.
			int idx = 0;
			ps.setObject(++idx, documentoParticipantes.getDocCodigo());
			ps.setObject(++idx, documentoParticipantes.getPesCodigo());
			ps.setObject(++idx, documentoParticipantes.getPapCodigo());
			ps.executeUpdate();
		} catch (SQLException e) {
			// The original exception is not attached as the cause, and the new one reports error
			// code 0 and a null SQLState, so the vendor code and state survive only inside this
			// message.
			throw new SQLException(DocumentoParticipantesDAO.class+" - Código: "+e.getErrorCode()+" Estado: "+e.getSQLState()+" Erro: "+e.getMessage());
		} finally {
			if (null != ps) {
				ps.close();
				ps = null;
			}
		}
	}

	/** Atualiza o(a) DocumentoParticipantes passado(a) com um SQLUpdate  */
	public void update(final DocumentoParticipantes documentoParticipantes) throws SQLException {
		// The key columns are set to the same values used in WHERE, so only pap_codigo actually
		// changes; a row cannot be moved to another document or person through this method.
		String sql = "UPDATE web.documento_participantes SET doc_codigo=?, pes_codigo=?, pap_codigo=?"+
                " WHERE doc_codigo=? AND pes_codigo=?";
		PreparedStatement ps = null;

		try {
			ps = this.conn.prepareStatement(sql);
			int idx = 0;
			// Five bindings: three for the SET list, then the document and person codes again for
			// the WHERE pair.
			ps.setObject(++idx, documentoParticipantes.getDocCodigo());
			ps.setObject(++idx, documentoParticipantes.getPesCodigo());
			ps.setObject(++idx, documentoParticipantes.getPapCodigo());
			ps.setObject(++idx, documentoParticipantes.getDocCodigo());
			ps.setObject(++idx, documentoParticipantes.getPesCodigo());
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException(DocumentoParticipantesDAO.class+" - Código: "+e.getErrorCode()+" Estado: "+e.getSQLState()+" Erro: "+e.getMessage());
		} finally {
			if (null != ps) {
				ps.close();
				ps = null;
			}
		}
	}

	/** Remove a(o) DocumentoParticipantes passado(a) com um SQLDelete a partir da chave primária  */
	public void delete(final DocumentoParticipantes documentoParticipantes) throws SQLException {
		// Matches on both codes; a pair with no row is not an error, because the affected count
		// from executeUpdate is ignored.
		String sql = "DELETE FROM web.documento_participantes WHERE "+
                "doc_codigo=? AND pes_codigo=?";
		PreparedStatement ps = null;

		try {
			ps = this.conn.prepareStatement(sql);
			int idx = 0;
			ps.setObject(++idx, documentoParticipantes.getDocCodigo());
			ps.setObject(++idx, documentoParticipantes.getPesCodigo());
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException(DocumentoParticipantesDAO.class+" - Código: "+e.getErrorCode()+" Estado: "+e.getSQLState()+" Erro: "+e.getMessage());
		} finally {
			if (null != ps) {
				ps.close();
				ps = null;
			}
		}
	}

        
        	/** Remove todos os participantes cadastrados em um documento  */
	public void deleteParticipantesDocumento(Integer doccodigo) throws SQLException {
		// Clears every participant of the document in one statement; zero matching rows is not an
		// error.
		String sql = "DELETE FROM web.documento_participantes WHERE doc_codigo=? ";
		PreparedStatement ps = null;

		try {
			ps = this.conn.prepareStatement(sql);
			int idx = 0;
			ps.setObject(++idx, doccodigo);
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException(DocumentoParticipantesDAO.class+" - Código: "+e.getErrorCode()+" Estado: "+e.getSQLState()+" Erro: "+e.getMessage());
		} finally {
			if (null != ps) {
				ps.close();
				ps = null;
			}
		}
	}

        
	/** Seleciona o(a) DocumentoParticipantes usando a chave primária  */
	public DocumentoParticipantes selectPK( final Integer docCodigo,  final Integer pesCodigo ) throws SQLException {
		// Stays null when no row matches, so callers must check for null before use.
		DocumentoParticipantes documentoParticipantes = null;
		String sql = "SELECT doc_codigo, pes_codigo, pap_codigo FROM documento_participantes WHERE doc_codigo=? AND pes_codigo=?";
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			ps = this.conn.prepareStatement(sql);
			int idx = 0;
			ps.setObject(++idx, docCodigo);
			ps.setObject(++idx, pesCodigo);
			rs = ps.executeQuery();

			// Only the first row is read; the code pair is treated as unique.
			if (rs.next()) {
				documentoParticipantes = new DocumentoParticipantes();
				documentoParticipantes.setDocCodigo( (Integer) rs.getObject("doc_codigo") ); 
				documentoParticipantes.setPesCodigo( (Integer) rs.getObject("pes_codigo") ); 
				documentoParticipantes.setPapCodigo( (Integer) rs.getObject("pap_codigo") ); 
			}
		} catch (SQLException e) {
			throw new SQLException(DocumentoParticipantesDAO.class+" - Código: "+e.getErrorCode()+" Estado: "+e.getSQLState()+" Erro: "+e.getMessage());
		} finally {
			// Closing the statement also closes the ResultSet it produced, so rs needs no separate
			// close.
			if (null != ps) {
				ps.close();
				ps = null;
			}
		}
		return documentoParticipantes;
	}

        
        
	/** Retorna uma coleção de objetos DocumentoParticipantes */
	public List<DocumentoParticipantes> getColecao() throws SQLException {
		DocumentoParticipantes documentoParticipantes = null;
		// No WHERE clause, so this loads the participant rows of every document.
		String sql = "SELECT doc_codigo, pes_codigo, pap_codigo FROM documento_participantes ";
		PreparedStatement ps = null;
		ResultSet rs = null;
		// Returned empty rather than null when the table has no rows.
		ArrayList<DocumentoParticipantes> colec = new ArrayList<DocumentoParticipantes>();

		try {
			ps = this.conn.prepareStatement(sql);	
			rs = ps.executeQuery();
			while (rs.next()) {
				documentoParticipantes = new DocumentoParticipantes();
				documentoParticipantes.setDocCodigo( (Integer) rs.getObject("doc_codigo") );
				documentoParticipantes.setPesCodigo( (Integer) rs.getObject("pes_codigo") );
				documentoParticipantes.setPapCodigo( (Integer) rs.getObject("pap_codigo") );
				colec.add(documentoParticipantes);
			}
		} catch (SQLException e) {
			throw new SQLException(DocumentoParticipantesDAO.class+" - Código: "+e.getErrorCode()+" Estado: "+e.getSQLState()+" Erro: "+e.getMessage());
		} finally {
			if (null != ps) {
				ps.close();
				ps = null;
			}
		}
		return colec;
	}

        
        
	/** Retorna uma coleção de objetos DocumentoParticipantes */
	public List<DocumentoParticipantes> getParticipantesDocumento(Integer doccodigo) throws SQLException {
		DocumentoParticipantes documentoParticipantes = null;
		// Unlike getColecao, each element returned here also carries tipoPessoa and the loaded
		// person record.
		String sql = "SELECT doc_codigo, pes_codigo, pap_codigo FROM web.documento_participantes WHERE doc_codigo=? ";
		PreparedStatement ps = null;
		ResultSet rs = null;
		ArrayList<DocumentoParticipantes> colec = new ArrayList<DocumentoParticipantes>();

		try {
			ps = this.conn.prepareStatement(sql);	
                        int idx = 0;
			ps.setObject(++idx, doccodigo);
			rs = ps.executeQuery();
			while (rs.next()) {
				documentoParticipantes = new DocumentoParticipantes();
				documentoParticipantes.setDocCodigo( (Integer) rs.getObject("doc_codigo") );
				documentoParticipantes.setPesCodigo( (Integer) rs.getObject("pes_codigo") );
				documentoParticipantes.setPapCodigo( (Integer) rs.getObject("pap_codigo") );
                            // códigos acima de 900000 pertencem a pessoas temporárias
                            if (documentoParticipantes.getPesCodigo() > new Integer("900000")){
                            documentoParticipantes.setTipoPessoa(new Integer("2"));
                            // A new DAO is built per row, and each lookup issues one extra query
                            // on the same connection while this result set is still open.
                            PessoaTempDAO daopessoatemp = new PessoaTempDAO(conn);
                            PessoaTemp pessoatemp = daopessoatemp.selectPK(documentoParticipantes.getPesCodigo());
                            documentoParticipantes.setPessoaTemp(pessoatemp);
                            }else{
                            documentoParticipantes.setTipoPessoa(new Integer("1"));
                            PessoaDAO daopessoa = new PessoaDAO(conn);
                            Pessoa pessoa = daopessoa.selectPK(documentoParticipantes.getPesCodigo());
                            documentoParticipantes.setPessoa(pessoa);
                            
                            }
                            
				colec.add(documentoParticipantes);
			}
		} catch (SQLException e) {
			throw new SQLException(DocumentoParticipantesDAO.class+" - Código: "+e.getErrorCode()+" Estado: "+e.getSQLState()+" Erro: "+e.getMessage());
		} finally {
			if (null != ps) {
				ps.close();
				ps = null;
			}
		}
		return colec;
	}  
	

        
}
