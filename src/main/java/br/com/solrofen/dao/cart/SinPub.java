/*
 * Holds one record as a mutable bean of plain getters and setters: name, CPF, RG, status and
 * function codes, audit dates, card dates and a link to a Cartorio. The dates are java.sql.Date,
 * the type JDBC uses for SQL DATE values.
 */
package br.com.solrofen.dao.cart;

import java.sql.Date;

public class SinPub {
	private Integer sinpubCodigo;
	private String sinpubNome;
	/**
	 * crtCodigo and cartorio are set separately, and nothing in this class keeps the code in step
	 * with the linked object.
	 */
	private Integer crtCodigo;
	private Integer sinpubFuncao;
	private Integer sinpubStatus;
	private String sinpubCpf;
	private String sinpubRg;
	private Date sinpubDataCadastro;
	private Date sinpubUltAtualizacao;
	private Integer funcCodigo;
	private Date sinpubEnvioCartao;
	private Date sinpubDataValidade;
	/**
	 * Holds whatever reference the setter received; the bean neither loads nor validates it.
	 */
	private Cartorio cartorio;
	
	public void setSinpubCodigo (Integer param)  {
		this.sinpubCodigo = param;
	}
	
	public Integer getSinpubCodigo () {
		return sinpubCodigo;
	}
	
	public void setSinpubNome (String param)  {
		this.sinpubNome = param;
	}
	
	public String getSinpubNome () {
		return sinpubNome;
	}
	
	public void setCrtCodigo (Integer param)  {
		this.crtCodigo = param;
	}
	
	public Integer getCrtCodigo () {
		return crtCodigo;
	}
	
	public void setSinpubFuncao (Integer param)  {
		this.sinpubFuncao = param;
	}
	
	public Integer getSinpubFuncao () {
		return sinpubFuncao;
	}
	
	public void setSinpubStatus (Integer param)  {
		this.sinpubStatus = param;
	}
	
	public Integer getSinpubStatus () {
		return sinpubStatus;
	}
	
	public void setSinpubCpf (String param)  {
		this.sinpubCpf = param;
	}
	
	public String getSinpubCpf () {
		return sinpubCpf;
	}
	
	public void setSinpubRg (String param)  {
		this.sinpubRg = param;
	}
	
	public String getSinpubRg () {
		return sinpubRg;
	}
	
	public void setSinpubDataCadastro (Date param)  {
		this.sinpubDataCadastro = param;
	}
	
	public Date getSinpubDataCadastro () {
		return sinpubDataCadastro;
	}
	
	public void setSinpubUltAtualizacao (Date param)  {
		this.sinpubUltAtualizacao = param;
	}
	
	public Date getSinpubUltAtualizacao () {
		return sinpubUltAtualizacao;
	}
	
	public void setFuncCodigo (Integer param)  {
		this.funcCodigo = param;
	}
	
	public Integer getFuncCodigo () {
		return funcCodigo;
	}
	
	public void setSinpubEnvioCartao (Date param)  {
		this.sinpubEnvioCartao = param;
	}
	
	public Date getSinpubEnvioCartao () {
		return sinpubEnvioCartao;
	}
	
	public void setSinpubDataValidade (Date param)  {
		this.sinpubDataValidade = param;
	}
	
	public Date getSinpubDataValidade () {
		return sinpubDataValidade;
	}
	
	public void setCartorio (Cartorio param)  {
		this.cartorio = param;
	}
	
	public Cartorio getCartorio () {
		return cartorio;
	}

	/**
	 * A constant 0 for every instance, as in Pessoa. With equals inherited from Object, hash-based
	 * collections still tell instances apart by identity, but all of them land in the same bucket.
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
