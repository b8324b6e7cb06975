/*
 * Holds one record as seven nullable boxed fields with plain getters and setters that neither
 * validate nor copy their arguments, so the Date given to setDetserDatcad is kept by reference.
 */
package br.com.solrofen.dao.web;

public class Detalheservico  {

	private Integer detserCodigo;
	private Integer solserCodigo;
	private Integer statusCodigo;
	private String detserDescri;
	private java.util.Date detserDatcad;
	private Double detserValor;
	private Integer funcCodigo;

	public void setDetserCodigo(Integer detserCodigo) {
		this.detserCodigo = detserCodigo;
	}
	public Integer getDetserCodigo() {
		return detserCodigo;
	}

	public void setSolserCodigo(Integer solserCodigo) {
		this.solserCodigo = solserCodigo;
	}
	public Integer getSolserCodigo() {
		return solserCodigo;
	}

	public void setStatusCodigo(Integer statusCodigo) {
		this.statusCodigo = statusCodigo;
	}
	public Integer getStatusCodigo() {
		return statusCodigo;
	}

	public void setDetserDescri(String detserDescri) {
		this.detserDescri = detserDescri;
	}
	public String getDetserDescri() {
		return detserDescri;
	}

	public void setDetserDatcad(java.util.Date detserDatcad) {
		this.detserDatcad = detserDatcad;
	}
	public java.util.Date getDetserDatcad() {
		return detserDatcad;
	}

	public void setDetserValor(Double detserValor) {
		this.detserValor = detserValor;
	}
	public Double getDetserValor() {
		return detserValor;
	}

	public void setFuncCodigo(Integer funcCodigo) {
		this.funcCodigo = funcCodigo;
	}
	public Integer getFuncCodigo() {
		return funcCodigo;
	}

	/**
	 * Returns 0 for every instance: the try sets ret to 0 and nothing in it can throw, so the -1
	 * default and the empty catch are never reached.
	 */
	@Override
	public int hashCode() {
		int ret = -1;
		try {
			ret = 0;
		}
		catch(Exception e) {
		}
		return ret;
	}
}
