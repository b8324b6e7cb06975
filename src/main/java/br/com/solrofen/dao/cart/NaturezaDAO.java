/*
 * Reads and writes rows of the natureza table over a JDBC connection supplied by the caller,
 * mapping each row to and from a Natureza object. Every method builds a PreparedStatement, binds
 * its parameters in placeholder order with a running index, runs it, and closes the statement in a
 * finally block. Rows are identified by the pair natureza_tipo and natureza_codigo. An
 * SQLException is rethrown as a new SQLException whose message packs this class, the vendor error
 * code, the SQLState and the original text. The DAO never commits, rolls back or closes the
 * connection, so transaction control stays with the caller.
 */
package br.com.solrofen.dao.cart;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class NaturezaDAO {
	/**
	 * Shared by every method and owned by the caller; it is never checked for null, so a null
	 * connection fails with a NullPointerException at the first prepareStatement, outside the
	 * SQLException handling.
	 */
	private Connection conn = null;
	
	public NaturezaDAO (Connection conn){
		this.conn = conn;
	}
	
	
	public void insert(Natureza natureza)  throws SQLException  {

		// The column list and the six setObject calls below must stay in the same order; idx is
		// pre-incremented, so the first bind goes to parameter 1.
		String sql = "INSERT INTO natureza (natureza_codigo, natureza_tipo, natureza_descricao, natureza_data_cadastro, natureza_ult_atualizacao, natureza_func)" +
				" VALUES (?, ?, ?, ?, ?, ?)";
		PreparedStatement ps = null;
		try {
			ps = conn.prepareStatement(sql);
            int idx = 0;
            ps.setObject(++idx, natureza.getNaturezaCodigo());
            ps.setObject(++idx, natureza.getNaturezaTipo());
            ps.setObject(++idx, natureza.getNaturezaDescricao());
            ps.setObject(++idx, natureza.getNaturezaDataCadastro());
            ps.setObject(++idx, natureza.getNaturezaUltAtualizacao());
            ps.setObject(++idx, natureza.getNaturezaFunc());
			// The affected-row count is ignored; a rejected insert, for example on a duplicate
			// key, arrives as the SQLException handled below.
			ps.executeUpdate();
		} catch (SQLException e) {
    		 // Concatenating the Class uses its toString, so the message starts "class
    		 // br.com.solrofen.dao.cart.NaturezaDAO - Código: " and is followed by the vendor
    		 // code, the SQLState and the driver text.
    		 throw new SQLException(NaturezaDAO.class + " - C\u00f3digo: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			// The null check covers a failure inside prepareStatement itself; by JDBC, closing a
			// statement also closes any ResultSet it produced.
			if (ps != null) {
				ps.close();
				ps = null;
			}
		}
		}
	

	public void update(Natureza natureza)  throws SQLException  {
		
		// The key columns appear in both SET and WHERE and are read from the same object, so they
		// are rewritten to their current values; this method cannot move a row to a new tipo or
		// codigo.
		String sql = "UPDATE natureza SET natureza_codigo=?, natureza_tipo=?, natureza_descricao=?, natureza_data_cadastro=?, " +
				"natureza_ult_atualizacao=?, natureza_func=? WHERE natureza_tipo = ? and natureza_codigo = ?";
		PreparedStatement ps = null;
		try {
			ps = conn.prepareStatement(sql);
            int idx = 0;
            ps.setObject(++idx, natureza.getNaturezaCodigo());
            ps.setObject(++idx, natureza.getNaturezaTipo());
            ps.setObject(++idx, natureza.getNaturezaDescricao());
            ps.setObject(++idx, natureza.getNaturezaDataCadastro());
            ps.setObject(++idx, natureza.getNaturezaUltAtualizacao());
            ps.setObject(++idx, natureza.getNaturezaFunc());
            // Parameters 7 and 8 feed the WHERE clause; a key that matches no row updates nothing
            // and raises no error.
            ps.setObject(++idx, natureza.getNaturezaTipo());
            ps.setObject(++idx, natureza.getNaturezaCodigo());
			ps.executeUpdate();
		} catch (SQLException e) {
    		 throw new SQLException(NaturezaDAO.class + " - C\u00f3digo: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if (ps != null) {
				ps.close();
				ps = null;
			}
		}
	}


	public void delete(Natureza natureza)  throws SQLException  {
		// Only the two key getters are read from the argument; the other fields of natureza play
		// no part.
		String sql = "DELETE FROM natureza WHERE natureza_tipo = ? and natureza_codigo = ?";
		PreparedStatement ps = null;
		try {
			ps = conn.prepareStatement(sql);
            int idx = 0;
            ps.setObject(++idx, natureza.getNaturezaTipo());
            ps.setObject(++idx, natureza.getNaturezaCodigo());
			ps.executeUpdate();
		} catch (SQLException e) {
     		 throw new SQLException(NaturezaDAO.class + " - C\u00f3digo: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if (ps != null) {
				ps.close();
				ps = null;
			}
		}
	}


	/**
	 * Returns null when no row matches, so callers must check the result before using it.
	 */
	public Natureza selectPK(Integer natureza_tipo, Integer natureza_codigo)  throws SQLException  {
		  
		Natureza natureza = null;
        String sql = "SELECT natureza_codigo, natureza_tipo, natureza_descricao, natureza_data_cadastro, "+
        		"natureza_ult_atualizacao, natureza_func FROM natureza WHERE natureza_tipo = ? and natureza_codigo = ? ";
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);
            int idx = 0;
            ps.setObject(++idx, natureza_tipo);
            ps.setObject(++idx, natureza_codigo);
            ResultSet rs = ps.executeQuery();
            // Only the first row is read; any further rows are ignored.
            if ( rs.next() ) {
            	natureza = new Natureza();
            	// The casts rely on the driver returning Integer, String and java.sql.Date for
            	// these columns; any other mapping throws a ClassCastException, which the catch
            	// below does not handle.
            	natureza.setNaturezaCodigo((Integer)rs.getObject("natureza_codigo"));
            	natureza.setNaturezaTipo((Integer)rs.getObject("natureza_tipo"));
            	natureza.setNaturezaDescricao((String)rs.getObject("natureza_descricao"));
            	natureza.setNaturezaDataCadastro((Date)rs.getObject("natureza_data_cadastro"));
            	natureza.setNaturezaUltAtualizacao((Date)rs.getObject("natureza_ult_atualizacao"));
            	natureza.setNaturezaFunc((Integer)rs.getObject("natureza_func"));
            }
		} catch (SQLException e) {
    		 throw new SQLException(NaturezaDAO.class + " - C\u00f3digo: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if (ps != null) {
				ps.close();
				ps = null;
			}
		}
        return natureza;
	}


	public List<Natureza> getColecao (String tipato)  throws SQLException  {
	
		Natureza natureza = null;
        String sql = null;
        // An empty tipato selects every row. Any other value, null included, takes the filtered
        // query, because "".equals(null) is false.
        if (!"".equals(tipato)) {
            sql = "SELECT natureza_codigo, natureza_tipo, natureza_descricao, natureza_data_cadastro, natureza_ult_atualizacao, natureza_func " +
        		"FROM natureza where natureza_tipo=? order by natureza_descricao ";
        } else {
            sql = "SELECT natureza_codigo, natureza_tipo, natureza_descricao, natureza_data_cadastro, natureza_ult_atualizacao, natureza_func " +
            		"FROM natureza order by natureza_descricao ";
        }
        PreparedStatement ps = null;
        // Created before the query runs, so the method returns an empty list rather than null when
        // nothing matches.
        ArrayList<Natureza> colec = new ArrayList<Natureza>();
        try {
            ps = conn.prepareStatement(sql);
            int idx = 0;
            if (!"".equals(tipato)) {
                // Bound as a String through setObject, which leaves conversion to the column type
                // to the driver or database.
                ps.setObject(++idx, tipato);
            }
            ResultSet rs = ps.executeQuery();
            while ( rs.next() ) {
            	natureza = new Natureza();
            	natureza.setNaturezaCodigo((Integer)rs.getObject("natureza_codigo"));
            	natureza.setNaturezaTipo((Integer)rs.getObject("natureza_tipo"));
            	natureza.setNaturezaDescricao((String)rs.getObject("natureza_descricao"));
            	natureza.setNaturezaDataCadastro((Date)rs.getObject("natureza_data_cadastro"));
            	natureza.setNaturezaUltAtualizacao((Date)rs.getObject("natureza_ult_atualizacao"));
            	natureza.setNaturezaFunc((Integer)rs.getObject("natureza_func"));
                // Each row gets a new Natureza, so list entries share no state; the list follows
                // the natureza_descricao ordering from the query.
                colec.add(natureza);
            }
		} catch (SQLException e) {
    		 throw new SQLException(NaturezaDAO.class + " - C\u00f3digo: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
			if (ps != null) {
				ps.close();
				ps = null;
			}
		}
        return colec;
	}


}
