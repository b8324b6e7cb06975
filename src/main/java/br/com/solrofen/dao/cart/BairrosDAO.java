/*
 * Maps rows of the bairros table to Bairros objects and back over JDBC, using a connection
 * supplied by the caller. Each method prepares its own statement, binds values in column order,
 * runs it and closes the statement in a finally block. Any SQLException is rethrown with a message
 * tagged with this class. The key is cepbai_codigo together with cepbai_loc, the same pair
 * Bairros.equals compares. All calls share the one connection, which is never closed or committed
 * here.
 */
package br.com.solrofen.dao.cart;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>DAO - Data Access Object - represente uma entidade</p>
 * 
 * <p>BairrosDAO é uma especialização de DAO</p>
 *
 */
public class BairrosDAO {
    /**
    * Conexão com o banco de dados
    */
    private Connection conn = null;

    /**
    * Instancia um objeto da classe BairrosDAO
    * @param conn Conexão com o banco de dados
    */
    public BairrosDAO(Connection conn) {
        // The caller owns this connection; the DAO keeps it for every call and never closes or
        // commits it.
        this.conn = conn;
    }
  
	/**
    * Inclui um registro no banco de dados
    * @param  bairros um objeto da classe Bairros
    */
    public void insert(Bairros bairros) throws SQLException {
        // The placeholders follow the column order, which the five setObject calls below must
        // match.
        String sql = "INSERT INTO bairros (cepbai_codigo, cepbai_extenso, cepbai_loc, cepbai_abrev, uf_codigo) VALUES (?, ?, ?, ?, ?)";
        PreparedStatement ps = null;        
        try {			
			// Starting at 0 and pre-incrementing gives the 1-based JDBC indexes, from 1 for
			// cepbai_codigo through 5 for uf_codigo.
			int idx = 0;
			ps = conn.prepareStatement(sql);
			ps.setObject(++idx, bairros.getCepbaiCodigo());
			ps.setObject(++idx, bairros.getCepbaiExtenso());
			ps.setObject(++idx, bairros.getCepbaiLoc());
			ps.setObject(++idx, bairros.getCepbaiAbrev());
			ps.setObject(++idx, bairros.getUfCodigo());
			ps.executeUpdate();
		} catch(SQLException e) {
            // Replaces the driver exception with one whose message carries this class, the vendor
            // error code, the SQL state and the driver text.
            throw new SQLException(BairrosDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
            // The null check covers a failing prepareStatement; closing the statement also closes
            // any result set it produced.
            if (ps != null) {
                ps.close();
                ps = null;
            }
		}
    }

   /**
    * Atualiza um registro no banco de dados
    * @param  bairros um objeto da classe Bairros
    */
    public void update(Bairros bairros) throws SQLException {
        // There are seven placeholders: five SET values, then the two key columns in the WHERE
        // clause.
        String sql = "UPDATE bairros SET cepbai_codigo=?, cepbai_extenso=?, cepbai_loc=?, cepbai_abrev=?, uf_codigo=? WHERE cepbai_codigo=? and cepbai_loc=?";
        PreparedStatement ps = null;
        try {
            int idx = 0;
            ps = conn.prepareStatement(sql);
            ps.setObject(++idx, bairros.getCepbaiCodigo());
            ps.setObject(++idx, bairros.getCepbaiExtenso());
            ps.setObject(++idx, bairros.getCepbaiLoc());
            ps.setObject(++idx, bairros.getCepbaiAbrev());
            ps.setObject(++idx, bairros.getUfCodigo());
            // The WHERE clause binds the same current key values as the SET clause, so it matches
            // the row whose key equals the object's codes and rewrites those key columns
            // unchanged. If no row matches, executeUpdate changes nothing and no error is raised.
            ps.setObject(++idx, bairros.getCepbaiCodigo());
            ps.setObject(++idx, bairros.getCepbaiLoc());
            ps.executeUpdate();
        } catch(SQLException e) {
            throw new SQLException(BairrosDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

   /**
    * Remove um registro do banco de dados
    * @param  bairros um objeto da classe Bairros
    */
    public void delete(Bairros bairros) throws SQLException {
        // Deletes by the composite key only; the object's other fields play no part.
        String sql = "DELETE FROM bairros WHERE cepbai_codigo=? and cepbai_loc=?";
        PreparedStatement ps = null;
        try {
            int idx = 0;
            ps = conn.prepareStatement(sql);
            ps.setObject(++idx, bairros.getCepbaiCodigo());
            ps.setObject(++idx, bairros.getCepbaiLoc());
            ps.executeUpdate();
        } catch(SQLException e) {
            throw new SQLException(BairrosDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

   /**
    * Seleciona um objeto com dados vindos do banco de dados
    * @param   codigo
	* @param   codigolocalidade
    * @return  Um objeto da classe Bairros
    */
	public Bairros selectPK(Integer codigo, Integer codigolocalidade) throws SQLException {
		Bairros bairros = null;
		String sql = "SELECT cepbai_codigo, cepbai_extenso, cepbai_loc, cepbai_abrev, uf_codigo FROM bairros WHERE cepbai_codigo = ? and cepbai_loc = ? ";
		PreparedStatement ps = null;

		try {
			int idx = 0;
			ps = conn.prepareStatement(sql);
			// Binds in key order, codigo to cepbai_codigo and codigolocalidade to cepbai_loc.
			ps.setObject(++idx, codigo);
			ps.setObject(++idx, codigolocalidade);
			ResultSet rs = ps.executeQuery();

			// Only the first row is read; when none matches, bairros stays null and null is
			// returned.
			if (rs.next()) {
				bairros = new Bairros();
				// The casts expect the driver to return Integer for the code columns and String
				// for the text columns.
				bairros.setCepbaiCodigo((Integer)rs.getObject("cepbai_codigo"));
                bairros.setCepbaiExtenso((String)rs.getObject("cepbai_extenso"));
                bairros.setCepbaiLoc((String)rs.getObject("cepbai_loc"));
                bairros.setCepbaiAbrev((String)rs.getObject("cepbai_abrev"));
                bairros.setUfCodigo((Integer)rs.getObject("uf_codigo"));
			}
		} catch(SQLException e) {
			throw new SQLException(BairrosDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
		}

		return bairros;
	}

   /**
    * Coleção dados da classe Bairros do banco de dados
    * @return  Uma coleção de objetos da classe Bairros
    */
	public List<Bairros> getColecao() throws SQLException {
        Bairros bairros = null;
        // There is no ORDER BY, so the list follows whatever order the database returns.
        String sql = "SELECT cepbai_codigo, cepbai_extenso, cepbai_loc, cepbai_abrev, uf_codigo FROM bairros ";
        PreparedStatement ps = null;
        // The list is created before the query, so an empty table yields an empty list rather than
        // null.
        List<Bairros> colec = new ArrayList<Bairros>();

        try {
            ps = conn.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();

            while (rs.next()) {
                // A new Bairros is built for each row, so the list elements never share state.
                bairros = new Bairros();
                bairros.setCepbaiCodigo((Integer)rs.getObject("cepbai_codigo"));
                bairros.setCepbaiExtenso((String)rs.getObject("cepbai_extenso"));
                bairros.setCepbaiLoc((String)rs.getObject("cepbai_loc"));
                bairros.setCepbaiAbrev((String)rs.getObject("cepbai_abrev"));
                bairros.setUfCodigo((Integer)rs.getObject("uf_codigo"));
                colec.add(bairros);
            }
        } catch(SQLException e) {
            throw new SQLException(BairrosDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }

        return colec;		
	}
}
