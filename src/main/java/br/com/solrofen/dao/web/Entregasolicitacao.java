package br.com.solrofen.dao.web;

public class Entregasolicitacao {
    //atributos
	/** Declaração da variável Objeto <b>solserCodigo</b> */
	private Integer solserCodigo;
	/** Declaração da variável Objeto <b>forentCodigo</b> */
	private Integer forentCodigo;
	/** Declaração da variável Objeto <b>entsolUf</b> */
	private Integer entsolUf;
	/** Declaração da variável Objeto <b>entsolLoccodigo</b> */
	private Integer entsolLoccodigo;
	/** Declaração da variável Objeto <b>entsolCep</b> */
	private Integer entsolCep;
	/** Declaração da variável Objeto <b>entsolLogcodigo</b> */
	private Integer entsolLogcodigo;
	/** Declaração da variável Objeto <b>entsolComple</b> */
	private String entsolComple;
	/** Declaração da variável Objeto <b>entsolEmail</b> */
	private String entsolEmail;    
    
    //Construtor de classe 
    public Entregasolicitacao (){
    }
	/** Atribui valor ao variável <b>Solsercodigo</b> */
	public void setSolserCodigo( final Integer solserCodigo ) {
		this.solserCodigo = solserCodigo;
	}

	/** Obtém o conteúdo da variável <b>solserCodigo</b> */
	public Integer getSolserCodigo() {
		return this.solserCodigo;
	}
	/** Atribui valor ao variável <b>forentCodigo</b> */
	public void setForentCodigo( final Integer forentCodigo ) {
		this.forentCodigo = forentCodigo;
	}

	/** Obtém o conteúdo da variável <b>forentCodigo</b> */
	public Integer getForentCodigo() {
		return this.forentCodigo;
	}
	/** Atribui valor ao variável <b>entsolUf</b> */
	public void setEntsolUf( final Integer entsolUf ) {
		this.entsolUf = entsolUf;
	}

	/** Obtém o conteúdo da variável <b>entsolUf</b> */
	public Integer getEntsolUf() {
		return this.entsolUf;
	}
	/** Atribui valor ao variável <b>entsolLoccodigo</b> */
	public void setEntsolLoccodigo( final Integer entsolLoccodigo ) {
		this.entsolLoccodigo = entsolLoccodigo;
	}

	/** Obtém o conteúdo da variável <b>entsolLoccodigo</b> */
	public Integer getEntsolLoccodigo() {
		return this.entsolLoccodigo;
	}
	/** Atribui valor ao variável <b>entsolCep</b> */
	public void setEntsolCep( final Integer entsolCep ) {
		this.entsolCep = entsolCep;
	}

	/** Obtém o conteúdo da variável <b>entsolCep</b> */
	public Integer getEntsolCep() {
		return this.entsolCep;
	}
	/** Atribui valor ao variável <b>entsolLogcodigo</b> */
	public void setEntsolLogcodigo( final Integer entsolLogcodigo ) {
		this.entsolLogcodigo = entsolLogcodigo;
	}

	/** Obtém o conteúdo da variável <b>entsolLogcodigo</b> */
	public Integer getEntsolLogcodigo() {
		return this.entsolLogcodigo;
	}
	/** Atribui valor ao variável <b>entsolComple</b> */
	public void setEntsolComple( final String entsolComple ) {
		this.entsolComple = entsolComple;
	}

	/** Obtém o conteúdo da variável <b>entsolComple</b> */
	public String getEntsolComple() {
		return this.entsolComple;
	}
	/** Atribui valor ao variável <b>entsolEmail</b> */
	public void setEntsolEmail( final String entsolEmail ) {
		this.entsolEmail = entsolEmail;
	}

	/** Obtém o conteúdo da variável <b>entsolEmail</b> */
	public String getEntsolEmail() {
		return this.entsolEmail;
	}
        
    /** Retorna um código de dispersão fixo para o objeto */
	@Override
	public int hashCode() {
		int ret = -1;
		try {
			ret = 0;
		} catch (Exception ex) {
		}
		return ret;
	}
}
