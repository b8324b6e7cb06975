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
 * <p>CargosPkeyDAO é uma especialização de DAO</p>
 *
 */
public class CargosPkeyDAO {
    /**
    * Conexão com o banco de dados
    */
    private Connection conn = null;

    /**
    * Instancia um objeto da classe CargosPkeyDAO
    * @param conn Conexão com o banco de dados
    */
    public CargosPkeyDAO(Connection conn) {
        // The connection is only held here. Nothing in this class closes it, commits or rolls
        // back.
        this.conn = conn;
    }
  
	/**
    * Inclui um registro no banco de dados
    * @param  cargosPkey um objeto da classe CargosPkey
    */
    public void insert(CargosPkey cargosPkey) throws SQLException {
        String sql = "INSERT INTO cargos_pkey (cargo_codigo) VALUES (?)";
        PreparedStatement ps = null;        
        try {			
			int idx = 0;
			ps = conn.prepareStatement(sql);
			// This is the only placeholder, at parameter 1.
			ps.setObject(++idx, cargosPkey.getCargoCodigo());
			ps.executeUpdate();
		} catch(SQLException e) {
            // Vendor code, SQLState and message remain only in the message text. No cause is
            // attached to the new exception.
            throw new SQLException(CargosPkeyDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
		}
    }

   /**
    * Atualiza um registro no banco de dados
    * @param  cargosPkey um objeto da classe CargosPkey
    */
    public void update(CargosPkey cargosPkey) throws SQLException {
        String sql = "UPDATE cargos_pkey SET cargo_codigo=? WHERE cargo_codigo=?";
        PreparedStatement ps = null;
        try {
            int idx = 0;
            ps = conn.prepareStatement(sql);
            ps.setObject(++idx, cargosPkey.getCargoCodigo());
            ps.setObject(++idx, cargosPkey.getCargoCodigo());
            ps.executeUpdate();
        } catch(SQLException e) {
            throw new SQLException(CargosPkeyDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

   /**
    * Remove um registro do banco de dados
    * @param  cargosPkey um objeto da classe CargosPkey
    */
    public void delete(CargosPkey cargosPkey) throws SQLException {
        String sql = "DELETE FROM cargos_pkey WHERE cargo_codigo=?";
        PreparedStatement ps = null;
        try {
            int idx = 0;
            ps = conn.prepareStatement(sql);
            ps.setObject(++idx, cargosPkey.getCargoCodigo());
            ps.executeUpdate();
        } catch(SQLException e) {
            throw new SQLException(CargosPkeyDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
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
    * @return  Um objeto da classe CargosPkey
    */
	public CargosPkey selectPK(Integer cargoCodigo) throws SQLException {
		CargosPkey cargosPkey = null;
		String sql = "SELECT cargo_codigo FROM cargos_pkey WHERE cargo_codigo = ?";
		PreparedStatement ps = null;

		try {
			int idx = 0;
			ps = conn.prepareStatement(sql);
			ps.setObject(++idx, cargoCodigo);
			ResultSet rs = ps.executeQuery();

			if (rs.next()) {
				cargosPkey = new CargosPkey();
				// SQL NULL gives null. A value the driver does not return as Integer throws
				// ClassCastException.
				cargosPkey.setCargoCodigo((Integer)rs.getObject("cargo_codigo"));
			}
		} catch(SQLException e) {
			throw new SQLException(CargosPkeyDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
		} finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
		}

		return cargosPkey;
	}

   /**
    * Coleção dados da classe CargosPkey do banco de dados
    * @return  Uma coleção de objetos da classe CargosPkey
    */
	public List<CargosPkey> getColecao() throws SQLException {
        CargosPkey cargosPkey = null;
        String sql = "SELECT cargo_codigo FROM cargos_pkey ";
        PreparedStatement ps = null;
        List<CargosPkey> colec = new ArrayList<CargosPkey>();

        try {
            ps = conn.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();

            // There is no ORDER BY, so rows keep the database's order. An empty table yields an
            // empty list, never null.
            while (rs.next()) {
                cargosPkey = new CargosPkey();
                cargosPkey.setCargoCodigo((Integer)rs.getObject("cargo_codigo"));
                colec.add(cargosPkey);
            }
        } catch(SQLException e) {
            throw new SQLException(CargosPkeyDAO.class + " - Código: " + e.getErrorCode() + " Estado: " + e.getSQLState() + " Erro: " + e.getMessage());
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }

        return colec;		
	}
}
