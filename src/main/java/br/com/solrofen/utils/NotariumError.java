/*
 * Checked exception that copies a non-null message into erro; otherwise erro stays the empty
 * string.
 */
package br.com.solrofen.utils;

public class NotariumError extends Exception {
	
	private String erro = "";
	
	public NotariumError(String str) {
		super(str);
		if( str != null )
			this.setErro(str);
	}
	
	public NotariumError() {}
	
	public String getErro() {
		return erro;
	}
	public void setErro(String erro) {
		this.erro = erro;
	}

}
