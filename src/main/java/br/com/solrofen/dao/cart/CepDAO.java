/*
 * Reads address records from the cep table over a caller-supplied JDBC Connection, either by a
 * partial name within a locality or by postal code, returning each row as a Cep bean in a list.
 * Both methods follow the same sequence: prepare, bind, read every row, then close in finally.
 * Both wrap failures in a new SQLException carrying the error code, SQLState and message, and
 * leave the connection open.
 */
package br.com.solrofen.dao.cart;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CepDAO {

    
    private Connection conn = null;

    
    public CepDAO(Connection conn) {
        this.conn = conn;
    }
    
    /**
     * Joins cep to tipos_de_logradouros on ceptip_codigo = ceplog_tipo and matches the type name,
     * a space and the street name, upper-cased on both sides, against nome as a LIKE pattern. nome
     * is not wrapped in wildcards, so the caller must supply any % itself; for example '%flores%'
     * becomes '%FLORES%' and matches a concatenation such as 'RUA DAS FLORES'. At most 10 rows
     * come back, with no ORDER BY deciding which.
     */
    public List<Cep> getLogradouroByNomeLocalidade(String nome, Integer loccodigo) throws SQLException {
        Cep cep = null;
        String sql = "select " +
                        " ceplog_codigo, "+
                        " tipo.ceptip_nome || ' ' || cep.ceplog_nome as ceplog_nome, "+
                        " ceplog_cep,"+
                        " ceplog_bai, "+
                        " ceplog_uf,"+
                        " ceplog_tipo,"+
                        " ceplog_loc "+
                        " from "+ 
                        " cep," +
                        " tipos_de_logradouros tipo "+
                        " where Upper(tipo.ceptip_nome || ' ' || cep.ceplog_nome) like Upper(?)"+ 
                        " and ceplog_loc = ?" +
                        " and "+
                        " tipo.ceptip_codigo = ceplog_tipo"+
                        " limit 10 ";
        PreparedStatement ps = null;
        ArrayList<Cep> colec = new ArrayList<Cep>();

        try {
            ps = conn.prepareStatement(sql);

            int idx = 0;
            idx += 1; ps.setObject(idx, nome);
            idx += 1; ps.setObject(idx, loccodigo);

            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                cep = new Cep();
                cep.setCeplogCodigo((Integer) rs.getObject("ceplog_codigo"));
                // Here ceplog_nome is the concatenated alias from the SELECT, so the bean holds
                // the type name plus the street name, unlike in getCep.
                cep.setCeplogNome((String) rs.getObject("ceplog_nome"));
                cep.setCeplogCep((Integer) rs.getObject("ceplog_cep"));
                cep.setCeplogBai((Integer) rs.getObject("ceplog_bai"));
                cep.setCeplogUf((Integer) rs.getObject("ceplog_uf"));
                cep.setCeplogTipo((String) rs.getObject("ceplog_tipo"));
                cep.setCeplogLoc((Integer) rs.getObject("ceplog_loc"));
                colec.add(cep);
            }
        } catch (SQLException e) {
            throw new SQLException(CepDAO.class + " - Código: " + e.getErrorCode()
                    + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
        return colec;

    }
    
    /**
     * Selects all columns of rows whose ceplog_cep equals the given string, bound as is with
     * setObject; several rows can share a code, so a list is returned, empty when none match.
     */
    public List<Cep> getCep(String ceps) throws SQLException {
        Cep cep = null;
        String sql = "select * "+
                        " from "+ 
                        "cep "+
                        " where ceplog_cep = ? ";
        PreparedStatement ps = null;
        ArrayList<Cep> colec = new ArrayList<Cep>();

        try {
            ps = conn.prepareStatement(sql);

            int idx = 0;
            idx += 1; ps.setObject(idx, ceps);

            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                cep = new Cep();
                cep.setCeplogCodigo((Integer) rs.getObject("ceplog_codigo"));
                cep.setCeplogNome((String) rs.getObject("ceplog_nome"));
                cep.setCeplogCep((Integer) rs.getObject("ceplog_cep"));
                cep.setCeplogBai((Integer) rs.getObject("ceplog_bai"));
                cep.setCeplogUf((Integer) rs.getObject("ceplog_uf"));
                cep.setCeplogTipo((String) rs.getObject("ceplog_tipo"));
                cep.setCeplogLoc((Integer) rs.getObject("ceplog_loc"));
                colec.add(cep);
            }
        } catch (SQLException e) {
            throw new SQLException(CepDAO.class + " - Código: " + e.getErrorCode()
                    + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
        return colec;

    }

}
