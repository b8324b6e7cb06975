/*
 * Maps rows of the pessoa table to Pessoa objects and back over one JDBC Connection supplied at
 * construction. Writes (insert, update, updateCertificado, delete) bind each value by position,
 * using a running index, into a prepared statement. Reads run a SELECT and copy each column by
 * name into a new Pessoa, returning either one object or null, or a list that is never null. Every
 * method prepares its own statement, closes it in finally, and rethrows any SQLException as a new
 * one whose message carries the driver's code, state and text. The connection is shared by all
 * methods and is never committed or closed here, so transactions and its lifetime stay with the
 * caller.
 */
package br.com.solrofen.dao.cart;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Classe PessoaDAO.
 */
public class PessoaDAO { 
	/**
	 * Every method uses this one connection; the DAO never opens, commits or closes it, so the
	 * caller decides transaction boundaries and when the connection ends.
	 */
	private Connection conn = null;
	
	/**
	 * Stores the connection without checking it; a null here shows up only later, as a
	 * NullPointerException from prepareStatement, which the catch blocks do not convert because
	 * they catch SQLException only.
	 */
	public PessoaDAO(Connection conn) {
		this.conn = conn;
	}
	
	/**
	 * Inserts one row from the object's fields; pes_codigo is sent as whatever the object holds,
	 * and no key is generated or read back here, so a duplicate key is rejected by the database
	 * and reaches the caller as the rewrapped SQLException.
	 */
	public void insert(Pessoa pessoa) throws SQLException {
		// Lists 34 columns and 34 placeholders in groups of five; the setObject calls below must
		// follow this exact order, because a column added here without a matching call in the same
		// place shifts every later value into the wrong column. Fields such as login, senha and
		// certificado are not written by this statement.
		String sql = "INSERT INTO pessoa " +
			"(pes_codigo, pes_nome, pes_nacionalidade, pes_data_nascto, pes_local_nascto, " +
			"pes_loc_nasc_uf, pes_sexo, pes_est_civil, pes_reg_bens, pes_nome_conj, " +
			"pes_profissao, pes_rg, pes_rg_dat_exp, pes_cpf, pes_doc_profissao, " +
			"pes_pai, pes_mae, pes_end_cidade, pes_end_bairro, pes_end_uf, " +
			"pes_end_cep, pes_end_nro, pes_complemento, pes_telefone1, pes_telefone2, " +
			"pes_data_cadastro, pes_ult_atualizacao, func_codigo, pes_observacao, pes_sobrenome, " +
			"pes_status, pes_rg_org_emis, pes_fic, pes_atoslav)" +
			" VALUES " +
			"(?, ?, ?, ?, ?, " +
			"?, ?, ?, ?, ?, " +
			"?, ?, ?, ?, ?, " +
			"?, ?, ?, ?, ?, " +
			"?, ?, ?, ?, ?, " +
			"?, ?, ?, ?, ?, " +
			"?, ?, ?, ?)";
		
		PreparedStatement ps = null;
		int idx;
		try {
			// The statement is prepared anew on each call; nothing is cached between calls, so
			// this method needs no prior setup beyond an open connection.
			ps = conn.prepareStatement(sql);
			idx = 0;
			// Pre-increment makes the first bind use index 1, as JDBC parameters are 1-based;
			// after the last call idx is 34, equal to the placeholder count. setObject lets the
			// driver pick the SQL type from each value's Java type.
			ps.setObject(++idx, pessoa.getPesCodigo());
			ps.setObject(++idx, pessoa.getPesNome());
			ps.setObject(++idx, pessoa.getPesNacionalidade());
			ps.setObject(++idx, pessoa.getPesDataNascto());
			ps.setObject(++idx, pessoa.getPesLocalNascto());
			ps.setObject(++idx, pessoa.getPesLocNascUf());
			ps.setObject(++idx, pessoa.getPesSexo());
			ps.setObject(++idx, pessoa.getPesEstCivil());
			ps.setObject(++idx, pessoa.getPesRegBens());
			ps.setObject(++idx, pessoa.getPesNomeConj());
			ps.setObject(++idx, pessoa.getPesProfissao());
			ps.setObject(++idx, pessoa.getPesRg());
			ps.setObject(++idx, pessoa.getPesRgDatExp());
			ps.setObject(++idx, pessoa.getPesCpf());
			ps.setObject(++idx, pessoa.getPesDocProfissao());
			ps.setObject(++idx, pessoa.getPesPai());
			ps.setObject(++idx, pessoa.getPesMae());
			ps.setObject(++idx, pessoa.getPesEndCidade());
			ps.setObject(++idx, pessoa.getPesEndBairro());
			ps.setObject(++idx, pessoa.getPesEndUf());
			ps.setObject(++idx, pessoa.getPesEndCep());
			ps.setObject(++idx, pessoa.getPesEndNro());
			ps.setObject(++idx, pessoa.getPesComplemento());
			ps.setObject(++idx, pessoa.getPesTelefone1());
			ps.setObject(++idx, pessoa.getPesTelefone2());
			ps.setObject(++idx, pessoa.getPesDataCadastro());
			ps.setObject(++idx, pessoa.getPesUltAtualizacao());
			ps.setObject(++idx, pessoa.getFuncCodigo());
			ps.setObject(++idx, pessoa.getPesObservacao());
			ps.setObject(++idx, pessoa.getPesSobrenome());
			ps.setObject(++idx, pessoa.getPesStatus());
			ps.setObject(++idx, pessoa.getPesRgOrgEmis());
			ps.setObject(++idx, pessoa.getPesFic());
			ps.setObject(++idx, pessoa.getPesAtoslav());
			// The number of inserted rows is discarded; success is signalled only by the absence
			// of an exception.
			ps.executeUpdate();
		} catch (SQLException e) {
			// Builds a new exception whose text starts with the Class's toString, so a driver
			// error with code 0 reads 'class br.com.solrofen.dao.cart.PessoaDAO - Código: 0
			// Estado: <state> Erro: <message>'. The original is not attached as cause, and the new
			// exception's own getErrorCode and getSQLState return 0 and null, so callers find the
			// driver's values only inside the message.
			throw new SQLException(PessoaDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			// Closing the statement also closes any result set it produced, which is how the read
			// methods release theirs. The null check covers a failure inside prepareStatement,
			// where ps was never assigned. If close itself throws, that exception leaves the
			// method in place of any exception from the try block.
			if (ps != null) {
				ps.close();
				ps = null;
			}
		}
	}
	
	/**
	 * Overwrites all 36 listed columns of the row whose pes_codigo equals the object's key, so a
	 * field left null on the object is written as null rather than kept; a caller changing one
	 * field needs the others already filled, for example from selectPK.
	 */
	public void update(Pessoa pessoa) throws SQLException {
		// pes_codigo appears in both SET and WHERE and both are bound from the same getter, so the
		// key is rewritten with its own value and cannot be changed through this method.
		// pes_certificado, pes_autonomo, pes_naturalizado and pes_aposentado are absent from SET
		// and keep their stored values.
		String sql = "UPDATE pessoa SET " +
			"pes_codigo=?, pes_nome=?, pes_nacionalidade=?, pes_data_nascto=?, pes_local_nascto=?, " +
			"pes_loc_nasc_uf=?, pes_sexo=?, pes_est_civil=?, pes_reg_bens=?, pes_nome_conj=?, " +
			"pes_profissao=?, pes_rg=?, pes_rg_dat_exp=?, pes_cpf=?, pes_doc_profissao=?, " +
			"pes_pai=?, pes_mae=?, pes_end_cidade=?, pes_end_bairro=?, pes_end_uf=?, " +
			"pes_end_cep=?, pes_end_nro=?, pes_complemento=?, pes_telefone1=?, pes_telefone2=?, " +
			"pes_data_cadastro=?, pes_ult_atualizacao=?, func_codigo=?, pes_observacao=?, pes_sobrenome=?, " +
			"pes_status=?, pes_rg_org_emis=?, pes_fic=?, pes_atoslav=?, pes_login=?, " +
			"pes_senha=?" +
			" WHERE " +
			"pes_codigo=?";

		PreparedStatement ps = null;
		int idx;
		try {
			ps = conn.prepareStatement(sql);
			idx = 0;
			// Indexes 1 to 34 bind the same fields in the same order as insert; a change to the
			// column list in either statement must be mirrored in that statement's own setters.
			ps.setObject(++idx, pessoa.getPesCodigo());
			ps.setObject(++idx, pessoa.getPesNome());
			ps.setObject(++idx, pessoa.getPesNacionalidade());
			ps.setObject(++idx, pessoa.getPesDataNascto());
			ps.setObject(++idx, pessoa.getPesLocalNascto());
			ps.setObject(++idx, pessoa.getPesLocNascUf());
			ps.setObject(++idx, pessoa.getPesSexo());
			ps.setObject(++idx, pessoa.getPesEstCivil());
			ps.setObject(++idx, pessoa.getPesRegBens());
			ps.setObject(++idx, pessoa.getPesNomeConj());
			ps.setObject(++idx, pessoa.getPesProfissao());
			ps.setObject(++idx, pessoa.getPesRg());
			ps.setObject(++idx, pessoa.getPesRgDatExp());
			ps.setObject(++idx, pessoa.getPesCpf());
			ps.setObject(++idx, pessoa.getPesDocProfissao());
			ps.setObject(++idx, pessoa.getPesPai());
			ps.setObject(++idx, pessoa.getPesMae());
			ps.setObject(++idx, pessoa.getPesEndCidade());
			ps.setObject(++idx, pessoa.getPesEndBairro());
			ps.setObject(++idx, pessoa.getPesEndUf());
			ps.setObject(++idx, pessoa.getPesEndCep());
			ps.setObject(++idx, pessoa.getPesEndNro());
			ps.setObject(++idx, pessoa.getPesComplemento());
			ps.setObject(++idx, pessoa.getPesTelefone1());
			ps.setObject(++idx, pessoa.getPesTelefone2());
			ps.setObject(++idx, pessoa.getPesDataCadastro());
			ps.setObject(++idx, pessoa.getPesUltAtualizacao());
			ps.setObject(++idx, pessoa.getFuncCodigo());
			ps.setObject(++idx, pessoa.getPesObservacao());
			ps.setObject(++idx, pessoa.getPesSobrenome());
			ps.setObject(++idx, pessoa.getPesStatus());
			ps.setObject(++idx, pessoa.getPesRgOrgEmis());
			ps.setObject(++idx, pessoa.getPesFic());
			ps.setObject(++idx, pessoa.getPesAtoslav());
			// Login and senha take indexes 35 and 36, matching their place at the end of the SET
			// list.
			ps.setObject(++idx, pessoa.getPesLogin());
			ps.setObject(++idx, pessoa.getPesSenha());
			// Index 37 fills the WHERE placeholder, so the key is read from the object twice, here
			// and at index 1.
			ps.setObject(++idx, pessoa.getPesCodigo());
			// If no row has this key, zero rows change and no exception is raised; the count is
			// discarded, so updating a missing person passes silently.
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException(PessoaDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if (ps != null) {
				ps.close();
				ps = null;
			}
		}
	}
	
	/**
	 * Writes only pes_certificado for one key, leaving every other column as stored; this is the
	 * only method here that writes it, while selectPK and selectLogin read it back as a byte
	 * array. The certificate binds first and the key second, matching the SET and WHERE
	 * placeholders.
	 */
	public void updateCertificado(Pessoa pessoa) throws SQLException {
		String sql = "UPDATE pessoa SET " +
			"pes_certificado=?" +
			" WHERE " +
			"pes_codigo=?";

		PreparedStatement ps = null;
		int idx;
		try {
			ps = conn.prepareStatement(sql);
			idx = 0;
			ps.setObject(++idx, pessoa.getPesCertificado());
			ps.setObject(++idx, pessoa.getPesCodigo());
			// A key with no row updates nothing and raises no error.
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException(PessoaDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if (ps != null) {
				ps.close();
				ps = null;
			}
		}
	}	

	/**
	 * Deletes by key only; every other field of the passed object is ignored, so an object with
	 * just pes_codigo set is enough. No matching row means zero rows deleted and no exception.
	 */
	public void delete(Pessoa pessoa) throws SQLException {
		String sql = "DELETE FROM pessoa WHERE " +
			"pes_codigo=?";

		PreparedStatement ps = null;
		int idx;
		try {
			ps = conn.prepareStatement(sql);
			idx = 0;
			ps.setObject(++idx, pessoa.getPesCodigo());
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException(PessoaDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if (ps != null) {
				ps.close();
				ps = null;
			}
		}
	}
	
	/**
	 * Looks up one person by key and returns a fully filled Pessoa, including the four columns the
	 * list queries skip, or null when no row matches.
	 */
	public Pessoa selectPK(Integer pesCodigo) throws SQLException {
		Pessoa pessoa = null;
		// Selects 40 columns; values are copied below by column name, so the order here need not
		// match the setter order, but every name read below must appear in this list or getObject
		// throws.
		String sql = "SELECT pes_codigo, pes_nome, pes_nacionalidade, pes_data_nascto, pes_local_nascto, pes_loc_nasc_uf, pes_sexo, pes_est_civil, pes_reg_bens, pes_nome_conj, pes_profissao, pes_rg, pes_rg_dat_exp, pes_cpf, pes_doc_profissao, pes_pai, pes_mae, pes_end_cidade, pes_end_bairro, pes_end_uf, pes_end_cep, pes_end_nro, pes_complemento, pes_telefone1, pes_telefone2, pes_data_cadastro, pes_ult_atualizacao, func_codigo, pes_observacao, pes_sobrenome, pes_status, pes_rg_org_emis, pes_fic, pes_atoslav, pes_login, pes_senha, " +
			"pes_autonomo, pes_naturalizado, pes_aposentado, pes_certificado " +
			"FROM pessoa WHERE " +
			"pes_codigo=? ";

		PreparedStatement ps = null;
		ResultSet rs = null;
		int idx;
		try {
			ps = conn.prepareStatement(sql);
			idx = 0;
			ps.setObject(++idx, pesCodigo);
			rs = ps.executeQuery();
			// Only the first row is read; if more than one row matched, the rest are ignored. With
			// no row, pessoa stays null and is returned as such.
			if( rs.next() ) {
				pessoa = new Pessoa();
				// Each value is cast to the Java type the driver returns for the column; a NULL
				// column gives null, which the casts pass through, while a type mismatch throws
				// ClassCastException, which the SQLException catch does not wrap, though finally
				// still closes the statement.
				pessoa.setPesCodigo((Integer) rs.getObject("pes_codigo"));
				pessoa.setPesNome((String) rs.getObject("pes_nome"));
				pessoa.setPesNacionalidade((Integer) rs.getObject("pes_nacionalidade"));
				// JDBC returns java.sql.Date for DATE and java.sql.Timestamp for TIMESTAMP, both
				// subclasses of the imported java.util.Date, so this cast succeeds for either.
				pessoa.setPesDataNascto((Date) rs.getObject("pes_data_nascto"));
				pessoa.setPesLocalNascto((Integer) rs.getObject("pes_local_nascto"));
				pessoa.setPesLocNascUf((Integer) rs.getObject("pes_loc_nasc_uf"));
				pessoa.setPesSexo((Integer) rs.getObject("pes_sexo"));
				pessoa.setPesEstCivil((Integer) rs.getObject("pes_est_civil"));
				pessoa.setPesRegBens((Integer) rs.getObject("pes_reg_bens"));
				pessoa.setPesNomeConj((String) rs.getObject("pes_nome_conj"));
				pessoa.setPesProfissao((Integer) rs.getObject("pes_profissao"));
				pessoa.setPesRg((String) rs.getObject("pes_rg"));
				pessoa.setPesRgDatExp((Date) rs.getObject("pes_rg_dat_exp"));
				pessoa.setPesCpf((String) rs.getObject("pes_cpf"));
				pessoa.setPesDocProfissao((String) rs.getObject("pes_doc_profissao"));
				pessoa.setPesPai((String) rs.getObject("pes_pai"));
				pessoa.setPesMae((String) rs.getObject("pes_mae"));
				pessoa.setPesEndCidade((Integer) rs.getObject("pes_end_cidade"));
				pessoa.setPesEndBairro((Integer) rs.getObject("pes_end_bairro"));
				pessoa.setPesEndUf((Integer) rs.getObject("pes_end_uf"));
				pessoa.setPesEndCep((String) rs.getObject("pes_end_cep"));
				pessoa.setPesEndNro((Integer) rs.getObject("pes_end_nro"));
				pessoa.setPesComplemento((String) rs.getObject("pes_complemento"));
				pessoa.setPesTelefone1((String) rs.getObject("pes_telefone1"));
				pessoa.setPesTelefone2((String) rs.getObject("pes_telefone2"));
				pessoa.setPesDataCadastro((Date) rs.getObject("pes_data_cadastro"));
				pessoa.setPesUltAtualizacao((Date) rs.getObject("pes_ult_atualizacao"));
				pessoa.setFuncCodigo((Integer) rs.getObject("func_codigo"));
				pessoa.setPesObservacao((String) rs.getObject("pes_observacao"));
				pessoa.setPesSobrenome((String) rs.getObject("pes_sobrenome"));
				// pes_status is asked for as Short, as the driver gives a smallint as Integer.
				pessoa.setPesStatus(rs.getObject("pes_status", Short.class));
				pessoa.setPesRgOrgEmis((Integer) rs.getObject("pes_rg_org_emis"));
				// The Boolean casts need columns the driver reports as boolean; pes_fic is also
				// the flag the name and CPF searches filter on, keeping only rows where it is
				// true.
				pessoa.setPesFic((Boolean) rs.getObject("pes_fic"));
				pessoa.setPesAtoslav((Boolean) rs.getObject("pes_atoslav"));
				pessoa.setPesLogin((String) rs.getObject("pes_login"));
				pessoa.setPesSenha((String) rs.getObject("pes_senha"));
				pessoa.setPesAposentado((String)rs.getObject("pes_aposentado"));
				pessoa.setPesAutonomo((String)rs.getObject("pes_autonomo"));
				pessoa.setPesNaturalizado((String)rs.getObject("pes_naturalizado"));
				// The certificate comes back as the byte array that updateCertificado stored, or
				// null when the column is NULL.
				pessoa.setPesCertificado((byte[]) rs.getObject("pes_certificado"));
			}
		} catch (SQLException e) {
			throw new SQLException(PessoaDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if (ps != null) {
				ps.close();
				ps = null;
			}
		}
		// Returned only after finally has closed the statement, so the object holds no link to the
		// database.
		return pessoa;
	}
	
	/**
	 * Same column list and mapping as selectPK, but the row is chosen by exact equality on
	 * pes_login rather than the Upper/LIKE matching of the searches below; with no ORDER BY, if
	 * several rows share a login, whichever the database returns first is used.
	 */
	public Pessoa selectLogin(String login) throws SQLException {
		Pessoa pessoa = null;
		String sql = "SELECT pes_codigo, pes_nome, pes_nacionalidade, pes_data_nascto, pes_local_nascto, pes_loc_nasc_uf, pes_sexo, pes_est_civil, pes_reg_bens, pes_nome_conj, pes_profissao, pes_rg, pes_rg_dat_exp, pes_cpf, pes_doc_profissao, pes_pai, pes_mae, pes_end_cidade, pes_end_bairro, pes_end_uf, pes_end_cep, pes_end_nro, pes_complemento, pes_telefone1, pes_telefone2, pes_data_cadastro, pes_ult_atualizacao, func_codigo, pes_observacao, pes_sobrenome, pes_status, pes_rg_org_emis, pes_fic, pes_atoslav, pes_login, pes_senha, " +
			"pes_autonomo, pes_naturalizado, pes_aposentado, pes_certificado " +
			"FROM pessoa WHERE " +
			"pes_login=?";

		PreparedStatement ps = null;
		ResultSet rs = null;
		int idx;
		try {
			ps = conn.prepareStatement(sql);
			idx = 0;
			ps.setObject(++idx, login);
			rs = ps.executeQuery();
			if( rs.next() ) {
				pessoa = new Pessoa();
				pessoa.setPesCodigo((Integer) rs.getObject("pes_codigo"));
				pessoa.setPesNome((String) rs.getObject("pes_nome"));
				pessoa.setPesNacionalidade((Integer) rs.getObject("pes_nacionalidade"));
				pessoa.setPesDataNascto((Date) rs.getObject("pes_data_nascto"));
				pessoa.setPesLocalNascto((Integer) rs.getObject("pes_local_nascto"));
				pessoa.setPesLocNascUf((Integer) rs.getObject("pes_loc_nasc_uf"));
				pessoa.setPesSexo((Integer) rs.getObject("pes_sexo"));
				pessoa.setPesEstCivil((Integer) rs.getObject("pes_est_civil"));
				pessoa.setPesRegBens((Integer) rs.getObject("pes_reg_bens"));
				pessoa.setPesNomeConj((String) rs.getObject("pes_nome_conj"));
				pessoa.setPesProfissao((Integer) rs.getObject("pes_profissao"));
				pessoa.setPesRg((String) rs.getObject("pes_rg"));
				pessoa.setPesRgDatExp((Date) rs.getObject("pes_rg_dat_exp"));
				pessoa.setPesCpf((String) rs.getObject("pes_cpf"));
				pessoa.setPesDocProfissao((String) rs.getObject("pes_doc_profissao"));
				pessoa.setPesPai((String) rs.getObject("pes_pai"));
				pessoa.setPesMae((String) rs.getObject("pes_mae"));
				pessoa.setPesEndCidade((Integer) rs.getObject("pes_end_cidade"));
				pessoa.setPesEndBairro((Integer) rs.getObject("pes_end_bairro"));
				pessoa.setPesEndUf((Integer) rs.getObject("pes_end_uf"));
				pessoa.setPesEndCep((String) rs.getObject("pes_end_cep"));
				pessoa.setPesEndNro((Integer) rs.getObject("pes_end_nro"));
				pessoa.setPesComplemento((String) rs.getObject("pes_complemento"));
				pessoa.setPesTelefone1((String) rs.getObject("pes_telefone1"));
				pessoa.setPesTelefone2((String) rs.getObject("pes_telefone2"));
				pessoa.setPesDataCadastro((Date) rs.getObject("pes_data_cadastro"));
				pessoa.setPesUltAtualizacao((Date) rs.getObject("pes_ult_atualizacao"));
				pessoa.setFuncCodigo((Integer) rs.getObject("func_codigo"));
				pessoa.setPesObservacao((String) rs.getObject("pes_observacao"));
				pessoa.setPesSobrenome((String) rs.getObject("pes_sobrenome"));
				pessoa.setPesStatus(rs.getObject("pes_status", Short.class));
				pessoa.setPesRgOrgEmis((Integer) rs.getObject("pes_rg_org_emis"));
				pessoa.setPesFic((Boolean) rs.getObject("pes_fic"));
				pessoa.setPesAtoslav((Boolean) rs.getObject("pes_atoslav"));
				pessoa.setPesLogin((String) rs.getObject("pes_login"));
				pessoa.setPesSenha((String) rs.getObject("pes_senha"));
				// These three are set in a different order than in selectPK; the order is
				// irrelevant because each value is fetched by column name.
				pessoa.setPesAutonomo((String) rs.getObject("pes_autonomo"));
				pessoa.setPesNaturalizado((String) rs.getObject("pes_naturalizado"));
				pessoa.setPesAposentado((String) rs.getObject("pes_aposentado"));
				pessoa.setPesCertificado((byte[]) rs.getObject("pes_certificado"));
			}
		} catch (SQLException e) {
			throw new SQLException(PessoaDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if (ps != null) {
				ps.close();
				ps = null;
			}
		}
		return pessoa;
	}
	
	/**
	 * Returns every row of pessoa with no filter and no ORDER BY, so the order is whatever the
	 * database gives; the whole table is loaded into memory at once.
	 */
	public List<Pessoa> getColecao() throws SQLException {
		Pessoa pessoa = null;
		// Selects 36 columns; pes_autonomo, pes_naturalizado, pes_aposentado and pes_certificado
		// are not read, so those fields of each returned Pessoa are not set by this method.
		String sql = "SELECT pes_codigo, pes_nome, pes_nacionalidade, pes_data_nascto, pes_local_nascto, pes_loc_nasc_uf, pes_sexo, pes_est_civil, pes_reg_bens, pes_nome_conj, pes_profissao, pes_rg, pes_rg_dat_exp, pes_cpf, pes_doc_profissao, pes_pai, pes_mae, pes_end_cidade, pes_end_bairro, pes_end_uf, pes_end_cep, pes_end_nro, pes_complemento, pes_telefone1, pes_telefone2, pes_data_cadastro, pes_ult_atualizacao, func_codigo, pes_observacao, pes_sobrenome, pes_status, pes_rg_org_emis, pes_fic, pes_atoslav, pes_login, pes_senha " +
			"FROM pessoa ";

		PreparedStatement ps = null;
		ResultSet rs = null;
		// Created before the query, so an empty table still returns an empty list rather than
		// null.
		List<Pessoa> colec = new ArrayList<Pessoa>();
		try {
			ps = conn.prepareStatement(sql);
			rs = ps.executeQuery();
			// A fresh Pessoa per row is required; reusing one object would fill the list with
			// references to a single instance holding the last row's values.
			while( rs.next() ) {
				pessoa = new Pessoa();
				pessoa.setPesCodigo((Integer) rs.getObject("pes_codigo"));
				pessoa.setPesNome((String) rs.getObject("pes_nome"));
				pessoa.setPesNacionalidade((Integer) rs.getObject("pes_nacionalidade"));
				pessoa.setPesDataNascto((Date) rs.getObject("pes_data_nascto"));
				pessoa.setPesLocalNascto((Integer) rs.getObject("pes_local_nascto"));
				pessoa.setPesLocNascUf((Integer) rs.getObject("pes_loc_nasc_uf"));
				pessoa.setPesSexo((Integer) rs.getObject("pes_sexo"));
				pessoa.setPesEstCivil((Integer) rs.getObject("pes_est_civil"));
				pessoa.setPesRegBens((Integer) rs.getObject("pes_reg_bens"));
				pessoa.setPesNomeConj((String) rs.getObject("pes_nome_conj"));
				pessoa.setPesProfissao((Integer) rs.getObject("pes_profissao"));
				pessoa.setPesRg((String) rs.getObject("pes_rg"));
				pessoa.setPesRgDatExp((Date) rs.getObject("pes_rg_dat_exp"));
				pessoa.setPesCpf((String) rs.getObject("pes_cpf"));
				pessoa.setPesDocProfissao((String) rs.getObject("pes_doc_profissao"));
				pessoa.setPesPai((String) rs.getObject("pes_pai"));
				pessoa.setPesMae((String) rs.getObject("pes_mae"));
				pessoa.setPesEndCidade((Integer) rs.getObject("pes_end_cidade"));
				pessoa.setPesEndBairro((Integer) rs.getObject("pes_end_bairro"));
				pessoa.setPesEndUf((Integer) rs.getObject("pes_end_uf"));
				pessoa.setPesEndCep((String) rs.getObject("pes_end_cep"));
				pessoa.setPesEndNro((Integer) rs.getObject("pes_end_nro"));
				pessoa.setPesComplemento((String) rs.getObject("pes_complemento"));
				pessoa.setPesTelefone1((String) rs.getObject("pes_telefone1"));
				pessoa.setPesTelefone2((String) rs.getObject("pes_telefone2"));
				pessoa.setPesDataCadastro((Date) rs.getObject("pes_data_cadastro"));
				pessoa.setPesUltAtualizacao((Date) rs.getObject("pes_ult_atualizacao"));
				pessoa.setFuncCodigo((Integer) rs.getObject("func_codigo"));
				pessoa.setPesObservacao((String) rs.getObject("pes_observacao"));
				pessoa.setPesSobrenome((String) rs.getObject("pes_sobrenome"));
				pessoa.setPesStatus(rs.getObject("pes_status", Short.class));
				pessoa.setPesRgOrgEmis((Integer) rs.getObject("pes_rg_org_emis"));
				pessoa.setPesFic((Boolean) rs.getObject("pes_fic"));
				pessoa.setPesAtoslav((Boolean) rs.getObject("pes_atoslav"));
				pessoa.setPesLogin((String) rs.getObject("pes_login"));
				pessoa.setPesSenha((String) rs.getObject("pes_senha"));
				// Rows are appended in the order the result set yields them.
				colec.add(pessoa);
			}
		} catch (SQLException e) {
			throw new SQLException(PessoaDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if (ps != null) {
				ps.close();
				ps = null;
			}
		}
		return colec;
	}
	
	/**
	 * Returns the people whose name matches the given LIKE pattern, ignoring case by upper-casing
	 * both sides, limited to rows with pes_fic true and sorted by name. The argument is the
	 * pattern itself and no wildcards are added, so 'silva' matches only a name equal to Silva in
	 * any case, while '%silva%' matches 'Ana Silva'; % and _ typed by a user act as wildcards.
	 */
	public List<Pessoa> getPessoasLikeNome(String nome) throws SQLException {
		Pessoa pessoa = null;
		// Same 36 columns as getColecao, so the three flag fields and the certificate stay unset
		// on the results.
		String sql = "SELECT pes_codigo, pes_nome, pes_nacionalidade, pes_data_nascto, pes_local_nascto, pes_loc_nasc_uf, pes_sexo, pes_est_civil, pes_reg_bens, pes_nome_conj, pes_profissao, pes_rg, pes_rg_dat_exp, pes_cpf, pes_doc_profissao, pes_pai, pes_mae, pes_end_cidade, pes_end_bairro, pes_end_uf, pes_end_cep, pes_end_nro, pes_complemento, pes_telefone1, pes_telefone2, pes_data_cadastro, pes_ult_atualizacao, func_codigo, pes_observacao, pes_sobrenome, pes_status, pes_rg_org_emis, pes_fic, pes_atoslav, pes_login, pes_senha " +
			"FROM pessoa where " +
			"Upper(pes_nome) like Upper(?) " +
			" and pes_fic = true order by pes_nome ";

		PreparedStatement ps = null;
		ResultSet rs = null;
		List<Pessoa> colec = new ArrayList<Pessoa>();
		int idx;
		try {
			idx = 0;
			ps = conn.prepareStatement(sql);
			// The pattern is bound as a parameter, so its text never becomes part of the SQL;
			// Upper(?) is applied to it by the database.
			ps.setObject(++idx, nome);
			rs = ps.executeQuery();
			while( rs.next() ) {
				pessoa = new Pessoa();
				pessoa.setPesCodigo((Integer) rs.getObject("pes_codigo"));
				pessoa.setPesNome((String) rs.getObject("pes_nome"));
				pessoa.setPesNacionalidade((Integer) rs.getObject("pes_nacionalidade"));
				pessoa.setPesDataNascto((Date) rs.getObject("pes_data_nascto"));
				pessoa.setPesLocalNascto((Integer) rs.getObject("pes_local_nascto"));
				pessoa.setPesLocNascUf((Integer) rs.getObject("pes_loc_nasc_uf"));
				pessoa.setPesSexo((Integer) rs.getObject("pes_sexo"));
				pessoa.setPesEstCivil((Integer) rs.getObject("pes_est_civil"));
				pessoa.setPesRegBens((Integer) rs.getObject("pes_reg_bens"));
				pessoa.setPesNomeConj((String) rs.getObject("pes_nome_conj"));
				pessoa.setPesProfissao((Integer) rs.getObject("pes_profissao"));
				pessoa.setPesRg((String) rs.getObject("pes_rg"));
				pessoa.setPesRgDatExp((Date) rs.getObject("pes_rg_dat_exp"));
				pessoa.setPesCpf((String) rs.getObject("pes_cpf"));
				pessoa.setPesDocProfissao((String) rs.getObject("pes_doc_profissao"));
				pessoa.setPesPai((String) rs.getObject("pes_pai"));
				pessoa.setPesMae((String) rs.getObject("pes_mae"));
				pessoa.setPesEndCidade((Integer) rs.getObject("pes_end_cidade"));
				pessoa.setPesEndBairro((Integer) rs.getObject("pes_end_bairro"));
				pessoa.setPesEndUf((Integer) rs.getObject("pes_end_uf"));
				pessoa.setPesEndCep((String) rs.getObject("pes_end_cep"));
				pessoa.setPesEndNro((Integer) rs.getObject("pes_end_nro"));
				pessoa.setPesComplemento((String) rs.getObject("pes_complemento"));
				pessoa.setPesTelefone1((String) rs.getObject("pes_telefone1"));
				pessoa.setPesTelefone2((String) rs.getObject("pes_telefone2"));
				pessoa.setPesDataCadastro((Date) rs.getObject("pes_data_cadastro"));
				pessoa.setPesUltAtualizacao((Date) rs.getObject("pes_ult_atualizacao"));
				pessoa.setFuncCodigo((Integer) rs.getObject("func_codigo"));
				pessoa.setPesObservacao((String) rs.getObject("pes_observacao"));
				pessoa.setPesSobrenome((String) rs.getObject("pes_sobrenome"));
				pessoa.setPesStatus(rs.getObject("pes_status", Short.class));
				pessoa.setPesRgOrgEmis((Integer) rs.getObject("pes_rg_org_emis"));
				pessoa.setPesFic((Boolean) rs.getObject("pes_fic"));
				pessoa.setPesAtoslav((Boolean) rs.getObject("pes_atoslav"));
				pessoa.setPesLogin((String) rs.getObject("pes_login"));
				pessoa.setPesSenha((String) rs.getObject("pes_senha"));
				colec.add(pessoa);
			}
		} catch (SQLException e) {
			throw new SQLException(PessoaDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if (ps != null) {
				ps.close();
				ps = null;
			}
		}
		return colec;
	}
	
	/**
	 * Same search as getPessoasLikeNome but on pes_cpf, still limited to pes_fic true and still
	 * ordered by name rather than CPF; the pattern again needs its own wildcards, e.g. '123%' for
	 * CPFs starting with those digits.
	 */
	public List<Pessoa> getPessoasLikeCpf(String cpf) throws SQLException {
		Pessoa pessoa = null;
		// Selects 39 columns, adding the three flag columns that getPessoasLikeNome leaves out,
		// but still not pes_certificado.
		String sql = "SELECT pes_codigo, pes_nome, pes_nacionalidade, pes_data_nascto, pes_local_nascto, pes_loc_nasc_uf, pes_sexo, pes_est_civil, pes_reg_bens, pes_nome_conj, pes_profissao, pes_rg, pes_rg_dat_exp, pes_cpf, pes_doc_profissao, pes_pai, pes_mae, pes_end_cidade, pes_end_bairro, pes_end_uf, pes_end_cep, pes_end_nro, pes_complemento, pes_telefone1, pes_telefone2, pes_data_cadastro, pes_ult_atualizacao, func_codigo, pes_observacao, pes_sobrenome, pes_status, pes_rg_org_emis, pes_fic, pes_atoslav, pes_login, pes_senha, " +
			"pes_autonomo, pes_naturalizado, pes_aposentado " +
			"FROM pessoa where " +
			"Upper(pes_cpf) like Upper(?)" +
			" and pes_fic = true order by pes_nome ";

		PreparedStatement ps = null;
		ResultSet rs = null;
		List<Pessoa> colec = new ArrayList<Pessoa>();
		int idx;
		try {
			idx = 0;
			ps = conn.prepareStatement(sql);
			// The CPF pattern is passed as given; Upper leaves digits unchanged, so for all-digit
			// values the comparison equals a plain LIKE.
			ps.setObject(++idx, cpf);
			rs = ps.executeQuery();
			while( rs.next() ) {
				pessoa = new Pessoa();
				pessoa.setPesCodigo((Integer) rs.getObject("pes_codigo"));
				pessoa.setPesNome((String) rs.getObject("pes_nome"));
				pessoa.setPesNacionalidade((Integer) rs.getObject("pes_nacionalidade"));
				pessoa.setPesDataNascto((Date) rs.getObject("pes_data_nascto"));
				pessoa.setPesLocalNascto((Integer) rs.getObject("pes_local_nascto"));
				pessoa.setPesLocNascUf((Integer) rs.getObject("pes_loc_nasc_uf"));
				pessoa.setPesSexo((Integer) rs.getObject("pes_sexo"));
				pessoa.setPesEstCivil((Integer) rs.getObject("pes_est_civil"));
				pessoa.setPesRegBens((Integer) rs.getObject("pes_reg_bens"));
				pessoa.setPesNomeConj((String) rs.getObject("pes_nome_conj"));
				pessoa.setPesProfissao((Integer) rs.getObject("pes_profissao"));
				pessoa.setPesRg((String) rs.getObject("pes_rg"));
				pessoa.setPesRgDatExp((Date) rs.getObject("pes_rg_dat_exp"));
				pessoa.setPesCpf((String) rs.getObject("pes_cpf"));
				pessoa.setPesDocProfissao((String) rs.getObject("pes_doc_profissao"));
				pessoa.setPesPai((String) rs.getObject("pes_pai"));
				pessoa.setPesMae((String) rs.getObject("pes_mae"));
				pessoa.setPesEndCidade((Integer) rs.getObject("pes_end_cidade"));
				pessoa.setPesEndBairro((Integer) rs.getObject("pes_end_bairro"));
				pessoa.setPesEndUf((Integer) rs.getObject("pes_end_uf"));
				pessoa.setPesEndCep((String) rs.getObject("pes_end_cep"));
				pessoa.setPesEndNro((Integer) rs.getObject("pes_end_nro"));
				pessoa.setPesComplemento((String) rs.getObject("pes_complemento"));
				pessoa.setPesTelefone1((String) rs.getObject("pes_telefone1"));
				pessoa.setPesTelefone2((String) rs.getObject("pes_telefone2"));
				pessoa.setPesDataCadastro((Date) rs.getObject("pes_data_cadastro"));
				pessoa.setPesUltAtualizacao((Date) rs.getObject("pes_ult_atualizacao"));
				pessoa.setFuncCodigo((Integer) rs.getObject("func_codigo"));
				pessoa.setPesObservacao((String) rs.getObject("pes_observacao"));
				pessoa.setPesSobrenome((String) rs.getObject("pes_sobrenome"));
				pessoa.setPesStatus(rs.getObject("pes_status", Short.class));
				pessoa.setPesRgOrgEmis((Integer) rs.getObject("pes_rg_org_emis"));
				pessoa.setPesFic((Boolean) rs.getObject("pes_fic"));
				pessoa.setPesAtoslav((Boolean) rs.getObject("pes_atoslav"));
				pessoa.setPesLogin((String) rs.getObject("pes_login"));
				pessoa.setPesSenha((String) rs.getObject("pes_senha"));
				// These are read here but not in getPessoasLikeNome, so the two searches return
				// objects filled to different extents.
				pessoa.setPesAposentado((String)rs.getObject("pes_aposentado"));
				pessoa.setPesAutonomo((String)rs.getObject("pes_autonomo"));
				pessoa.setPesNaturalizado((String)rs.getObject("pes_naturalizado"));
				colec.add(pessoa);
			}
		} catch (SQLException e) {
			throw new SQLException(PessoaDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if (ps != null) {
				ps.close();
				ps = null;
			}
		}
		// Returns an empty list, not null, when no row matches.
		return colec;
	}

	
}
/* FIM PessoaDAO.java */
