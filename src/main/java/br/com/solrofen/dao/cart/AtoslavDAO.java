/*
 * Runs JDBC statements against the atoslav table over a Connection supplied by the caller, mapping
 * each row to and from Atoslav. Writes bind all 17 persisted columns in the fixed order of the SQL
 * column list, and update and delete locate a row by atos_codigo, atos_livnro and atos_flsnro
 * together. Reads cast each column to the Java type of the matching Atoslav field. Each method
 * prepares its own statement and closes it in finally. Every SQLException is rethrown as a new one
 * whose message text carries the class, the vendor code, the SQL state and the original message.
 */
package br.com.solrofen.dao.cart;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class AtoslavDAO {

	/**
	 * Owned by the caller: no method here opens, commits or closes it, so transaction boundaries
	 * are the caller's to manage.
	 */
	private Connection conn = null;
	
	public AtoslavDAO(Connection conn) {
		this.conn = conn;
	}
	
		
	/**
	 * Writes every persisted field except atosPessoa and atosPapel; the ++idx sequence must follow
	 * the column list exactly, so a column added to the SQL needs its setObject at the same
	 * position.
	 */
	public void insert(Atoslav atoslav) throws SQLException {
		
		String sql = "INSERT INTO atoslav (atos_tipato, atos_codigo, atos_livnro, atos_flsnro, atos_flsvrs, atos_datlavratura, atos_escrevente, atos_valcustas, atos_descrobjeto, atos_valobj, atos_arqtexto, atos_datcad, atos_funccad, atos_protnro, atos_natureza, atos_dat_rec_funrejus, atos_val_rec_funrejus) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
		PreparedStatement ps = null;
		 
		try {
			ps = conn.prepareStatement(sql);
			
			int idx = 0;
			ps.setObject(++idx, atoslav.getAtosTipato());
			ps.setObject(++idx, atoslav.getAtosCodigo());
			ps.setObject(++idx, atoslav.getAtosLivnro());
			ps.setObject(++idx, atoslav.getAtosFlsnro());
			ps.setObject(++idx, atoslav.getAtosFlsvrs());
			ps.setObject(++idx, atoslav.getAtosDatlavratura());
			ps.setObject(++idx, atoslav.getAtosEscrevente());
			ps.setObject(++idx, atoslav.getAtosValcustas());
			ps.setObject(++idx, atoslav.getAtosDescrobjeto());
			ps.setObject(++idx, atoslav.getAtosValobj());
			ps.setObject(++idx, atoslav.getAtosArqtexto());
			ps.setObject(++idx, atoslav.getAtosDatcad());
			ps.setObject(++idx, atoslav.getAtosFunccad());
			ps.setObject(++idx, atoslav.getAtosProtnro());
			ps.setObject(++idx, atoslav.getAtosNatureza());
			ps.setObject(++idx, atoslav.getAtosDatRecFunrejus());
			ps.setObject(++idx, atoslav.getAtosValRecFunrejus());
			
			ps.executeUpdate();
		} catch (SQLException e) {
			// The rethrown exception is built from a string alone, so callers must read the error
			// code and state from its message rather than from getErrorCode or getSQLState.
			throw new SQLException(AtoslavDAO.class +" - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage()); 
		} finally {
			// Closing the statement here also releases it when the bind or execute step fails.
			if(ps != null){ 
				ps.close();
				ps = null;	
			}
		}
		 
	}
	
	/**
	 * Binds 20 parameters: the 17 SET values followed by the three WHERE key values. Because the
	 * key is read from the same object, the key columns are rewritten with their own values; if
	 * the object's key was changed, the WHERE finds the row under the new key instead of the old
	 * one.
	 */
	public void update(Atoslav atoslav) throws SQLException {
		
		String sql = "UPDATE atoslav SET atos_tipato=?, atos_codigo=?, atos_livnro=?, atos_flsnro=?, atos_flsvrs=?, atos_datlavratura=?, atos_escrevente=?, atos_valcustas=?, atos_descrobjeto=?, atos_valobj=?, atos_arqtexto=?, atos_datcad=?, atos_funccad=?, atos_protnro=?, atos_natureza=?, atos_dat_rec_funrejus=?, atos_val_rec_funrejus=? WHERE atos_codigo=? AND atos_livnro=? AND atos_flsnro=?";
		PreparedStatement ps = null;
		 
		try {
			ps = conn.prepareStatement(sql);
			
			int idx = 0;
			ps.setObject(++idx, atoslav.getAtosTipato());
			ps.setObject(++idx, atoslav.getAtosCodigo());
			ps.setObject(++idx, atoslav.getAtosLivnro());
			ps.setObject(++idx, atoslav.getAtosFlsnro());
			ps.setObject(++idx, atoslav.getAtosFlsvrs());
			ps.setObject(++idx, atoslav.getAtosDatlavratura());
			ps.setObject(++idx, atoslav.getAtosEscrevente());
			ps.setObject(++idx, atoslav.getAtosValcustas());
			ps.setObject(++idx, atoslav.getAtosDescrobjeto());
			ps.setObject(++idx, atoslav.getAtosValobj());
			ps.setObject(++idx, atoslav.getAtosArqtexto());
			ps.setObject(++idx, atoslav.getAtosDatcad());
			ps.setObject(++idx, atoslav.getAtosFunccad());
			ps.setObject(++idx, atoslav.getAtosProtnro());
			ps.setObject(++idx, atoslav.getAtosNatureza());
			ps.setObject(++idx, atoslav.getAtosDatRecFunrejus());
			ps.setObject(++idx, atoslav.getAtosValRecFunrejus());

			
			// These key parameters, 18 to 20, must stay after all 17 SET parameters to line up
			// with the WHERE clause.
			ps.setObject(++idx, atoslav.getAtosCodigo());
			ps.setObject(++idx, atoslav.getAtosLivnro());
			ps.setObject(++idx, atoslav.getAtosFlsnro());
			
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException(AtoslavDAO.class +" - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage()); 
		} finally {
			if(ps != null){ 
				ps.close();
				ps = null;	
			}
		}
		 
	}
	
	/**
	 * Only the three key fields are read from the argument; every row matching all three is
	 * removed, and no match is not an error.
	 */
	public void delete(Atoslav atoslav) throws SQLException {
		
		String sql = "DELETE FROM atoslav WHERE atos_codigo=? AND atos_livnro=? AND atos_flsnro=?";
		PreparedStatement ps = null;
		 	
		try {
			ps = conn.prepareStatement(sql);
			
			int idx = 0;
			ps.setObject(++idx, atoslav.getAtosCodigo());
			ps.setObject(++idx, atoslav.getAtosLivnro());
			ps.setObject(++idx, atoslav.getAtosFlsnro());
			
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException(AtoslavDAO.class +" - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage()); 
		} finally {
			if(ps != null){ 
				ps.close();
				ps = null;	
			}
		} 
	}
	
	
	
	/**
	 * Looks up by atos_codigo only and maps just the first row returned; when no row matches it
	 * returns null. If several rows share the code, which one is returned depends on the
	 * database's row order, since the query has no ORDER BY.
	 */
	public Atoslav selectPK(Integer atosCodigo) throws SQLException {
		
		Atoslav atoslav = null;
		String sql = "SELECT atos_tipato, atos_codigo, atos_livnro, atos_flsnro, atos_flsvrs, atos_datlavratura, atos_escrevente, atos_valcustas, atos_descrobjeto, atos_valobj, atos_arqtexto, atos_datcad, atos_funccad, atos_protnro, atos_natureza, atos_dat_rec_funrejus, atos_val_rec_funrejus FROM atoslav WHERE atos_codigo=?";
	
		PreparedStatement ps = null;
		
		try {
			ps = conn.prepareStatement(sql);
			
			int idx = 0;
			ps.setObject(++idx, atosCodigo);
		
			
			
			
			// The ResultSet is not closed on its own; it is released when ps is closed in finally.
			ResultSet rs = ps.executeQuery();
			if(rs.next()){
				atoslav = new Atoslav();
				// The casts assume the driver returns Integer, String, java.sql.Date and Double
				// for these columns; any other type raises ClassCastException, which the
				// SQLException handler does not catch.
				atoslav.setAtosCodigo((Integer)rs.getObject("atos_codigo"));
				atoslav.setAtosTipato((Integer)rs.getObject("atos_tipato"));
				atoslav.setAtosCodigo((Integer)rs.getObject("atos_codigo"));
				atoslav.setAtosLivnro((String)rs.getObject("atos_livnro"));
				atoslav.setAtosFlsnro((String)rs.getObject("atos_flsnro"));
				atoslav.setAtosFlsvrs((String)rs.getObject("atos_flsvrs"));
				atoslav.setAtosDatlavratura((Date)rs.getObject("atos_datlavratura"));
				atoslav.setAtosEscrevente((Integer)rs.getObject("atos_escrevente"));
				atoslav.setAtosValcustas((Double)rs.getObject("atos_valcustas"));
				atoslav.setAtosDescrobjeto((String)rs.getObject("atos_descrobjeto"));
				atoslav.setAtosValobj((Double)rs.getObject("atos_valobj"));
				atoslav.setAtosArqtexto((String)rs.getObject("atos_arqtexto"));
				atoslav.setAtosDatcad((Date)rs.getObject("atos_datcad"));
				atoslav.setAtosFunccad((Integer)rs.getObject("atos_funccad"));
				atoslav.setAtosProtnro((String)rs.getObject("atos_protnro"));
				atoslav.setAtosNatureza((Integer)rs.getObject("atos_natureza"));
				atoslav.setAtosDatRecFunrejus((Date)rs.getObject("atos_dat_rec_funrejus"));
				atoslav.setAtosValRecFunrejus((Double)rs.getObject("atos_val_rec_funrejus"));


			}
		} catch (SQLException e) {
			throw new SQLException(AtoslavDAO.class +" - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage()); 
		} finally {
			if(ps != null){ 
				ps.close();
				ps = null;	
			}
		}
		return atoslav;
	}
	 
	 
	/**
	 * Loads every row of atoslav with no filter or ordering; an empty table gives an empty list,
	 * never null.
	 */
	public List<Atoslav> getColecao() throws SQLException {
		
		Atoslav atoslav = null;
		String sql = "SELECT atos_tipato, atos_codigo, atos_livnro, atos_flsnro, atos_flsvrs, atos_datlavratura, atos_escrevente, atos_valcustas, atos_descrobjeto, atos_valobj, atos_arqtexto, atos_datcad, atos_funccad, atos_protnro, atos_natureza, atos_dat_rec_funrejus, atos_val_rec_funrejus FROM atoslav ";
		PreparedStatement ps = null;
		ArrayList<Atoslav> colec = new ArrayList<Atoslav>();
		
		try {
			ps = conn.prepareStatement(sql);
			ResultSet rs = ps.executeQuery();
			while(rs.next()){
				atoslav = new Atoslav();
				atoslav.setAtosTipato((Integer)rs.getObject("atos_tipato"));
				atoslav.setAtosCodigo((Integer)rs.getObject("atos_codigo"));
				atoslav.setAtosLivnro((String)rs.getObject("atos_livnro"));
				atoslav.setAtosFlsnro((String)rs.getObject("atos_flsnro"));
				atoslav.setAtosFlsvrs((String)rs.getObject("atos_flsvrs"));
				atoslav.setAtosDatlavratura((Date)rs.getObject("atos_datlavratura"));
				atoslav.setAtosEscrevente((Integer)rs.getObject("atos_escrevente"));
				atoslav.setAtosValcustas((Double)rs.getObject("atos_valcustas"));
				atoslav.setAtosDescrobjeto((String)rs.getObject("atos_descrobjeto"));
				atoslav.setAtosValobj((Double)rs.getObject("atos_valobj"));
				atoslav.setAtosArqtexto((String)rs.getObject("atos_arqtexto"));
				atoslav.setAtosDatcad((Date)rs.getObject("atos_datcad"));
				atoslav.setAtosFunccad((Integer)rs.getObject("atos_funccad"));
				atoslav.setAtosProtnro((String)rs.getObject("atos_protnro"));
				atoslav.setAtosNatureza((Integer)rs.getObject("atos_natureza"));
				atoslav.setAtosDatRecFunrejus((Date)rs.getObject("atos_dat_rec_funrejus"));
				atoslav.setAtosValRecFunrejus((Double)rs.getObject("atos_val_rec_funrejus"));
				colec.add(atoslav);
			} 
		} catch (SQLException e) {
			throw new SQLException(AtoslavDAO.class +" - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage()); 
		} finally {
			if(ps != null){ 
				ps.close();
				ps = null;	
			}
		}
		return colec;
	}
	
	/**
	 * Finds the acts linked to people whose name matches the pattern, whether the person is in the
	 * outorgado or the outorgante table. Each union branch tags its rows with the role, and the
	 * combined set is joined to atoslav by atos_codigo. One Atoslav is returned per person, act
	 * and role, so an act appears once for every matching participant, ordered by name and then by
	 * act code.
	 */
	public List<Atoslav> getAtosLavLikeNome(String nome) throws SQLException {
		
		Atoslav atoslav = null;
		// UNION drops duplicate rows, but a person who is both outorgado and outorgante on the
		// same act keeps two rows because the papel literal differs.
		String sql = " select a.*,pes_nome,pes_codigo,pes_rg,pes_cpf,a.atos_codigo,atos_tipato, papel" +
				     " from (" +
				     "(select p.pes_codigo,pes_nome,pes_rg,pes_cpf,atos_codigo,'OUTORGADO' as papel"+
				     " from pessoa p inner join outorgado g"+
				     " on" +
				     " p.pes_codigo = g.pes_codigo "+
				     " where pes_nome like Upper(?)"+
				     ")"+
				     " union (select p.pes_codigo,pes_nome,pes_rg,pes_cpf,atos_codigo, 'OUTORGANTE' as papel from"+
				     " pessoa p inner join outorgante g"+
				     " on p.pes_codigo = g.pes_codigo"+
				     " where pes_nome like Upper(?)"+
				     ")) as pessoa_participacao inner join atoslav a"+
				     " on a.atos_codigo = pessoa_participacao.atos_codigo"+
				     " order by pes_nome,a.atos_codigo";
		PreparedStatement ps = null;
		ArrayList<Atoslav> colec = new ArrayList<Atoslav>();
		
		try {
			ps = conn.prepareStatement(sql);
			int idx = 0;
			// The same pattern fills both LIKE placeholders. Only the pattern is uppercased, not
			// pes_nome, and the caller must supply any wildcards: "ab%" is sent as "AB%" and
			// matches stored names beginning with "AB".
			ps.setObject(++idx,nome);
			ps.setObject(++idx,nome);			
			ResultSet rs = ps.executeQuery();
			while(rs.next()){
				atoslav = new Atoslav();
				atoslav.setAtosTipato((Integer)rs.getObject("atos_tipato"));
				// Unlike the other selects, this mapping also fills atosPessoa and atosPapel from
				// the union's columns.
				atoslav.setAtosPessoa((Integer)rs.getObject("pes_codigo"));
				atoslav.setAtosPapel((String)rs.getObject("papel"));
				atoslav.setAtosCodigo((Integer)rs.getObject("atos_codigo"));
				atoslav.setAtosLivnro((String)rs.getObject("atos_livnro"));
				atoslav.setAtosFlsnro((String)rs.getObject("atos_flsnro"));
				atoslav.setAtosFlsvrs((String)rs.getObject("atos_flsvrs"));
				atoslav.setAtosDatlavratura((Date)rs.getObject("atos_datlavratura"));
				atoslav.setAtosEscrevente((Integer)rs.getObject("atos_escrevente"));
				atoslav.setAtosValcustas((Double)rs.getObject("atos_valcustas"));
				atoslav.setAtosDescrobjeto((String)rs.getObject("atos_descrobjeto"));
				atoslav.setAtosValobj((Double)rs.getObject("atos_valobj"));
				atoslav.setAtosArqtexto((String)rs.getObject("atos_arqtexto"));
				atoslav.setAtosDatcad((Date)rs.getObject("atos_datcad"));
				atoslav.setAtosFunccad((Integer)rs.getObject("atos_funccad"));
				atoslav.setAtosProtnro((String)rs.getObject("atos_protnro"));
				atoslav.setAtosNatureza((Integer)rs.getObject("atos_natureza"));
				atoslav.setAtosDatRecFunrejus((Date)rs.getObject("atos_dat_rec_funrejus"));
				atoslav.setAtosValRecFunrejus((Double)rs.getObject("atos_val_rec_funrejus"));
				colec.add(atoslav);
			} 
		} catch (SQLException e) {
			throw new SQLException(AtoslavDAO.class +" - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage()); 
		} finally {
			if(ps != null){ 
				ps.close();
				ps = null;	
			}
		}
			
		return colec;
	}
	
	
	
}
