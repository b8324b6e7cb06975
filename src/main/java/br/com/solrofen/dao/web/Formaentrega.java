package br.com.solrofen.dao.web;

/**
 * @description Classe Java que representa a tabela: formaentrega
 * @package br.com.solrofen.dao.web
 * @file Formaentrega.java
 */

public class Formaentrega {

	/** 
	 * 	Coluna:			forent_codigo 
	 * 	Tipo:			integer 
	 */	
	private Integer forentCodigo;	
	
	/** 
	 * 	Coluna:			forent_descri 
	 * 	Tipo:			text 
	 */	
	private String forentDescri;	

	public Formaentrega() {
	}
	
	/**
	* Set forent_codigo
	*/	
	public void setForentCodigo(Integer forentCodigo) {
		this.forentCodigo = forentCodigo;
	}
	
	/**
	* Get forent_codigo
	*/	
	public Integer getForentCodigo() {
		return this.forentCodigo;
	}
	
	/**
	* Set forent_descri
	*/	
	public void setForentDescri(String forentDescri) {
		this.forentDescri = forentDescri;
	}
	
	/**
	* Get forent_descri
	*/	
	public String getForentDescri() {
		return this.forentDescri;
	}

	/**
	 * Every instance hashes to 0, because the try body cannot throw and -1 is never returned.
	 * equals is not overridden, so hashed collections still compare by identity.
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
