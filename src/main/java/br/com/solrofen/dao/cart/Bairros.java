package br.com.solrofen.dao.cart;

/**
 *<p>Bairros - Representa uma entidade</p>
 *
 *
 */
public class Bairros {

    private Integer cepbaiCodigo;

    private String cepbaiExtenso;

    private String cepbaiLoc;

    private String cepbaiAbrev;

    private Integer ufCodigo;

   /**
    * Seta o código do bairro
    * 
    * @param cepbaiCodigo
    */
    public void setCepbaiCodigo (Integer cepbaiCodigo) {
        this.cepbaiCodigo = cepbaiCodigo;
    }

   /**
    * Obtem o código do bairro
    * 
    * @return Código do bairro
    */
    public Integer getCepbaiCodigo () {
        return this.cepbaiCodigo;
    }

   /**
    * Seta o nome do bairro
    * 
    * @param cepbaiExtenso
    */
    public void setCepbaiExtenso (String cepbaiExtenso) {
        this.cepbaiExtenso = cepbaiExtenso;
    }

   /**
    * Obtem o nome do bairro
    * 
    * @return Nome do bairro
    */
    public String getCepbaiExtenso () {
        return this.cepbaiExtenso;
    }

   /**
    * Seta a localidade do bairro
    * 
    * @param cepbaiLoc
    * 
    */
    public void setCepbaiLoc (String cepbaiLoc) {
        this.cepbaiLoc = cepbaiLoc;
    }

   /**
    * Obtem a localidade do bairro
    * 
    * @return Localidade do bairro
    */
	public String getCepbaiLoc () {
        return this.cepbaiLoc;
    }

   /**
    * Seta a abreviação do bairro
    * 
    * @param cepbaiAbrev
    */
    public void setCepbaiAbrev (String cepbaiAbrev) {
        this.cepbaiAbrev = cepbaiAbrev;
    }

   /**
    * Obtem a abreviação do bairro
    * 
    * @return Abreviação do bairro
    */
	public String getCepbaiAbrev () {
        return this.cepbaiAbrev;
    }

   /**
    * Seta o código da unidade da federação
    * 
    * @param ufCodigo
    */
	public void setUfCodigo (Integer ufCodigo) {
        this.ufCodigo = ufCodigo;
    }

   /**
    * Obtem o código da unidade da federação
    * 
    * @return Código UF
    */
    public Integer getUfCodigo () {
        return this.ufCodigo;
    }

	/** 
	 * @see java.lang.Object#equals(java.lang.Object) equals
	 * 
	 * Compara dois objetos através da chave primária
	 *  
	 * @param obj Objeto para ser comparado
	 * 
	 * @return True se os objetos forem iguais, ou False se não forem iguais
	 */
    @Override
    public boolean equals(Object obj) {
        boolean ret = false;

        // Anything thrown inside the check is swallowed, and the result stays false.
        try {
            if ((obj != null) && (obj instanceof Bairros)) {
                Bairros outro = (Bairros)obj;

                // The key is cepbai_codigo with cepbai_loc, compared by value.
                if (java.util.Objects.equals(this.cepbaiCodigo, outro.cepbaiCodigo)
                        && java.util.Objects.equals(this.cepbaiLoc, outro.cepbaiLoc)) {
                    ret = true;
                }
            }
        } catch(Exception e){}

        return ret;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(cepbaiCodigo, cepbaiLoc);
    }
}
