/*
 * Mutable holder for one atoslav row, with one field per table column plus atosPessoa and
 * atosPapel, which only the DAO's name search fills and which insert and update never write. Dates
 * are java.sql.Date as the JDBC driver returns them, and money values are Double.
 * getFAtosDatlavratura derives a display string from the lavratura date. hashCode is fixed at 0,
 * and equals is not overridden, so instances still compare by identity.
 */
package br.com.solrofen.dao.cart;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class Atoslav {

	/**
	 * Set from pes_codigo only by AtoslavDAO.getAtosLavLikeNome; other selects leave it null.
	 */
	private Integer atosPessoa;
	/**
	 * Holds the literal 'OUTORGADO' or 'OUTORGANTE' produced by the name search's union; its
	 * reader is getPapel, not getAtosPapel.
	 */
	private String  atosPapel;
	private Integer atosTipato;
	/**
	 * Together with atosLivnro and atosFlsnro this forms the row key that AtoslavDAO.update and
	 * delete match on, while selectPK searches by this field alone.
	 */
	private Integer atosCodigo;
	private String atosLivnro;
	private String atosFlsnro;
	private String atosFlsvrs;
	private Date atosDatlavratura;
	private Integer atosEscrevente;
	private Double atosValcustas;
	private String atosDescrobjeto;
	private Double atosValobj;
	private String atosArqtexto;
	private Date atosDatcad;
	private Integer atosFunccad;
	private String atosProtnro;
	private Integer atosNatureza;
	private Date atosDatRecFunrejus;
	private Double atosValRecFunrejus;
	
	
	public Atoslav () {
		
	}
	public void setAtosPessoa(Integer atosPessoa) {
		this.atosPessoa = atosPessoa;
	}
	
	public Integer getAtosPessoa() {
		return this.atosPessoa;
	}	
	
	
	public void setAtosTipato(Integer atosTipato) {
		this.atosTipato = atosTipato;
	}
	
	public Integer getAtosTipato() {
		return this.atosTipato;
	}
	
	
	
	public void setAtosCodigo(Integer atosCodigo) {
		this.atosCodigo = atosCodigo;
	}
	
	public Integer getAtosCodigo() {
		return this.atosCodigo;
	}
	
	
	
	public void setAtosLivnro(String atosLivnro) {
		this.atosLivnro = atosLivnro;
	}
	
	public String getAtosLivnro() {
		return this.atosLivnro;
	}
	
	
	
	public void setAtosFlsnro(String atosFlsnro) {
		this.atosFlsnro = atosFlsnro;
	}
	
	public String getAtosFlsnro() {
		return this.atosFlsnro;
	}
	
	
	
	public void setAtosFlsvrs(String atosFlsvrs) {
		this.atosFlsvrs = atosFlsvrs;
	}
	
	public String getAtosFlsvrs() {
		return this.atosFlsvrs;
	}
	
	
	
	public void setAtosDatlavratura(Date atosDatlavratura) {
		this.atosDatlavratura = atosDatlavratura;
	}
	
	public Date getAtosDatlavratura() {
		return this.atosDatlavratura;
	}
	
	
	
	public void setAtosEscrevente(Integer atosEscrevente) {
		this.atosEscrevente = atosEscrevente;
	}
	
	public Integer getAtosEscrevente() {
		return this.atosEscrevente;
	}
	
	
	
	public void setAtosValcustas(Double atosValcustas) {
		this.atosValcustas = atosValcustas;
	}
	
	public Double getAtosValcustas() {
		return this.atosValcustas;
	}
	
	
	
	public void setAtosDescrobjeto(String atosDescrobjeto) {
		this.atosDescrobjeto = atosDescrobjeto;
	}
	
	public String getAtosDescrobjeto() {
		return this.atosDescrobjeto;
	}
	
	
	
	public void setAtosValobj(Double atosValobj) {
		this.atosValobj = atosValobj;
	}
	
	public Double getAtosValobj() {
		return this.atosValobj;
	}
	
	
	
	public void setAtosArqtexto(String atosArqtexto) {
		this.atosArqtexto = atosArqtexto;
	}
	
	public String getAtosArqtexto() {
		return this.atosArqtexto;
	}
	
	
	
	public void setAtosDatcad(Date atosDatcad) {
		this.atosDatcad = atosDatcad;
	}
	
	public Date getAtosDatcad() {
		return this.atosDatcad;
	}
	
	
	
	public void setAtosFunccad(Integer atosFunccad) {
		this.atosFunccad = atosFunccad;
	}
	
	public Integer getAtosFunccad() {
		return this.atosFunccad;
	}
	
	
	
	public void setAtosProtnro(String atosProtnro) {
		this.atosProtnro = atosProtnro;
	}
	
	public String getAtosProtnro() {
		return this.atosProtnro;
	}
	
	
	
	public void setAtosNatureza(Integer atosNatureza) {
		this.atosNatureza = atosNatureza;
	}
	
	public Integer getAtosNatureza() {
		return this.atosNatureza;
	}
	
	public void setAtosPapel(String atosPapel) {
		this.atosPapel = atosPapel;
	}
	
	public String getPapel() {
		return this.atosPapel;
	}
	
	public void setAtosDatRecFunrejus(Date atosDatRecFunrejus) {
		this.atosDatRecFunrejus = atosDatRecFunrejus;
	}
	
	public Date getAtosDatRecFunrejus() {
		return this.atosDatRecFunrejus;
	}
	
	
	public void setAtosValRecFunrejus(Double atosValRecFunrejus) {
		this.atosValRecFunrejus = atosValRecFunrejus;
	}
	
	public Double getAtosValRecFunrejus() {
		return this.atosValRecFunrejus;
	}
	
	
	/**
	 * Formats atosDatlavratura as day/month/four-digit year, and returns "" when the date is null
	 * or formatting fails for any reason.
	 */
	public String getFAtosDatlavratura() {
		//RETORNA DAT LAVRATURA FORMATADO DD/MM/YYYY
		String result = "";
		  try {
					// java.sql.Date extends java.util.Date, so the stored value can be handed
					// straight to SimpleDateFormat.
					java.util.Date dateString = getAtosDatlavratura();
					// A new formatter is built on each call, so no formatter instance is shared
					// between callers.
					SimpleDateFormat ft = 	new SimpleDateFormat ("dd/MM/yyyy");
					result = ft.format(dateString);
			       
				  } catch (Exception e) {
					  result = "";
				  } finally {
					  // Returning from finally means any exception, caught or not, is discarded
					  // and the current value of result is returned.
					  return result;
				  }
	}
	/**
	 * The assignment inside try cannot throw, so ret always ends as 0 and every instance shares
	 * one hash value; the -1 start is never returned.
	 */
	@Override
	public int hashCode() {
		int ret = -1;	
		
		try {
			ret = 0;
		} catch (Exception e) {
	
		}
			
		return ret;
	}
	
}
