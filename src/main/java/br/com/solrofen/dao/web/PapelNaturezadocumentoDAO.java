/*
 * Maps rows of table papel_naturezadocumento, identified by the pair natureza_codigo and
 * pap_codigo, to and from PapelNaturezadocumento objects through JDBC. Each method uses the single
 * Connection given to the constructor: it prepares a statement, binds parameters by position, runs
 * it and closes the statement in finally. The caller keeps ownership of the connection, including
 * closing it and any transaction control. Any SQLException is rethrown as a new one whose message
 * carries this class, the vendor code, the SQLState and the original text. Lookups return null or
 * an empty list when no row matches.
 */
package br.com.solrofen.dao.web;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/*
 * Tabela do PAPEL_NATUREZADOCUMENTO POJO DAO
 */

public class PapelNaturezadocumentoDAO {

    // Variável Conn
    private Connection conn = null;

    // Construtores do PAPEL_NATUREZADOCUMENTO  
    public PapelNaturezadocumentoDAO(Connection conn) {
        // The reference is stored without a null check, so a null connection only fails at the
        // first prepareStatement call; no method here closes it.
        this.conn = conn;
    }

    // Métodos do PAPEL_NATUREZADOCUMENTO
    public void insert(PapelNaturezadocumento papelNaturezadocumento) throws SQLException {

        // Declarar variáveis
        String sql = null;
        PreparedStatement ps = null;

        try {

            // Declarar de Comando
            sql = "INSERT INTO papel_naturezadocumento (natureza_codigo, pap_codigo) VALUES (?, ?)";

            // Criar o PreparedStatement
            ps = conn.prepareStatement(sql);

            // Setar os campos no PreparedStatement
            int idx = 0;
            // JDBC parameter indexes start at 1, so the pre-increment gives 1 for natureza_codigo
            // and 2 for pap_codigo, in the same order as the column list.
            ps.setObject(++idx, papelNaturezadocumento.getNaturezaCodigo());
            ps.setObject(++idx, papelNaturezadocumento.getPapCodigo());

            // Executar o PreparedStatement
            ps.executeUpdate();

        } catch (SQLException e) {
            // Only the text is carried over. Class.toString adds the "class " prefix, so a failure
            // reads "class br.com.solrofen.dao.web.PapelNaturezadocumentoDAO - Código: <code>
            // Estado: <state> Erro: <message>".
            throw new SQLException(PapelNaturezadocumentoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            // The null check covers a failure inside prepareStatement, before ps was assigned; in
            // finally the statement is released on both success and error.
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

    public void update(PapelNaturezadocumento papelNaturezadocumento) throws SQLException {

        // Declarar variáveis
        String sql = null;
        PreparedStatement ps = null;

        try {

            // Declarar o Comando
            sql = "UPDATE papel_naturezadocumento SET natureza_codigo=?, pap_codigo=? WHERE natureza_codigo=? AND pap_codigo=?";

            // Criar o PreparedStatement
            ps = conn.prepareStatement(sql);

            // Setar os campos no PreparedStatement
            int idx = 0;
            // Parameters 1 and 2 fill the SET clause and 3 and 4 fill the WHERE clause, all read
            // from the same object, so only the row whose key equals the object's current values
            // is targeted.
            ps.setObject(++idx, papelNaturezadocumento.getNaturezaCodigo());
            ps.setObject(++idx, papelNaturezadocumento.getPapCodigo());

            ps.setObject(++idx, papelNaturezadocumento.getNaturezaCodigo());
            ps.setObject(++idx, papelNaturezadocumento.getPapCodigo());

            // Executar o PereparedStatement
            ps.executeUpdate();

        } catch (SQLException e) {
            throw new SQLException(PapelNaturezadocumentoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

    public void delete(PapelNaturezadocumento papelNaturezadocumento) throws SQLException {

        // Declarar variáveis
        String sql = null;
        PreparedStatement ps = null;

        try {

            // Declarar o Comando
            sql = "DELETE FROM papel_naturezadocumento WHERE natureza_codigo=? AND pap_codigo=?";

            // Criar o PreparedStatement
            ps = conn.prepareStatement(sql);

            // Setar os campos no PreparedStatement
            int idx = 0;
            // Only rows matching both values are removed; the count from executeUpdate is ignored,
            // so a missing row raises no error.
            ps.setObject(++idx, papelNaturezadocumento.getNaturezaCodigo());
            ps.setObject(++idx, papelNaturezadocumento.getPapCodigo());

            // Executar o PereparedStatement
            ps.executeUpdate();

        } catch (SQLException e) {
            throw new SQLException(PapelNaturezadocumentoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

    // Selecionar um registro //
    public PapelNaturezadocumento selectPK(Integer naturezaCodigo, Integer papCodigo) throws SQLException {

        // Declarar variáveis
        PapelNaturezadocumento papelNaturezadocumento = null;

        String sql = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {

            // Declarar o Comando
            sql = "SELECT natureza_codigo, pap_codigo FROM papel_naturezadocumento WHERE natureza_codigo=? AND pap_codigo=?";

            // Criar o PreparedStatement
            ps = conn.prepareStatement(sql);

            // Setar os campos no PreparedStatement
            int idx = 0;
            // The binding order must follow the WHERE clause: natureza_codigo is parameter 1 and
            // pap_codigo is parameter 2.
            ps.setObject(++idx, naturezaCodigo);
            ps.setObject(++idx, papCodigo);

            // Executar o PereparedStatement
            rs = ps.executeQuery();

            // Verificar se existe registro //
            if (rs.next()) {

                // Criar o objeto //
                papelNaturezadocumento = new PapelNaturezadocumento();

                // Setar os campos //
                papelNaturezadocumento.setNaturezaCodigo((Integer) rs.getObject("natureza_codigo"));
                // The casts require the driver to return Integer for these columns; any other type
                // would throw ClassCastException, which the SQLException catch does not handle.
                papelNaturezadocumento.setPapCodigo((Integer) rs.getObject("pap_codigo"));

            }

        } catch (SQLException e) {
            throw new SQLException(PapelNaturezadocumentoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
        // Null means no row matched both values, so callers must check for it before use.
        return papelNaturezadocumento;
    }

    // Listar Registros //
    public List<PapelNaturezadocumento> getColecao() throws SQLException {

        // Declarar variáveis
        PapelNaturezadocumento papelNaturezadocumento = null;
        String sql = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        // The list is created before the query, so the method returns an empty list, never null,
        // when the table has no rows.
        List<PapelNaturezadocumento> colec = new ArrayList<PapelNaturezadocumento>();

        try {

            // Declarar o Comando
            sql = "SELECT natureza_codigo, pap_codigo FROM papel_naturezadocumento ";

            // Criar o PreparedStatement
            ps = conn.prepareStatement(sql);

            // Executar o PereparedStatement
            // Setar o resultado do PereparedStatement no objeto ResultSet
            rs = ps.executeQuery();

            // Each row gets a new object, so list entries share no state; with no ORDER BY, rows
            // come in whatever order the database returns them.
            while (rs.next()) {

                // Criar os Objetos dos Registros //
                papelNaturezadocumento = new PapelNaturezadocumento();

                // Setar os campos no Objeto //
                papelNaturezadocumento.setNaturezaCodigo((Integer) rs.getObject("natureza_codigo"));
                papelNaturezadocumento.setPapCodigo((Integer) rs.getObject("pap_codigo"));

                // Adicionar o objeto em uma Coleção //
                colec.add(papelNaturezadocumento);
            }

        } catch (SQLException e) {
            throw new SQLException(PapelNaturezadocumentoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
        return colec;
    }
}
