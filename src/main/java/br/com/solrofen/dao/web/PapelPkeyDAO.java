package br.com.solrofen.dao.web;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

//============= PAPEL_PKEY ============= //
// Classe da Tabela PAPEL_PKEY DATA ACCESS OBJECT //

public class PapelPkeyDAO {

    // Variável Conn
    private Connection conn = null;

    // Construtores do PAPEL_PKEY  
    public PapelPkeyDAO(Connection conn) {
        // The connection is only stored. This class never opens, commits or closes it.
        this.conn = conn;
    }

    // Métodos do PAPEL_PKEY
    public void insert(PapelPkey papelPkey) throws SQLException {

        // Declarar variáveis //
        String sql = null;
        PreparedStatement ps = null;

        try {

            // Declarar de Comando
            sql = "INSERT INTO papel_pkey (pap_codigo) VALUES (?)";

            // Criar o PreparedStatement
            ps = conn.prepareStatement(sql);

            // Setar os campos no PreparedStatement
            int idx = 0;
            // The only parameter is pap_codigo, at index 1.
            ps.setObject(++idx, papelPkey.getPapCodigo());

            // Executar o PreparedStatement
            ps.executeUpdate();

        } catch (SQLException e) {
            // The rethrown exception keeps the vendor code, SQL state and message as text only,
            // tagged with this class. The original is not attached as its cause.
            throw new SQLException(PapelPkeyDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            // ps is null when prepareStatement failed. Otherwise the statement is closed after
            // either success or failure.
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

    public void update(PapelPkey papelPkey) throws SQLException {

        // Declarar variáveis //
        String sql = null;
        PreparedStatement ps = null;

        try {

            // Declarar o Comando
            sql = "UPDATE papel_pkey SET pap_codigo=? WHERE pap_codigo=?";

            // Criar o PreparedStatement
            ps = conn.prepareStatement(sql);

            // Setar os campos no PreparedStatement
            int idx = 0;
            ps.setObject(++idx, papelPkey.getPapCodigo());
            ps.setObject(++idx, papelPkey.getPapCodigo());

            // Executar o PereparedStatement
            ps.executeUpdate();

        } catch (SQLException e) {
            throw new SQLException(PapelPkeyDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

    public void delete(PapelPkey papelPkey) throws SQLException {

        // Declarar variáveis //
        String sql = null;
        PreparedStatement ps = null;

        try {

            // Declarar o Comando
            sql = "DELETE FROM papel_pkey WHERE pap_codigo=?";

            // Criar o PreparedStatement
            ps = conn.prepareStatement(sql);

            int idx = 0;
            ps.setObject(++idx, papelPkey.getPapCodigo());


            // Executar o PereparedStatement
            ps.executeUpdate();

        } catch (SQLException e) {
            throw new SQLException(PapelPkeyDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

    // Selecionar um registro //
    public PapelPkey selectPK(Integer papCodigo) throws SQLException {

        // Declarar variáveis
        PapelPkey papelPkey = null;

        String sql = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {

            // Declarar o Comando
            sql = "SELECT pap_codigo FROM papel_pkey WHERE pap_codigo=?";

            // Criar o PreparedStatement
            ps = conn.prepareStatement(sql);

            int idx = 0;
            ps.setObject(++idx, papCodigo);


            // Executar o PereparedStatement
            rs = ps.executeQuery();

            // Verificar se existe registro //
            if (rs.next()) {

                // Criar o objeto //
                papelPkey = new PapelPkey();

                // Setar os campos //
                papelPkey.setPapCodigo((Integer) rs.getObject("pap_codigo"));

            }

        } catch (SQLException e) {
            throw new SQLException(PapelPkeyDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
        return papelPkey;
    }

    // Listar Registros //
    public List<PapelPkey> getColecao() throws SQLException {

        // Declarar variáveis
        PapelPkey papelPkey = null;
        String sql = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<PapelPkey> colec = new ArrayList<PapelPkey>();

        try {

            // Declarar o Comando
            sql = "SELECT pap_codigo FROM papel_pkey ";

            // Criar o PreparedStatement
            ps = conn.prepareStatement(sql);

            // Executar o PereparedStatement
            // Setar o resultado do PereparedStatement no objeto ResultSet
            rs = ps.executeQuery();

            // An empty table leaves the list empty, never null.
            while (rs.next()) {

                // Criar os Objetos dos Registros //
                papelPkey = new PapelPkey();

                // Setar os campos no Objeto //
                papelPkey.setPapCodigo((Integer) rs.getObject("pap_codigo"));

                // Adicionar o objeto em uma Coleção //
                colec.add(papelPkey);
            }

        } catch (SQLException e) {
            throw new SQLException(PapelPkeyDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
        // The returned list is a fresh ArrayList owned by the caller.
        return colec;
    }
}
