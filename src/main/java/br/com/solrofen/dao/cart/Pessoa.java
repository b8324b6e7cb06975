/*
 * Holds one person's registration data as a mutable bean: name, birth, civil status, documents,
 * address, phones, login and password strings, audit dates and a certificate as raw bytes. Most
 * members just store and return a field. Three derived getters turn stored values into display
 * text: two format dates as dd/MM/yyyy and one maps the sex code to a word. Dates are
 * java.util.Date, so java.sql.Date values read through JDBC fit in, because java.sql.Date is a
 * subclass.
 */
package br.com.solrofen.dao.cart;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Pessoa {
	private Integer pesCodigo ;
	private String pesNome;
	private Integer pesNacionalidade;
	/**
	 * getFPesDataNascto below renders this value for display.
	 */
	private Date pesDataNascto;
	private Integer pesLocalNascto;
	private Integer pesLocNascUf;
	/**
	 * getFPesSexo maps 1 and 2 to words and any other value to an empty string.
	 */
	private Integer pesSexo;
	private Integer pesEstCivil;
	private Integer pesRegBens;
	private String pesNomeConj;
	private Integer pesProfissao;
	private String pesRg;
	private Date pesRgDatExp;
	private String pesCpf;
	private String pesDocProfissao;
	private String pesPai;
	private String pesMae;
	private Integer pesEndCidade;
	private Integer pesEndBairro;
	private Integer pesEndUf;
	/**
	 * Kept as a String, so leading zeros and any punctuation survive unchanged.
	 */
	private String pesEndCep;
	private Integer pesEndNro;
	private String pesComplemento;
	private String pesTelefone1;
	private String pesTelefone2;
	/**
	 * getFPesDataCadastro renders this value for display.
	 */
	private Date pesDataCadastro;
	private Date pesUltAtualizacao;
	private Integer funcCodigo;
	private String pesObservacao;
	private String pesSobrenome;
	/**
	 * A Short, while the other code fields are Integer.
	 */
	private Short pesStatus;
	private Integer pesRgOrgEmis;
	/**
	 * A boxed Boolean, so it can hold null as well as true and false.
	 */
	private Boolean pesFic;
	private Boolean pesAtoslav;
	private String pesLogin;
	/**
	 * Stored and returned exactly as given; the bean applies no transformation to either login or
	 * password.
	 */
	private String pesSenha;
	private String pesAutonomo;
	private String pesNaturalizado;
	private String pesAposentado;
	/**
	 * The getter and setter pass the array reference itself, so a caller's later changes to the
	 * array show in the bean.
	 */
	private byte[] pesCertificado;
	
	public void setPesCodigo (Integer param)  {
		this.pesCodigo = param;
	}
	
	public Integer getPesCodigo () {
		return pesCodigo;
	}
	
	public void setPesNome (String param)  {
		this.pesNome = param;
	}
	
	public String getPesNome () {
		return pesNome;
	}
	
	public void setPesNacionalidade (Integer param)  {
		this.pesNacionalidade = param;
	}
	
	public Integer getPesNacionalidade () {
		return pesNacionalidade;
	}
	
	public void setPesDataNascto (Date param)  {
		this.pesDataNascto = param;
	}
	
	public Date getPesDataNascto () {
		return pesDataNascto;
	}
	
	   /**
	    * Formats the birth date as dd/MM/yyyy; for example, 5 March 1990 gives "05/03/1990". With
	    * a null date, format throws, and the Exception branch returns an empty string instead.
	    */
	   public String getFPesDataNascto() {
		   String result= "";
		   	try  {    	       
		   		Date dateString = getPesDataNascto();
			   	// A new formatter is built on each call, so no SimpleDateFormat instance is shared
			   	// between threads.
			   	SimpleDateFormat ft = new SimpleDateFormat ("dd/MM/yyyy");
		   	   	result = ft.format(dateString);
		   		return result;
		        }
		   	 catch (Exception e)  { //Data Invalida
		    		result = "";
				return result;
			    }
		   	 catch (Throwable e)  {
				return result;
			    }
	   }

	
	public void setPesLocalNascto (Integer param)  {
		this.pesLocalNascto = param;
	}
	
	public Integer getPesLocalNascto () {
		return pesLocalNascto;
	}
	
	public void setPesLocNascUf (Integer param)  {
		this.pesLocNascUf = param;
	}
	
	public Integer getPesLocNascUf () {
		return pesLocNascUf;
	}
	
	public void setPesSexo (Integer param)  {
		this.pesSexo = param;
	}
	
	public Integer getPesSexo () {
		return pesSexo;
	}
	
	public void setPesEstCivil (Integer param)  {
		this.pesEstCivil = param;
	}
	
	public Integer getPesEstCivil () {
		return pesEstCivil;
	}
	
	public void setPesRegBens (Integer param)  {
		this.pesRegBens = param;
	}
	
	public Integer getPesRegBens () {
		return pesRegBens;
	}
	
	public void setPesNomeConj (String param)  {
		this.pesNomeConj = param;
	}
	
	public String getPesNomeConj () {
		return pesNomeConj;
	}
	
	public void setPesProfissao (Integer param)  {
		this.pesProfissao = param;
	}
	
	public Integer getPesProfissao () {
		return pesProfissao;
	}
	
	public void setPesRg (String param)  {
		this.pesRg = param;
	}
	
	public String getPesRg () {
		return pesRg;
	}
	
	public void setPesRgDatExp (Date param)  {
		this.pesRgDatExp = param;
	}
	
	public Date getPesRgDatExp () {
		return pesRgDatExp;
	}
	
	public void setPesCpf (String param)  {
		this.pesCpf = param;
	}
	
	public String getPesCpf () {
		return pesCpf;
	}
	
	public void setPesDocProfissao (String param)  {
		this.pesDocProfissao = param;
	}
	
	public String getPesDocProfissao () {
		return pesDocProfissao;
	}
	
	public void setPesPai (String param)  {
		this.pesPai = param;
	}
	
	public String getPesPai () {
		return pesPai;
	}
	
	public void setPesMae (String param)  {
		this.pesMae = param;
	}
	
	public String getPesMae () {
		return pesMae;
	}
	
	public void setPesEndCidade (Integer param)  {
		this.pesEndCidade = param;
	}
	
	public Integer getPesEndCidade () {
		return pesEndCidade;
	}
	
	public void setPesEndBairro (Integer param)  {
		this.pesEndBairro = param;
	}
	
	public Integer getPesEndBairro () {
		return pesEndBairro;
	}
	
	public void setPesEndUf (Integer param)  {
		this.pesEndUf = param;
	}
	
	public Integer getPesEndUf () {
		return pesEndUf;
	}
	
	public void setPesEndCep (String param)  {
		this.pesEndCep = param;
	}
	
	public String getPesEndCep () {
		return pesEndCep;
	}
	
	public void setPesEndNro (Integer param)  {
		this.pesEndNro = param;
	}
	
	public Integer getPesEndNro () {
		return pesEndNro;
	}
	
	public void setPesComplemento (String param)  {
		this.pesComplemento = param;
	}
	
	public String getPesComplemento () {
		return pesComplemento;
	}
	
	public void setPesTelefone1 (String param)  {
		this.pesTelefone1 = param;
	}
	
	public String getPesTelefone1 () {
		return pesTelefone1;
	}
	
	public void setPesTelefone2 (String param)  {
		this.pesTelefone2 = param;
	}
	
	public String getPesTelefone2 () {
		return pesTelefone2;
	}
	
	public void setPesDataCadastro (Date param)  {
		this.pesDataCadastro = param;
	}
	
	public Date getPesDataCadastro () {
		return pesDataCadastro;
	}
	
	   /**
	    * Same pattern as getFPesDataNascto, applied to the registration date; a null date yields
	    * an empty string.
	    */
	   public String getFPesDataCadastro() {
		   String result= "";
		   	try  {    	       
		   		Date dateString = getPesDataCadastro();
			   	SimpleDateFormat ft = new SimpleDateFormat ("dd/MM/yyyy");
		   	   	result = ft.format(dateString);
		   		return result;
		        }
		   	 catch (Exception e)  { //Data Invalida
		    		result = "";
				return result;
			    }
		   	 catch (Throwable e)  {
				return result;
			    }
	   }
	   
	public void setPesUltAtualizacao (Date param)  {
		this.pesUltAtualizacao = param;
	}
	
	public Date getPesUltAtualizacao () {
		return pesUltAtualizacao;
	}
	
	public void setFuncCodigo (Integer param)  {
		this.funcCodigo = param;
	}
	
	public Integer getFuncCodigo () {
		return funcCodigo;
	}
	
	public void setPesObservacao (String param)  {
		this.pesObservacao = param;
	}
	
	public String getPesObservacao () {
		return pesObservacao;
	}
	
	public void setPesSobrenome (String param)  {
		this.pesSobrenome = param;
	}
	
	public String getPesSobrenome () {
		return pesSobrenome;
	}
	
	public void setPesStatus (Short param)  {
		this.pesStatus = param;
	}
	
	public Short getPesStatus () {
		return pesStatus;
	}
	
	public void setPesRgOrgEmis (Integer param)  {
		this.pesRgOrgEmis = param;
	}
	
	public Integer getPesRgOrgEmis () {
		return pesRgOrgEmis;
	}
	
	public void setPesFic (Boolean param)  {
		this.pesFic = param;
	}
	
	public Boolean getPesFic () {
		return pesFic;
	}
	
	public void setPesAtoslav (Boolean param)  {
		this.pesAtoslav = param;
	}
	
	public Boolean getPesAtoslav () {
		return pesAtoslav;
	}
	
	public void setPesLogin (String param)  {
		this.pesLogin = param;
	}
	
	public String getPesLogin () {
		return pesLogin;
	}
	
	public void setPesSenha (String param)  {
		this.pesSenha = param;
	}
	
	public String getPesSenha () {
		return pesSenha;
	}

	/**
	 * Returns 0 for every instance, because the try body cannot throw. Since equals is inherited
	 * from Object, identity equality still applies, and the constant hash stays consistent with
	 * it.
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
	
	public String getPesAutonomo() {
		return pesAutonomo;
	}

	public void setPesAutonomo(String pesAutonomo) {
		this.pesAutonomo = pesAutonomo;
	}

	public String getPesNaturalizado() {
		return pesNaturalizado;
	}

	public void setPesNaturalizado(String pesNaturalizado) {
		this.pesNaturalizado = pesNaturalizado;
	}

	public String getPesAposentado() {
		return pesAposentado;
	}

	public void setPesAposentado(String pesAposentado) {
		this.pesAposentado = pesAposentado;
	}
	
	 /**
	  * Maps 1 to "Masculino" and 2 to "Feminino"; any other code gives an empty string. Both
	  * comparisons unbox pesSexo, so a null value throws a NullPointerException.
	  */
	 public String getFPesSexo() {
		   String ret= "";
		   if (this.pesSexo == 1)
		    	ret =  "Masculino";
		   if (this.pesSexo == 2)
			   	ret =  "Feminino";
		   return ret;
	 }

	public byte[] getPesCertificado() {
		return pesCertificado;
	}

	/**
	 * Keeps the caller's array rather than a copy; see the field note.
	 */
	public void setPesCertificado(byte[] pesCertificado) {
		this.pesCertificado = pesCertificado;
	} 
	 
}
