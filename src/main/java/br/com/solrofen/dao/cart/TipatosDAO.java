/*
 * Reads and writes rows of the tipatos table as Tipatos objects over a connection passed in at
 * construction, which this class never commits or closes. Writes key on tipato_codigo, which the
 * caller supplies; selectPK returns one row or null, and getColecao returns every row. Each method
 * prepares its own statement and closes it in finally. Any SQLException is replaced by a new one
 * whose message holds the class, vendor code, SQL state and original text.
 */
package br.com.solrofen.dao.cart;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class TipatosDAO 
{
    private Connection conn = null;

    public TipatosDAO(Connection conn) 
    {
        this.conn = conn;
    }

    /**
     * Binds the four fields in the same order as the column list, so tipato_codigo fills the first
     * placeholder and tipato_datcad the fourth.
     */
    public void insert(Tipatos tipatos) throws SQLException 
    {
        String sql = "INSERT INTO tipatos (tipato_codigo, tipato_descricao, tipato_funccad, tipato_datcad) "
                     + "VALUES ("
                     + "?, ?, ?, ?"
                     + ")";

        PreparedStatement ps = null;

        try 
        {
            ps = conn.prepareStatement(sql);

            int idx = 0;

            idx++; ps.setObject(idx, tipatos.getTipatoCodigo());

            idx++; ps.setObject(idx, tipatos.getTipatoDescricao());

            idx++; ps.setObject(idx, tipatos.getTipatoFunccad());

            idx++; ps.setObject(idx, tipatos.getTipatoDatcad());

            ps.executeUpdate();


        } 
        catch (SQLException e) 
        {
            throw new SQLException(TipatosDAO.class +" - C\u00f3digo: " + e.getErrorCode()+ " Estado: " + e.getSQLState()+ " Erro: " + e.getMessage());
        } finally 
        {
            if (ps != null) 
            {
                ps.close(); ps = null;
            }
        }
    }

    /**
     * Rewrites the row whose tipato_codigo equals the object's code. That code feeds both the
     * first SET value and the fifth placeholder in the WHERE, so the key itself never changes. A
     * code with no row updates nothing and raises no error, as the count is not read.
     */
    public void update(Tipatos tipatos) throws SQLException 
    {
        String sql = "UPDATE tipatos SET "
                     + "tipato_codigo=?, tipato_descricao=?, tipato_funccad=?, tipato_datcad=?"
                     + " WHERE tipato_codigo=?" ;

        PreparedStatement ps = null;

        try 
        {
            ps = conn.prepareStatement(sql);

            int idx = 0;
            idx++; ps.setObject(idx, tipatos.getTipatoCodigo());
            idx++; ps.setObject(idx, tipatos.getTipatoDescricao());
            idx++; ps.setObject(idx, tipatos.getTipatoFunccad());
            idx++; ps.setObject(idx, tipatos.getTipatoDatcad());
            idx++; ps.setObject(idx, tipatos.getTipatoCodigo());

            ps.executeUpdate();


        } 
        catch (SQLException e) 
        {
            // The rethrown exception keeps the details only in its message; its own vendor code is
            // 0, its SQL state is null and it has no cause.
            throw new SQLException(TipatosDAO.class +" - C\u00f3digo: " + e.getErrorCode()+ " Estado: " + e.getSQLState()+ " Erro: " + e.getMessage());
        } finally 
        {
            if (ps != null) 
            {
                ps.close(); ps = null;
            }
        }
    }

    /**
     * Only the code is used; the other fields of tipatos are ignored, and a code that matches no
     * row deletes nothing without error.
     */
    public void delete(Tipatos tipatos) throws SQLException 
    {
        String sql = "DELETE FROM tipatos WHERE tipato_codigo=?" ;

        PreparedStatement ps = null;

        try 
        {
            ps = conn.prepareStatement(sql);

            int idx = 0;
            idx++; ps.setObject(idx, tipatos.getTipatoCodigo());

            ps.executeUpdate();


        } 
        catch (SQLException e) 
        {
            throw new SQLException(TipatosDAO.class +" - C\u00f3digo: " + e.getErrorCode()+ " Estado: " + e.getSQLState()+ " Erro: " + e.getMessage());
        } finally 
        {
            if (ps != null) 
            {
                ps.close(); ps = null;
            }
        }
    }

    /**
     * Returns a new Tipatos for the first row with the given code, or null when none matches.
     * Columns are cast by name, so the driver must return Integer, String and java.sql.Date for
     * them; a NULL column leaves its field null. The result set closes with the statement in
     * finally.
     */
    public Tipatos selectPK(Integer codigo) throws SQLException 
    {
        Tipatos tipatos = null;
    
        String sql = "SELECT "
                     + "tipato_codigo, tipato_descricao, tipato_funccad, tipato_datcad"
                     + " FROM "
                     + "tipatos"
                     + " WHERE "
                     + "tipato_codigo = ?";

    
        PreparedStatement ps = null;
    
        try 
        {
            ps = conn.prepareStatement(sql);
            
            int idx = 0;
            idx++; ps.setObject(idx, codigo);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) 
            {
               tipatos = new Tipatos();
               tipatos.setTipatoCodigo(( Integer  )rs.getObject("tipato_codigo"));
               tipatos.setTipatoDescricao(( String  )rs.getObject("tipato_descricao"));
               tipatos.setTipatoFunccad(( Integer  )rs.getObject("tipato_funccad"));
               tipatos.setTipatoDatcad(( Date  )rs.getObject("tipato_datcad"));
            }
        } 
        catch (SQLException e) 
        {
            throw new SQLException(TipatosDAO.class +" - C\u00f3digo: " + e.getErrorCode()+ " Estado: " + e.getSQLState()+ " Erro: " + e.getMessage());
        } finally 
        {
            if (ps != null) 
            {
                ps.close(); ps = null;
            }
        }
        return tipatos;
    }

    public List<Tipatos> getColecao() throws SQLException 
    {
        Tipatos tipatos = null;

        String sql = "SELECT "
                     + "tipato_codigo, tipato_descricao, tipato_funccad, tipato_datcad"
                     + " FROM "
                     + "tipatos ";

        PreparedStatement ps = null;
        ArrayList<Tipatos> colec = new ArrayList<>();

        try 
        {
            ps = conn.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            // Rows arrive in database order because the query has no ORDER BY; an empty table
            // yields an empty list, not null.
            while (rs.next()) 
            {
               tipatos = new Tipatos();
               tipatos.setTipatoCodigo(( Integer  )rs.getObject("tipato_codigo"));
               tipatos.setTipatoDescricao(( String  )rs.getObject("tipato_descricao"));
               tipatos.setTipatoFunccad(( Integer  )rs.getObject("tipato_funccad"));
               tipatos.setTipatoDatcad(( Date  )rs.getObject("tipato_datcad"));
               colec.add(tipatos);
            }
        } 
        catch (SQLException e) 
        {
            throw new SQLException(TipatosDAO.class +" - C\u00f3digo: " + e.getErrorCode()+ " Estado: " + e.getSQLState()+ " Erro: " + e.getMessage());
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
