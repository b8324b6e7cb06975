/*
 * Reads and writes rows of web.pessoa_temp through a JDBC Connection handed in by the caller,
 * mapping the thirteen columns to and from a PessoaTemp. Every method prepares one statement,
 * binds any values by position in the order of its SQL column list, runs it, and closes the
 * statement in finally, which under JDBC also closes a ResultSet it produced. maxPesCodigo reads
 * the top code under the Conexao.travarChaves lock, with 900000 as the floor for temporary people,
 * and deletePessoasTempDocumento finds the temporary people of a document through
 * web.documento_participantes. Driver errors are rethrown as new SQLExceptions whose message
 * carries a class name, the vendor error code and the SQLState.
 */
package br.com.solrofen.dao.web;

import br.com.solrofen.utils.Conexao;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PessoaTempDAO {

    /**
     * Every method runs its statement on this one connection, so the work shares the caller's
     * session and transaction state; no method here closes it.
     */
    private Connection conn = null;

    public PessoaTempDAO(Connection conn) {
        this.conn = conn;
    }

    /**
     * Returns the highest pes_codigo in web.pessoa_temp. On an empty table max() yields SQL NULL,
     * which is replaced by the 900000 floor below. Conexao.travarChaves holds other callers until
     * this transaction ends, so they do not see the same number.
     */
    public Integer maxPesCodigo() throws SQLException {
        Integer cod = null;
        String sql = " select max(pes_codigo) as codigo from web.pessoa_temp ";
        PreparedStatement ps = null;
        try {
            // Called inside the try and before the query, so the max is read with the lock already
            // held, and an SQLException from the lock call is wrapped like a query error.
            Conexao.travarChaves(conn);
            ps = conn.prepareStatement(sql);

            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                // The cast assumes the driver maps pes_codigo to Integer; any other type throws
                // ClassCastException, which the catch below does not wrap.
                cod = (Integer) rs.getObject("codigo");
            }

        } catch (SQLException e) {
            // Only the text of the driver's exception is carried over; it is not attached as the
            // cause, so its own stack trace is not kept.
            throw new SQLException(DocumentoDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            // Closing the statement also closes the ResultSet opened on it, which is why rs is
            // never closed on its own.
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
        // Códigos de pessoas temporárias começam em 900000
        if(cod == null){
            // An empty table gives 900000, so a code taken as max + 1 is 900001, just above the
            // strict > 900000 bound in deletePessoasTempDocumento. The floor is applied only to
            // NULL, so a table holding only codes below 900000 returns that lower max.
            cod = new Integer("900000");
        }    
        return cod;
    }

    /**
     * pes_codigo is not generated here; the caller must set it on the object first. The ++idx
     * sequence has to follow the column list exactly, so adding or moving a column means changing
     * the SQL and the binds together.
     */
    public void insert(PessoaTemp pessoaTemp) throws SQLException {
        String sql = "INSERT INTO web.pessoa_temp (pes_codigo, pes_nome, pes_data_nascto, pes_sexo, pes_rg, pes_cpf, pes_mae, pes_pai, pes_telefone1, pes_loccodigo, pes_ufcodigo, pes_logcodigo, pes_endcomple) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);

            int idx = 0;
            ps.setObject(++idx, pessoaTemp.getPesCodigo());
            ps.setObject(++idx, pessoaTemp.getPesNome());
            // setDate binds the birth date as an SQL DATE; the other fields go through setObject,
            // which leaves the SQL type to the driver from the Java type.
            ps.setDate(++idx, pessoaTemp.getPesDataNascto());
            ps.setObject(++idx, pessoaTemp.getPesSexo());
            ps.setObject(++idx, pessoaTemp.getPesRg());
            ps.setObject(++idx, pessoaTemp.getPesCpf());
            ps.setObject(++idx, pessoaTemp.getPesMae());
            ps.setObject(++idx, pessoaTemp.getPesPai());
            ps.setObject(++idx, pessoaTemp.getPesTelefone1());
            ps.setObject(++idx, pessoaTemp.getPesLoccodigo());
            ps.setObject(++idx, pessoaTemp.getPesUfcodigo());
            ps.setObject(++idx, pessoaTemp.getPesLogcodigo());
            ps.setObject(++idx, pessoaTemp.getPesEndcomple());

            // The row count is ignored; a clash on pes_codigo shows up only as the database's
            // SQLException, wrapped below.
            ps.executeUpdate();
        } catch (SQLException e) {
            throw new SQLException(PessoaTempDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

    /**
     * Rewrites all thirteen columns of the row whose pes_codigo equals the object's code. Both the
     * SET and WHERE slots for pes_codigo take the same getter, so the key never changes through
     * this method, and when no row matches nothing is written and no error is raised.
     */
    public void update(PessoaTemp pessoaTemp) throws SQLException {
        String sql = "UPDATE web.pessoa_temp SET "
                + "pes_codigo=?, "
                + "pes_nome=?, "
                + "pes_data_nascto=?, "
                + "pes_sexo=?, "
                + "pes_rg=?, "
                + "pes_cpf=?, "
                + "pes_mae=?, "
                + "pes_pai=?, "
                + "pes_telefone1=?, "
                + "pes_loccodigo=?, "
                + "pes_ufcodigo=?, "
                + "pes_logcodigo=?, "
                + "pes_endcomple=? "

                + "WHERE pes_codigo=?";
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);

            int idx = 0;
            ps.setObject(++idx, pessoaTemp.getPesCodigo());
            ps.setObject(++idx, pessoaTemp.getPesNome());
            ps.setObject(++idx, pessoaTemp.getPesDataNascto());
            ps.setObject(++idx, pessoaTemp.getPesSexo());
            ps.setObject(++idx, pessoaTemp.getPesRg());
            ps.setObject(++idx, pessoaTemp.getPesCpf());
            ps.setObject(++idx, pessoaTemp.getPesMae());
            ps.setObject(++idx, pessoaTemp.getPesPai());
            ps.setObject(++idx, pessoaTemp.getPesTelefone1());
            ps.setObject(++idx, pessoaTemp.getPesLoccodigo());
            ps.setObject(++idx, pessoaTemp.getPesUfcodigo());
            ps.setObject(++idx, pessoaTemp.getPesLogcodigo());
            ps.setObject(++idx, pessoaTemp.getPesEndcomple());

            // Fourteenth parameter, the WHERE key, bound after the thirteen SET values to match
            // the placeholder order.
            ps.setObject(++idx, pessoaTemp.getPesCodigo());
            ps.executeUpdate();
        } catch (SQLException e) {
            throw new SQLException(PessoaTempDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

    /**
     * Only getPesCodigo is read from the argument; rows with that code are removed, and a code
     * with no row is not reported.
     */
    public void delete(PessoaTemp pessoaTemp) throws SQLException {
        String sql = "DELETE FROM pessoa_temp WHERE pes_codigo=?";
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);

            int idx = 0;
            ps.setObject(++idx, pessoaTemp.getPesCodigo());
            ps.executeUpdate();
        } catch (SQLException e) {
            throw new SQLException(PessoaTempDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

    /**
     * Removes the temporary people a document lists as participants, keeping only codes strictly
     * above 900000. Example: if document 7 lists participants 15 and 900003, only pessoa_temp
     * 900003 is deleted, and a participant coded exactly 900000 is kept. The participant rows
     * stay, and the subquery reads them, so this must run before those rows are deleted or it
     * matches nothing.
     */
    public void deletePessoasTempDocumento(Integer doccodigo) throws SQLException {
        String sql = "delete from web.pessoa_temp where pes_codigo in (select pes_codigo from web.documento_participantes where doc_codigo = ? and pes_codigo > 900000)";
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);

            int idx = 0;
            ps.setObject(++idx, doccodigo);
            ps.executeUpdate();
        } catch (SQLException e) {
            throw new SQLException(PessoaTempDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }
    
    /**
     * Returns null when no row has this code, otherwise the one row read, mapped column by column.
     * The casts expect Integer, String and java.sql.Date from the driver; any other mapping throws
     * ClassCastException rather than a wrapped SQLException.
     */
    public PessoaTemp selectPK(Integer pesCodigo) throws SQLException {
        PessoaTemp pessoaTemp = null;
        String sql = "SELECT pes_codigo, pes_nome, pes_data_nascto, pes_sexo, pes_rg, pes_cpf, pes_mae, pes_pai, pes_telefone1, pes_loccodigo, pes_ufcodigo, pes_logcodigo, pes_endcomple FROM web.pessoa_temp WHERE pes_codigo=?";
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);

            int idx = 0;
            ps.setObject(++idx, pesCodigo);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                pessoaTemp = new PessoaTemp();
                pessoaTemp.setPesCodigo((Integer) rs.getObject("pes_codigo"));
                pessoaTemp.setPesNome((String) rs.getObject("pes_nome"));
                pessoaTemp.setPesDataNascto((Date) rs.getObject("pes_data_nascto"));
                pessoaTemp.setPesSexo((Integer) rs.getObject("pes_sexo"));
                pessoaTemp.setPesRg((String) rs.getObject("pes_rg"));
                pessoaTemp.setPesCpf((String) rs.getObject("pes_cpf"));
                pessoaTemp.setPesMae((String) rs.getObject("pes_mae"));
                pessoaTemp.setPesPai((String) rs.getObject("pes_pai"));
                pessoaTemp.setPesTelefone1((String) rs.getObject("pes_telefone1"));
                pessoaTemp.setPesLoccodigo((Integer) rs.getObject("pes_loccodigo"));
                pessoaTemp.setPesUfcodigo((Integer) rs.getObject("pes_ufcodigo"));
                pessoaTemp.setPesLogcodigo((Integer) rs.getObject("pes_logcodigo"));
                pessoaTemp.setPesEndcomple((String) rs.getObject("pes_endcomple"));
            }
        } catch (SQLException e) {
            throw new SQLException(PessoaTempDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
        return pessoaTemp;
    }

    /**
     * Loads every row, in whatever order the database returns them since there is no ORDER BY; an
     * empty table gives an empty list, never null.
     */
    public List<PessoaTemp> getColecao() throws SQLException {
        PessoaTemp pessoaTemp = null;
        String sql = "SELECT pes_codigo, pes_nome, pes_data_nascto, pes_sexo, pes_rg, pes_cpf, pes_mae, pes_pai, pes_telefone1, pes_loccodigo, pes_ufcodigo, pes_logcodigo, pes_endcomple FROM pessoa_temp ";
        PreparedStatement ps = null;
        ArrayList<PessoaTemp> colec = new ArrayList<PessoaTemp>();
        try {
            ps = conn.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();

            while (rs.next()) {
                // A new object per row is needed; reusing one instance would leave the list
                // holding the same object repeated, with the last row's values.
                pessoaTemp = new PessoaTemp();
                pessoaTemp.setPesCodigo((Integer) rs.getObject("pes_codigo"));
                pessoaTemp.setPesNome((String) rs.getObject("pes_nome"));
                pessoaTemp.setPesDataNascto((Date) rs.getObject("pes_data_nascto"));
                pessoaTemp.setPesSexo((Integer) rs.getObject("pes_sexo"));
                pessoaTemp.setPesRg((String) rs.getObject("pes_rg"));
                pessoaTemp.setPesCpf((String) rs.getObject("pes_cpf"));
                pessoaTemp.setPesMae((String) rs.getObject("pes_mae"));
                pessoaTemp.setPesPai((String) rs.getObject("pes_pai"));
                pessoaTemp.setPesTelefone1((String) rs.getObject("pes_telefone1"));
                pessoaTemp.setPesLoccodigo((Integer) rs.getObject("pes_loccodigo"));
                pessoaTemp.setPesUfcodigo((Integer) rs.getObject("pes_ufcodigo"));
                pessoaTemp.setPesLogcodigo((Integer) rs.getObject("pes_logcodigo"));
                pessoaTemp.setPesEndcomple((String) rs.getObject("pes_endcomple"));
                colec.add(pessoaTemp);
            }
        } catch (SQLException e) {
            throw new SQLException(PessoaTempDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
        return colec;
    }
}
