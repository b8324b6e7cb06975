package br.com.solrofen.dao.web;

/**
 * DTO para tabela status.
 * 
 */
public class Status {

	/** Campo statusCodigo */
	private Integer statusCodigo;
	/** Campo statusDescri */
	private String statusDescri;

	/**
	 * Set status_codigo
	 * @param statusCodigo the status_codigo to set
	 */
	public void setStatusCodigo(Integer statusCodigo) {
		this.statusCodigo = statusCodigo;
	}

	/**
	 * Get status_codigo
	 * @return the status_codigo
	 */
	public Integer getStatusCodigo() {
		return statusCodigo;
	}

	/**
	 * Set status_descri
	 * @param statusDescri the status_descri to set
	 */
	public void setStatusDescri(String statusDescri) {
		this.statusDescri = statusDescri;
	}

	/**
	 * Get status_descri
	 * @return the status_descri
	 */
	public String getStatusDescri() {
		return statusDescri;
	}

	/**
	 * Every instance hashes to 0, so all share one hash bucket. Equals is not overridden, so
	 * identity still decides equality.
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
