package br.com.solrofen.dao.web;

/**
 * @description Classe Java que representa a tabela: papel
 * @package br.com.solrofen.dao.web
 * @file Papel.java
 */

public class Papel {

	/** 
	 * 	Coluna:			pap_codigo 
	 * 	Tipo:			integer 
	 */	
	private Integer papCodigo;	
	
	/** 
	 * 	Coluna:			pap_descri 
	 * 	Tipo:			text 
	 */	
	private String papDescri;	

	public Papel() {
	}
	
	/**
	* Set pap_codigo
	*/	
	public void setPapCodigo(Integer papCodigo) {
		this.papCodigo = papCodigo;
	}
	
	/**
	* Get pap_codigo
	*/	
	public Integer getPapCodigo() {
		return this.papCodigo;
	}
	
	/**
	* Set pap_descri
	*/	
	public void setPapDescri(String papDescri) {
		this.papDescri = papDescri;
	}
	
	/**
	* Get pap_descri
	*/	
	public String getPapDescri() {
		return this.papDescri;
	}

	/**
	 * Every instance hashes to 0, and -1 is never returned. With no equals override, HashSet and
	 * HashMap still treat each instance as distinct.
	 */
	public int hashCode() {
		int ret = -1;
		try {
			ret = 0;
		} catch (Exception e) {
		}
		return ret;
	}
}
