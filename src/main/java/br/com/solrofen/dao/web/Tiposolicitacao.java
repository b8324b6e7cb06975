package br.com.solrofen.dao.web;

/**
 * DTO para tabela tiposolicitacao
 */
public class Tiposolicitacao {

	/** Campo tipsolCodigo. */
	private Integer tipsolCodigo;
	
	/** Campo tipsolDescri. */
	private String tipsolDescri;
	
	/** campo tipsolValor */
	private Double tipsolValor;

	/**
	 * Set tipsol_codigo
	 * 
	 * @param tipsolCodigo do tipo {@link Integer}
	 */
	public void setTipsolCodigo(Integer tipsolCodigo) {
		this.tipsolCodigo = tipsolCodigo;
	}

	/**
	 * Recupera o campo.
	 * 
	 * @return tipsolCodigo
	 */
	public Integer getTipsolCodigo() {
		return tipsolCodigo;
	}
	
	/**
	 * Set Valor
	 * 
	 * @param value do tipo {@link Double}
	 */
	
	public void setTipsolValor(Double value) {
		// Null is kept as is. The DAO passes it unchanged to setObject.
		this.tipsolValor = value;
	}
	
	/**
	 * Recupera o campo.
	 * 
	 * @return Double Valor
	 */
	
	public Double getTipsolValor() {
		return tipsolValor;
	}

	/**
	 * Set tipsol_descri
	 * 
	 * @param tipsolDescri do tipo {@link String}
	 */
	public void setTipsolDescri(String tipsolDescri) {
		this.tipsolDescri = tipsolDescri;
	}

	/**
	 * Recupera o campo.
	 * 
	 * @return tipsolDescri
	 */
	public String getTipsolDescri() {
		return tipsolDescri;
	}

	/**
	 * Every instance hashes to 0, so hash-based collections put all of them in one bucket. Equals
	 * is not overridden, so identity still decides equality.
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
