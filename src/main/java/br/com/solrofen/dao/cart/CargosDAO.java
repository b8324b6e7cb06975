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
 * <p>CargosDAO é uma especialização de DAO</p>
 *
 */
public class CargosDAO {
    /**
    * Conexão com o banco de dados
    */
    private Connection conn = null;

    /**
    * Instancia um objeto da classe CargosDAO
    * @param conn Conexão com o banco de dados
    */
    public CargosDAO(Connection conn) {
        // The connection is only held here. Nothing in this class closes it or ends a transaction,
        // so the caller owns both.
        this.conn = conn;
    }
  
	/**
    * Inclui um registro no banco de dados
    * @param  cargos um objeto da classe Cargos
    */
    public void insert(Cargos cargos) throws SQLException {
        String sql = "INSERT INTO cargos (cargo_codigo, cargo_descricao) VALUES (?, ?)";
        PreparedStatement ps = null;        
        try {			
			int idx = 0;
			ps = conn.prepareStatement(sql);
			ps.setObject(++idx, cargos.getCargoCodigo());
			ps.setObject(++idx, cargos.getCargoDescricao());
			ps.executeUpdate();
		} catch(SQLException e) {
            // Vendor code, SQLState and message are kept only as message text. The new exception
            // has no cause, and its own SQLState is not set.
            throw new SQLException(CargosDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
		}
    }

   /**
    * Atualiza um registro no banco de dados
    * @param  cargos um objeto da classe Cargos
    */
    public void update(Cargos cargos) throws SQLException {
        // cargo_codigo is both set and used as the key. This rewrites the description of the row
        // with the same code and cannot change the code itself.
        String sql = "UPDATE cargos SET cargo_codigo=?, cargo_descricao=? WHERE cargo_codigo=?";
        PreparedStatement ps = null;
        try {
            int idx = 0;
            ps = conn.prepareStatement(sql);
            ps.setObject(++idx, cargos.getCargoCodigo());
            ps.setObject(++idx, cargos.getCargoDescricao());
            // The third placeholder is the WHERE key, taken from the same getter as the first.
            ps.setObject(++idx, cargos.getCargoCodigo());
            ps.executeUpdate();
        } catch(SQLException e) {
            throw new SQLException(CargosDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

   /**
    * Remove um registro do banco de dados
    * @param  cargos um objeto da classe Cargos
    */
    public void delete(Cargos cargos) throws SQLException {
        // Only cargo_codigo picks the row. A null code matches nothing, and since the update count
        // is ignored, a missing row raises no error.
        String sql = "DELETE FROM cargos WHERE cargo_codigo=?";
        PreparedStatement ps = null;
        try {
            int idx = 0;
            ps = conn.prepareStatement(sql);
            ps.setObject(++idx, cargos.getCargoCodigo());
            ps.executeUpdate();
        } catch(SQLException e) {
            throw new SQLException(CargosDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

   /**
    * Seleciona um objeto com dados vindos do banco de dados
    * @param   cargoCodigo
    * @return  Um objeto da classe Cargos
    */
	public Cargos selectPK(Integer cargoCodigo) throws SQLException {
		Cargos cargos = null;
		String sql = "SELECT cargo_codigo, cargo_descricao FROM cargos WHERE cargo_codigo=?";
		PreparedStatement ps = null;

		try {
			int idx = 0;
			ps = conn.prepareStatement(sql);
			// A null code matches no row, so the method returns null. Only the first row found is
			// read.
			ps.setObject(++idx, cargoCodigo);
			ResultSet rs = ps.executeQuery();

			if (rs.next()) {
				cargos = new Cargos();
				cargos.setCargoCodigo((Integer)rs.getObject("cargo_codigo"));
                cargos.setCargoDescricao((String)rs.getObject("cargo_descricao"));
			}
		} catch(SQLException e) {
			throw new SQLException(CargosDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
		}

		return cargos;
	}

   /**
    * Coleção dados da classe Cargos do banco de dados
    * @return  Uma coleção de objetos da classe Cargos
    */
	public List<Cargos> getColecao() throws SQLException {
        Cargos cargos = null;
        String sql = "SELECT cargo_codigo, cargo_descricao FROM cargos ";
        PreparedStatement ps = null;
        List<Cargos> colec = new ArrayList<Cargos>();

        try {
            ps = conn.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();

            // There is no ORDER BY, so rows keep the database's order. An empty table gives an
            // empty list, never null.
            while (rs.next()) {
                cargos = new Cargos();
                cargos.setCargoCodigo((Integer)rs.getObject("cargo_codigo"));
                cargos.setCargoDescricao((String)rs.getObject("cargo_descricao"));
                colec.add(cargos);
            }
        } catch(SQLException e) {
            throw new SQLException(CargosDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }

        return colec;		
	}
}
