/*
 * Runs insert, update, delete and query statements against the cartorio table over a JDBC
 * Connection given at construction, translating between table rows and Cartorio beans. Each method
 * builds its SQL text, prepares it, binds parameters with setObject in placeholder order starting
 * at index 1, executes, and closes the statement in a finally block. The connection itself is
 * never closed or committed here, so transaction handling and its lifetime stay with the caller.
 * Any SQLException is replaced by a new one whose message carries this class, the vendor error
 * code, the SQLState and the driver message.
 */
package br.com.solrofen.dao.cart;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CartorioDAO  {

    
    /**
     * Used by every method; it must stay open for the whole life of this object, and calls from
     * several threads would share this one connection.
     */
    private Connection conn = null;

    
    /**
     * Stores the connection without checking it; a null value only fails later, with a
     * NullPointerException when a method calls prepareStatement, which the SQLException handlers
     * do not catch.
     */
    public CartorioDAO(Connection conn) {
        this.conn = conn;
    }
    
    /**
    * Insere Cartorio no banco.
    * @param cartorio
    * @throws SQLException
    */
    public void insert(Cartorio cartorio) throws SQLException {
        // Names all twelve columns explicitly, so the twelve placeholders must stay in the same
        // order as the setObject calls below; crt_codigo is supplied by the caller rather than
        // generated here.
        String sql = "INSERT INTO cartorio (" +
                           "crt_codigo, " +
                           "crt_nome, " +
                           "crt_telefone, " +
                           "ceploc_codigo, " +
                           "crt_cep, " +
                           "cepbai_codigo, " +
                           "crt_complemento, " +
                           "crt_nro, " +
                           "crt_status, " +
                           "crt_data_cadastro, " +
                           "crt_ult_atualizacao, " +
                           "func_codigo) " +
                        "VALUES (" +
                           "?, " +
                           "?, " +
                           "?, " +
                           "?, " +
                           "?, " +
                           "?, " +
                           "?, " +
                           "?, " +
                           "?, " +
                           "?, " +
                           "?, " +
                           "?)";
                           
        PreparedStatement ps = null;      
        try {
            ps = conn.prepareStatement(sql);

            // idx is incremented before each bind so parameters are numbered from 1, as JDBC
            // requires; after the last bind it is 12, one per placeholder.
            int idx = 0;
            idx += 1; ps.setObject(idx, cartorio.getCrtCodigo());
            idx += 1; ps.setObject(idx, cartorio.getCrtNome());
            idx += 1; ps.setObject(idx, cartorio.getCrtTelefone());
            idx += 1; ps.setObject(idx, cartorio.getCeplocCodigo());
            idx += 1; ps.setObject(idx, cartorio.getCrtCep());
            idx += 1; ps.setObject(idx, cartorio.getCepbaiCodigo());
            idx += 1; ps.setObject(idx, cartorio.getCrtComplemento());
            idx += 1; ps.setObject(idx, cartorio.getCrtNro());
            idx += 1; ps.setObject(idx, cartorio.getCrtStatus());
            idx += 1; ps.setObject(idx, cartorio.getCrtDataCadastro());
            idx += 1; ps.setObject(idx, cartorio.getCrtUltAtualizacao());
            idx += 1; ps.setObject(idx, cartorio.getFuncCodigo());

            // The affected row count is ignored; a row the database rejects surfaces as the
            // SQLException handled below.
            ps.executeUpdate();
        } catch (SQLException e) {
            // Builds a fresh exception from the text of the original, so the message reads as the
            // class name followed by the Código, Estado and Erro parts; the original exception is
            // not attached as its cause.
            throw new SQLException(CartorioDAO.class+" - Código: " + e.getErrorCode() +
                            " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            // Closing in finally runs whether execution succeeded or threw; a failure in close
            // itself propagates as an unwrapped SQLException.
            if(ps != null) {
                ps.close();
                ps = null;
            }
        }
		
    }
	
		
	
    /**
    * Atualiza Cartorio no banco.
    * @param cartorio
    * @throws SQLException
    */
    public void update(Cartorio cartorio) throws SQLException {
        // Rewrites every column of the row whose crt_codigo matches; crt_codigo appears both in
        // SET and in WHERE, so the statement has thirteen placeholders and a row's key never
        // changes through this method.
        String sql = "UPDATE cartorio " +
                          "SET " +
                               "crt_codigo=?, " +
                               "crt_nome=?, " +
                               "crt_telefone=?, " +
                               "ceploc_codigo=?, " +
                               "crt_cep=?, " +
                               "cepbai_codigo=?, " +
                               "crt_complemento=?, " +
                               "crt_nro=?, " +
                               "crt_status=?, " +
                               "crt_data_cadastro=?, " +
                               "crt_ult_atualizacao=?, " +
                               "func_codigo=? " +
                         "WHERE crt_codigo=?";
        PreparedStatement ps = null;      
        try {
            ps = conn.prepareStatement(sql);
            int idx = 0;
            idx += 1; ps.setObject(idx, cartorio.getCrtCodigo());
            idx += 1; ps.setObject(idx, cartorio.getCrtNome());
            idx += 1; ps.setObject(idx, cartorio.getCrtTelefone());
            idx += 1; ps.setObject(idx, cartorio.getCeplocCodigo());
            idx += 1; ps.setObject(idx, cartorio.getCrtCep());
            idx += 1; ps.setObject(idx, cartorio.getCepbaiCodigo());
            idx += 1; ps.setObject(idx, cartorio.getCrtComplemento());
            idx += 1; ps.setObject(idx, cartorio.getCrtNro());
            idx += 1; ps.setObject(idx, cartorio.getCrtStatus());
            idx += 1; ps.setObject(idx, cartorio.getCrtDataCadastro());
            idx += 1; ps.setObject(idx, cartorio.getCrtUltAtualizacao());
            idx += 1; ps.setObject(idx, cartorio.getFuncCodigo());
            // The thirteenth bind fills the WHERE clause with the same value as the first, e.g. a
            // bean with code 7 sets crt_codigo=7 and updates only the row WHERE crt_codigo=7.
            idx += 1; ps.setObject(idx, cartorio.getCrtCodigo());

            // If no row has that code, zero rows change and no error is raised, because the
            // returned count is not checked.
            ps.executeUpdate();
        } catch (SQLException e) {
            throw new SQLException(CartorioDAO.class+" - Código: " + e.getErrorCode() +
                            " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if(ps != null) {
                ps.close();
                ps = null;
            }
        }
		
    }
	
	/**
	 * Exclui Cartorio do banco.
	 * @param cartorio
	 * @throws SQLException
	 */

    public void delete(Cartorio cartorio) throws SQLException {
        // Only the bean's crtCodigo is read; every other field is ignored, and a code with no
        // matching row deletes nothing without error.
        String sql = "DELETE FROM cartorio WHERE crt_codigo=?";
                              
        PreparedStatement ps = null;      
        try {
            ps = conn.prepareStatement(sql);

            int idx = 0;
            idx += 1; ps.setObject(idx, cartorio.getCrtCodigo());
            ps.executeUpdate();
        } catch (SQLException e) {
            throw new SQLException(CartorioDAO.class+" - Código: " + e.getErrorCode() +
                            " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if(ps != null) {
                ps.close();
                ps = null;
            }
        }
		
	}

    /**
    * Recupera a Cartorio a partir da chave primária.
    * @param crtcodigo
    * @return Cartorio
    * @throws SQLException
    */
    public Cartorio selectPK(Integer crtcodigo) throws SQLException {
        
        // Stays null unless a row is found, so callers receive null for an unknown code.
        Cartorio cartorio = null;
        String sql = "SELECT " +
                           "crt_codigo, " +
                           "crt_nome, " +
                           "crt_telefone, " +
                           "ceploc_codigo, " +
                           "crt_cep, " +
                           "cepbai_codigo, " +
                           "crt_complemento, " +
                           "crt_nro, " +
                           "crt_status, " +
                           "crt_data_cadastro, " +
                           "crt_ult_atualizacao, " +
                           "func_codigo " +
                     "FROM cartorio " +
                     "WHERE " +
                           "crt_codigo=? ";
                           
        PreparedStatement ps = null;      
        try {
            ps = conn.prepareStatement(sql);

            int idx = 0;
            idx += 1; ps.setObject(idx, crtcodigo);

            ResultSet rs = ps.executeQuery();
            // if rather than while: only the first row is read, which is enough when crt_codigo
            // identifies a single row.
            if(rs.next()) {
                cartorio = new Cartorio();
                // Each column is read by name and cast to the field's type, so the driver must
                // return Integer, String and java.sql.Date for these columns; any other mapping
                // throws ClassCastException, which the SQLException handler below does not catch.
                cartorio.setCrtCodigo((Integer)rs.getObject("crt_codigo"));
                cartorio.setCrtNome((String)rs.getObject("crt_nome"));
                cartorio.setCrtTelefone((String)rs.getObject("crt_telefone"));
                cartorio.setCeplocCodigo((Integer)rs.getObject("ceploc_codigo"));
                cartorio.setCrtCep((Integer)rs.getObject("crt_cep"));
                cartorio.setCepbaiCodigo((Integer)rs.getObject("cepbai_codigo"));
                cartorio.setCrtComplemento((String)rs.getObject("crt_complemento"));
                cartorio.setCrtNro((Integer)rs.getObject("crt_nro"));
                cartorio.setCrtStatus((Integer)rs.getObject("crt_status"));
                cartorio.setCrtDataCadastro((Date)rs.getObject("crt_data_cadastro"));
                cartorio.setCrtUltAtualizacao((Date)rs.getObject("crt_ult_atualizacao"));
                cartorio.setFuncCodigo((Integer)rs.getObject("func_codigo"));
            }
        } catch (SQLException e) {
            throw new SQLException(CartorioDAO.class+" - Código: " + e.getErrorCode() +
                            " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            // Closing the statement also closes the ResultSet it produced, which is why rs is not
            // closed separately.
            if(ps != null) {
                ps.close();
                ps = null;
            }
        }
        return cartorio;
    }
	
    /**
    * Gera a coleção de Cartorio.
    * @return List de Cartorio
    * @throws SQLException
    */
    public List<Cartorio> getColecao() throws SQLException {
        // One variable reused across rows; a new Cartorio is created for each row before it is
        // added, so the list entries are distinct objects.
        Cartorio cartorio = null;
        // No WHERE or ORDER BY, so every row is returned in whatever order the database produces.
        String sql = "SELECT " +
                           "crt_codigo, " +
                           "crt_nome, " +
                           "crt_telefone, " +
                           "ceploc_codigo, " +
                           "crt_cep, " +
                           "cepbai_codigo, " +
                           "crt_complemento, " +
                           "crt_nro, " +
                           "crt_status, " +
                           "crt_data_cadastro, " +
                           "crt_ult_atualizacao, " +
                           "func_codigo " +
                     "FROM cartorio ";
                     
        PreparedStatement ps = null;      
        // Created before the query so an empty table yields an empty list, never null.
        ArrayList<Cartorio> colec = new ArrayList<Cartorio>();      
        try {
            ps = conn.prepareStatement(sql);

            ResultSet rs = ps.executeQuery();
            while(rs.next()) {
                cartorio = new Cartorio();
                cartorio.setCrtCodigo((Integer)rs.getObject("crt_codigo"));
                cartorio.setCrtNome((String)rs.getObject("crt_nome"));
                cartorio.setCrtTelefone((String)rs.getObject("crt_telefone"));
                cartorio.setCeplocCodigo((Integer)rs.getObject("ceploc_codigo"));
                cartorio.setCrtCep((Integer)rs.getObject("crt_cep"));
                cartorio.setCepbaiCodigo((Integer)rs.getObject("cepbai_codigo"));
                cartorio.setCrtComplemento((String)rs.getObject("crt_complemento"));
                cartorio.setCrtNro((Integer)rs.getObject("crt_nro"));
                cartorio.setCrtStatus((Integer)rs.getObject("crt_status"));
                cartorio.setCrtDataCadastro((Date)rs.getObject("crt_data_cadastro"));
                cartorio.setCrtUltAtualizacao((Date)rs.getObject("crt_ult_atualizacao"));
                cartorio.setFuncCodigo((Integer)rs.getObject("func_codigo"));
                // The column mapping above matches selectPK field for field; a change to one copy
                // must be repeated in the other.
                colec.add(cartorio);
            }
        } catch (SQLException e) {
            throw new SQLException(CartorioDAO.class+" - Código: " + e.getErrorCode() +
                            " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if(ps != null) {
                ps.close();
                ps = null;
            }
        }
        return colec;
    }
	
	
	
	
}
