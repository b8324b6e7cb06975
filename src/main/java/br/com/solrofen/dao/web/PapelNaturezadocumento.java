/*
 * Plain holder pairing a natureza code with a pap_codigo, with no database access of its own.
 */
package br.com.solrofen.dao.web;

public class PapelNaturezadocumento {

	/** 
	 * 	Tipo:			integer 
	 */	
	private Integer naturezaCodigo;	
	
	/** 
	 * 	Coluna:			pap_codigo 
	 * 	Tipo:			integer 
	 */	
	private Integer papCodigo;	

	public PapelNaturezadocumento() {
	}
	
	/**
	* Set naturezaCodigo
	*/	
	public void setNaturezaCodigo(Integer naturezaCodigo) {
		this.naturezaCodigo = naturezaCodigo;
	}
	
	/**
	* Get naturezaCodigo
	*/	
	public Integer getNaturezaCodigo() {
		return this.naturezaCodigo;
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
	 * Always returns 0, since the assignment in the try cannot throw, so every instance has the
	 * same hash code.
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
