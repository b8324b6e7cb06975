/*
 * Mutable holder pairing an act code with a document as raw bytes; hashCode returns 0 for every
 * instance, because the assignment in its try block cannot throw.
 */
package br.com.solrofen.dao.cart;

public class AtoslavDocs {

	private Integer atosCodigo;
	private byte[] atosDocumento;
	
	public AtoslavDocs() {
		
	}
	public void setAtosCodigo(Integer atosCodigo) {
		this.atosCodigo = atosCodigo;
	}
	
	public Integer getAtosCodigo() {
		return this.atosCodigo;
	}
	
	public void setAtosDocumento(byte[] atosDocumento) {
		this.atosDocumento = atosDocumento;
	}
	
	public byte[] getAtosDocumento() {
		return this.atosDocumento;
	}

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
