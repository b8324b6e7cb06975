/*
 * Maps rows of the sin_pub table to SinPub objects and back, over one JDBC connection handed in at
 * construction. insert, update and delete write a single row keyed by sinpub_codigo; selectPK
 * reads one row, getColecao reads every row, and SelectSinPub and getSinPubCartorio filter through
 * joins with cartorio and localidades. Each method prepares its own statement, binds values in
 * placeholder order, and reads columns by name into a new SinPub per row. Each method closes its
 * statement in finally and replaces any SQLException with a new one whose message carries the
 * class, vendor code, SQL state and original text.
 */
package br.com.solrofen.dao.cart;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SinPubDAO 
{
    /**
     * Shared by every method and never opened, committed or closed in this class; the caller owns
     * its lifetime and transaction mode, so whether writes persist at once depends on the
     * connection's auto-commit setting.
     */
    private Connection conn = null;

    public SinPubDAO(Connection conn) 
    {
        this.conn = conn;
    }

    /**
     * Writes one row with all twelve columns taken from sinPub, including sinpub_codigo, so the
     * key comes from the caller and is not generated here. The getter order below must match the
     * column list, because parameters bind by position: the first getter fills sinpub_codigo and
     * the twelfth fills sinpub_data_validade.
     */
    public void insert(SinPub sinPub) throws SQLException 
    {
        String sql = "INSERT INTO sin_pub (sinpub_codigo, sinpub_nome, crt_codigo, sinpub_funcao, sinpub_status, sinpub_cpf, sinpub_rg, sinpub_data_cadastro, sinpub_ult_atualizacao, func_codigo, sinpub_envio_cartao, sinpub_data_validade) "
                     + "VALUES ("
                     + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?"
                     + ")";

        PreparedStatement ps = null;

        try 
        {
            ps = conn.prepareStatement(sql);

            // JDBC numbers placeholders from 1; each idx++ before a setObject moves to the next
            // one, so inserting or removing a line shifts every later binding.
            int idx = 0;
            idx++; ps.setObject(idx, sinPub.getSinpubCodigo());
            idx++; ps.setObject(idx, sinPub.getSinpubNome());
            idx++; ps.setObject(idx, sinPub.getCrtCodigo());
            idx++; ps.setObject(idx, sinPub.getSinpubFuncao());
            idx++; ps.setObject(idx, sinPub.getSinpubStatus());
            idx++; ps.setObject(idx, sinPub.getSinpubCpf());
            idx++; ps.setObject(idx, sinPub.getSinpubRg());
            idx++; ps.setObject(idx, sinPub.getSinpubDataCadastro());
            idx++; ps.setObject(idx, sinPub.getSinpubUltAtualizacao());
            idx++; ps.setObject(idx, sinPub.getFuncCodigo());
            idx++; ps.setObject(idx, sinPub.getSinpubEnvioCartao());
            idx++; ps.setObject(idx, sinPub.getSinpubDataValidade());

            ps.executeUpdate();

        } 
        catch (SQLException e) 
        {
            // The new exception is built from a message only, so its own getErrorCode() is 0, its
            // getSQLState() is null and it has no cause; the vendor code and state survive only in
            // the message text.
            throw new SQLException(SinPubDAO.class +" - C\u00f3digo: " + e.getErrorCode()+ " Estado: " + e.getSQLState()+ " Erro: " + e.getMessage());
        } finally 
        {
            if (ps != null) 
            {
                // Runs whether the statement succeeded or failed; closing the statement also
                // closes any result set it produced.
                ps.close(); ps = null;
            }
        }
    }

    /**
     * Overwrites all twelve columns of the row whose sinpub_codigo equals sinPub's code. The same
     * getter feeds both the first SET value and the WHERE, so the key cannot change here: for code
     * 7 the statement becomes SET sinpub_codigo=7, ... WHERE sinpub_codigo=7. If no row has that
     * code, nothing is updated and the method still returns normally, since the update count is
     * not read.
     */
    public void update(SinPub sinPub) throws SQLException 
    {
        String sql = "UPDATE sin_pub SET "
                     + "sinpub_codigo=?, sinpub_nome=?, crt_codigo=?, sinpub_funcao=?, sinpub_status=?, sinpub_cpf=?, sinpub_rg=?, sinpub_data_cadastro=?, sinpub_ult_atualizacao=?, func_codigo=?, sinpub_envio_cartao=?, sinpub_data_validade=?"
                     + " WHERE "
                     + "sinpub_codigo=?" ;

        PreparedStatement ps = null;

        try 
        {
            ps = conn.prepareStatement(sql);

            int idx = 0;
            idx++; ps.setObject(idx, sinPub.getSinpubCodigo());
            idx++; ps.setObject(idx, sinPub.getSinpubNome());
            idx++; ps.setObject(idx, sinPub.getCrtCodigo());
            idx++; ps.setObject(idx, sinPub.getSinpubFuncao());
            idx++; ps.setObject(idx, sinPub.getSinpubStatus());
            idx++; ps.setObject(idx, sinPub.getSinpubCpf());
            idx++; ps.setObject(idx, sinPub.getSinpubRg());
            idx++; ps.setObject(idx, sinPub.getSinpubDataCadastro());
            idx++; ps.setObject(idx, sinPub.getSinpubUltAtualizacao());
            idx++; ps.setObject(idx, sinPub.getFuncCodigo());
            idx++; ps.setObject(idx, sinPub.getSinpubEnvioCartao());
            idx++; ps.setObject(idx, sinPub.getSinpubDataValidade());

            // Thirteenth placeholder, the WHERE key; it comes after the twelve SET values because
            // parameters bind in the order they appear in the SQL text.
            idx++; ps.setObject(idx, sinPub.getSinpubCodigo());

            ps.executeUpdate();

        } 
        catch (SQLException e) 
        {
            throw new SQLException(SinPubDAO.class +" - C\u00f3digo: " + e.getErrorCode()+ " Estado: " + e.getSQLState()+ " Erro: " + e.getMessage());
        } finally 
        {
            if (ps != null) 
            {
                ps.close(); ps = null;
            }
        }
    }

    /**
     * Removes the row whose sinpub_codigo matches sinPub's code; every other field of sinPub is
     * ignored. A code that matches no row deletes nothing and raises no error.
     */
    public void delete(SinPub sinPub) throws SQLException 
    {
        String sql = "DELETE FROM sin_pub WHERE "
                     + "sinpub_codigo=?";

        PreparedStatement ps = null;

        try 
        {
            ps = conn.prepareStatement(sql);

            int idx = 0;

            idx++; ps.setObject(idx, sinPub.getSinpubCodigo());

            ps.executeUpdate();


        } 
        catch (SQLException e) 
        {
            throw new SQLException(SinPubDAO.class +" - C\u00f3digo: " + e.getErrorCode()+ " Estado: " + e.getSQLState()+ " Erro: " + e.getMessage());
        } finally 
        {
            if (ps != null) 
            {
                ps.close(); ps = null;
            }
        }
    }

    /**
     * Returns the matching row as a new SinPub, or null when no row has that code. Only the first
     * row returned is read, so if several rows shared the code the rest would be skipped. The
     * result set is closed together with the statement in finally.
     */
    public SinPub selectPK(Integer sinpubCodigo) throws SQLException 
    {
        SinPub sinPub = null;
    
        String sql = "SELECT "
                     + "sinpub_codigo, sinpub_nome, crt_codigo, sinpub_funcao, sinpub_status, sinpub_cpf, sinpub_rg, sinpub_data_cadastro, sinpub_ult_atualizacao, func_codigo, sinpub_envio_cartao, sinpub_data_validade"
                     + " FROM "
                     + "sin_pub"
                     + " WHERE "
                     + "sinpub_codigo=?";


    
        PreparedStatement ps = null;
    
        try 
        {
            ps = conn.prepareStatement(sql);

            int idx = 0;
            idx++; ps.setObject(idx, sinpubCodigo);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) 
            {
               sinPub = new SinPub();
               // Each column is read by name and cast, so the driver must return Integer for the
               // numeric columns, String for the text ones and java.sql.Date for the four dates;
               // any other type makes the cast throw ClassCastException, which the SQLException
               // handler does not catch. A NULL column leaves the matching field null.
               sinPub.setSinpubCodigo(( Integer  )rs.getObject("sinpub_codigo"));
               sinPub.setSinpubNome(( String  )rs.getObject("sinpub_nome"));
               sinPub.setCrtCodigo(( Integer  )rs.getObject("crt_codigo"));
               sinPub.setSinpubFuncao(( Integer  )rs.getObject("sinpub_funcao"));
               sinPub.setSinpubStatus(( Integer  )rs.getObject("sinpub_status"));
               sinPub.setSinpubCpf(( String  )rs.getObject("sinpub_cpf"));
               sinPub.setSinpubRg(( String  )rs.getObject("sinpub_rg"));
               sinPub.setSinpubDataCadastro(( Date  )rs.getObject("sinpub_data_cadastro"));
               sinPub.setSinpubUltAtualizacao(( Date  )rs.getObject("sinpub_ult_atualizacao"));
               sinPub.setFuncCodigo(( Integer  )rs.getObject("func_codigo"));
               sinPub.setSinpubEnvioCartao(( Date  )rs.getObject("sinpub_envio_cartao"));
               sinPub.setSinpubDataValidade(( Date  )rs.getObject("sinpub_data_validade"));
            }
        } 
        catch (SQLException e) 
        {
            throw new SQLException(SinPubDAO.class +" - C\u00f3digo: " + e.getErrorCode()+ " Estado: " + e.getSQLState()+ " Erro: " + e.getMessage());
        } finally 
        {
            if (ps != null) 
            {
                ps.close(); ps = null;
            }
        }
        return sinPub;
    }

    /**
     * Reads every row of sin_pub in whatever order the database returns them, as the query has no
     * ORDER BY. An empty table gives an empty list, never null.
     */
    public List<SinPub> getColecao() throws SQLException 
    {
        SinPub sinPub = null;

        String sql = "SELECT "
                     + "sinpub_codigo, sinpub_nome, crt_codigo, sinpub_funcao, sinpub_status, sinpub_cpf, sinpub_rg, sinpub_data_cadastro, sinpub_ult_atualizacao, func_codigo, sinpub_envio_cartao, sinpub_data_validade"
                     + " FROM "
                     + "sin_pub ";

        PreparedStatement ps = null;
        ArrayList<SinPub> colec = new ArrayList<>();

        try 
        {
            ps = conn.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) 
            {
               sinPub = new SinPub();
               sinPub.setSinpubCodigo(( Integer  )rs.getObject("sinpub_codigo"));
               sinPub.setSinpubNome(( String  )rs.getObject("sinpub_nome"));
               sinPub.setCrtCodigo(( Integer  )rs.getObject("crt_codigo"));
               sinPub.setSinpubFuncao(( Integer  )rs.getObject("sinpub_funcao"));
               sinPub.setSinpubStatus(( Integer  )rs.getObject("sinpub_status"));
               sinPub.setSinpubCpf(( String  )rs.getObject("sinpub_cpf"));
               sinPub.setSinpubRg(( String  )rs.getObject("sinpub_rg"));
               sinPub.setSinpubDataCadastro(( Date  )rs.getObject("sinpub_data_cadastro"));
               sinPub.setSinpubUltAtualizacao(( Date  )rs.getObject("sinpub_ult_atualizacao"));
               sinPub.setFuncCodigo(( Integer  )rs.getObject("func_codigo"));
               sinPub.setSinpubEnvioCartao(( Date  )rs.getObject("sinpub_envio_cartao"));
               sinPub.setSinpubDataValidade(( Date  )rs.getObject("sinpub_data_validade"));
               colec.add(sinPub);
            }
        } 
        catch (SQLException e) 
        {
            throw new SQLException(SinPubDAO.class +" - C\u00f3digo: " + e.getErrorCode()+ " Estado: " + e.getSQLState()+ " Erro: " + e.getMessage());
        } finally 
        {
            if (ps != null) 
            {
                ps.close(); ps = null;
            }
        }
        return colec;
    }
    /**
     * Filters rows by one pattern whose target depends on tipo: "0" matches the cartorio name, "1"
     * the locality name, "2" and "3" sinpub_nome. argumento is bound unchanged to a LIKE, so the
     * caller must supply any % or _ wildcards; without them the match is exact. "0", "1" and "2"
     * keep only rows with sinpub_funcao 1, and "3" only those with 3. A null tipo throws
     * NullPointerException at the first equals.
     */
    public List<SinPub> SelectSinPub(String argumento, String tipo) throws SQLException
    {
        SinPub sinPub = null;
        String   sql = "";
        // These are separate ifs, but each compares against a different literal, so at most one
        // branch assigns sql; only the values "0" to "3" set a query.
        if (tipo .equals( "0"))
        {
          // Joins each row to its cartorio and filters on cart.crt_nome; with no ORDER BY, rows
          // come back in database order, unlike the other three branches.
          sql = "SELECT sinpub_codigo, sinpub_nome, sinpub.crt_codigo, sinpub.sinpub_funcao, sinpub.sinpub_status, sinpub.sinpub_cpf, sinpub.sinpub_rg, sinpub.sinpub_data_cadastro, sinpub.sinpub_ult_atualizacao, sinpub.func_codigo, sinpub.sinpub_envio_cartao, sinpub.sinpub_data_validade FROM sin_pub sinpub, cartorio cart where sinpub.crt_codigo = cart.crt_codigo and sinpub.sinpub_funcao = 1 and cart.crt_nome like ? ";
        }
	if (tipo .equals("1") )
	{
         // Joins through cartorio to localidades and applies Upper to both the column and the
         // pattern, the only branch to do so; results sort by cartorio name, locality name, then
         // sinpub_nome.
         sql = "select sinpub.sinpub_codigo, "
                    + " sinpub.sinpub_nome, "
                    + "  sinpub.crt_codigo, "
                    + "  sinpub.sinpub_funcao, "
                    + "  sinpub.sinpub_status, "
                    + "  sinpub.sinpub_cpf, "
                    + " sinpub.sinpub_rg, "
                    + "  sinpub.sinpub_data_cadastro, "
                    + "  sinpub.sinpub_ult_atualizacao, "
                    + "  sinpub.func_codigo, "
                    + " sinpub.sinpub_envio_cartao, "
                    + "  sinpub.sinpub_data_validade" 
                    + " from sin_pub sinpub,cartorio cart,localidades loc "
                    + " where   "
                    +" Upper(loc.ceploc_nome) "
                    +" like Upper(?) and "
                    + "  cart.ceploc_codigo = loc.ceploc_codigo and "
                    + "  sinpub.crt_codigo = cart.crt_codigo and " 
                    +" sinpub.sinpub_funcao = 1 "
            	    +" order by "
            	    + " crt_nome, ceploc_nome, sinpub_nome ";
        }
        // Same joins and ordering as tipo "1", but the pattern applies to sinpub_nome as stored,
        // without Upper. The locality join supplies the ceploc_nome sort key and, being an inner
        // join, also drops rows whose cartorio has no matching locality.
        if (tipo .equals("2") )
        {
         sql = "select sinpub.sinpub_codigo, "
                    + " sinpub.sinpub_nome, "
                    + "  sinpub.crt_codigo, "
                    + "  sinpub.sinpub_funcao, "
                    + "  sinpub.sinpub_status, "
                    + "  sinpub.sinpub_cpf, "
                    + " sinpub.sinpub_rg, "
                    + "  sinpub.sinpub_data_cadastro, "
                    + "  sinpub.sinpub_ult_atualizacao, "
                    + "  sinpub.func_codigo, "
                    + " sinpub.sinpub_envio_cartao, "
                    + "  sinpub.sinpub_data_validade" 
                    + " from sin_pub sinpub,cartorio cart,localidades loc "
		    + " where  sinpub.sinpub_nome like ? " 
		    + "and sinpub.sinpub_funcao = 1 and cart.crt_codigo = sinpub.crt_codigo and"
                    +" loc.ceploc_codigo = cart.ceploc_codigo order by "
		    + "crt_nome,ceploc_nome,sinpub_nome " ;
        }
        
        // Identical to tipo "2" except that it keeps rows with sinpub_funcao 3 instead of 1.
        if (tipo .equals("3") )
         {
          sql = "select sinpub.sinpub_codigo, "
                    + " sinpub.sinpub_nome, "
                    + "  sinpub.crt_codigo, "
                    + "  sinpub.sinpub_funcao, "
                    + "  sinpub.sinpub_status, "
                    + "  sinpub.sinpub_cpf, "
                    + " sinpub.sinpub_rg, "
                    + "  sinpub.sinpub_data_cadastro, "
                    + "  sinpub.sinpub_ult_atualizacao, "
                    + "  sinpub.func_codigo, "
                    + " sinpub.sinpub_envio_cartao, "
                    + "  sinpub.sinpub_data_validade" 
                    + " from sin_pub sinpub,cartorio cart,localidades loc "
		    + " where  sinpub.sinpub_nome like ? " 
		    + "and sinpub.sinpub_funcao = 3 and cart.crt_codigo = sinpub.crt_codigo and"
                    +" loc.ceploc_codigo = cart.ceploc_codigo order by "
		    + "crt_nome,ceploc_nome,sinpub_nome " ;
        }
        
        
        PreparedStatement ps = null;
        ArrayList<SinPub> colec = new ArrayList<>();
        try 
        {
           
            // Every branch has exactly one placeholder, so the single binding below fits whichever
            // query was chosen.
            ps = conn.prepareStatement(sql);
            int idx = 0;
            idx++; ps.setObject(idx, argumento);
            ResultSet rs = ps.executeQuery();
            
            while (rs.next()) 
            {
               sinPub = new SinPub();
               sinPub.setSinpubCodigo(( Integer  )rs.getObject("sinpub_codigo"));
               sinPub.setSinpubNome(( String  )rs.getObject("sinpub_nome"));
               sinPub.setCrtCodigo(( Integer  )rs.getObject("crt_codigo"));
               sinPub.setSinpubFuncao(( Integer  )rs.getObject("sinpub_funcao"));
               sinPub.setSinpubStatus(( Integer  )rs.getObject("sinpub_status"));
               sinPub.setSinpubCpf(( String  )rs.getObject("sinpub_cpf"));
               sinPub.setSinpubRg(( String  )rs.getObject("sinpub_rg"));
               sinPub.setSinpubDataCadastro(( Date  )rs.getObject("sinpub_data_cadastro"));
               sinPub.setSinpubUltAtualizacao(( Date  )rs.getObject("sinpub_ult_atualizacao"));
               sinPub.setFuncCodigo(( Integer  )rs.getObject("func_codigo"));
               sinPub.setSinpubEnvioCartao(( Date  )rs.getObject("sinpub_envio_cartao"));
               sinPub.setSinpubDataValidade(( Date  )rs.getObject("sinpub_data_validade"));
               colec.add(sinPub);
            }
        
        }         
	 catch (SQLException e) 
        {
            throw new SQLException(SinPubDAO.class +" - C\u00f3digo: " + e.getErrorCode()+ " Estado: " + e.getSQLState()+ " Erro: " + e.getMessage());
        } finally 
        {
            if (ps != null) 
            {
                ps.close(); ps = null;
            }
        }
        return colec;
    }
    /**
     * Returns the rows whose crt_codigo equals the given code, in database order. The join with
     * cartorio keeps a row only when its cartorio exists: for code 12 it returns the sin_pub rows
     * with crt_codigo 12 if a cartorio with code 12 exists, and otherwise an empty list.
     */
    public List<SinPub> getSinPubCartorio(Integer cartorio) throws SQLException{
        
        SinPub sinPub = null;
        // sinpub.* returns the table's columns in the order the table defines them; that order
        // does not matter because the loop reads by name, but the column names the setters read
        // must exist.
        String   sql = "select sinpub.* from sin_pub sinpub,cartorio cart where cart.crt_codigo = sinpub.crt_codigo and "
                  + "cart.crt_codigo = ? ";
        
   
        
        PreparedStatement ps = null;
        ArrayList<SinPub> colec = new ArrayList<>();
        try 
        {
           
            ps = conn.prepareStatement(sql);
            int idx = 0;
            idx++; ps.setObject(idx, cartorio);
            ResultSet rs = ps.executeQuery();
            
            while (rs.next()) 
            {
               sinPub = new SinPub();
               sinPub.setSinpubCodigo(( Integer  )rs.getObject("sinpub_codigo"));
               sinPub.setSinpubNome(( String  )rs.getObject("sinpub_nome"));
               sinPub.setCrtCodigo(( Integer  )rs.getObject("crt_codigo"));
               sinPub.setSinpubFuncao(( Integer  )rs.getObject("sinpub_funcao"));
               sinPub.setSinpubStatus(( Integer  )rs.getObject("sinpub_status"));
               sinPub.setSinpubCpf(( String  )rs.getObject("sinpub_cpf"));
               sinPub.setSinpubRg(( String  )rs.getObject("sinpub_rg"));
               sinPub.setSinpubDataCadastro(( Date  )rs.getObject("sinpub_data_cadastro"));
               sinPub.setSinpubUltAtualizacao(( Date  )rs.getObject("sinpub_ult_atualizacao"));
               sinPub.setFuncCodigo(( Integer  )rs.getObject("func_codigo"));
               sinPub.setSinpubEnvioCartao(( Date  )rs.getObject("sinpub_envio_cartao"));
               sinPub.setSinpubDataValidade(( Date  )rs.getObject("sinpub_data_validade"));
               colec.add(sinPub);
            }
        
        }         
	 catch (SQLException e) 
        {
            throw new SQLException(SinPubDAO.class +" - C\u00f3digo: " + e.getErrorCode()+ " Estado: " + e.getSQLState()+ " Erro: " + e.getMessage());
        } finally 
        {
            if (ps != null) 
            {
                ps.close(); ps = null;
            }
        }
        return colec;
    }  
   
   
   
   
}
