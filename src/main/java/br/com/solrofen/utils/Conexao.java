package br.com.solrofen.utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Conexao {
	
	private Connection con;
	
	private String driver;
	private String user;
	private String pass;
	private String endereco;
	
	public Conexao() throws NotariumError {
		try {		
			driver = "org.postgresql.Driver";
			user = "DB_USER";
			pass = "DB_PASSWORD";
			endereco = System.getProperty("notarium.db.url", "jdbc:postgresql://db.notario.example:5432/cartesquema");
			Class.forName (driver);
			con = DriverManager.getConnection (endereco, user, pass);
			// Autocommit is off, so every change made through this connection takes effect only
			// after an explicit commit.
			con.setAutoCommit(false);	
		} catch (Exception e) {
			// The cause is dropped and only this message reaches the caller.
			throw new NotariumError("Não foi possivel efetuar a conexão...");
		}
	}
	
	public Connection getConexao() {
		return this.con;		
	}

	/**
	 * Chamada antes de ler um max() para gerar a chave seguinte: até o commit ou o rollback, as
	 * transações que geram chaves passam uma de cada vez e não repetem a mesma chave.
	 */
	public static void travarChaves(Connection conn) throws SQLException {
		PreparedStatement ps = conn.prepareStatement("SELECT pg_advisory_xact_lock(?)");
		try {
			ps.setInt(1, 1);
			ps.executeQuery();
		} finally {
			ps.close();
		}
	}

	/**
	 * Desfaz o que ficou sem commit e fecha a conexão de um pedido; null ou já fechada, nada faz.
	 */
	public static void fechar(Connection conn) {
		try {
			if (conn != null && !conn.isClosed()) {
				conn.rollback();
				conn.close();
			}
		} catch (SQLException e) { e.printStackTrace(); }
	}
	
	/**
	 * Runs the SQL with executeUpdate and always returns null; a failure is printed and thrown.
	 */
	public ResultSet Query(String sql) throws SQLException {
		ResultSet rs = null;
		if ( con != null ) {
			Statement s = null;
			try {
				System.out.println("Fazendo a conexao");
				s = con.createStatement ();
				System.out.println("Conectado");
				s.executeUpdate (sql);
			} 
			catch (SQLException e) { e.printStackTrace(); throw e; }
			finally { if (s != null) s.close(); }
		}
		else { System.out.println("falha de conexão - con is null"); }
		return rs;
	}
	
	/**
	 * Returns null when preparation throws, including when con is null.
	 */
	public PreparedStatement PrepareSQL(String sql) {
		PreparedStatement s = null;
		try {
			s = con.prepareStatement(sql);
		} 
		catch (Exception e) { e.printStackTrace(); }
		
		return s;
	}
}
