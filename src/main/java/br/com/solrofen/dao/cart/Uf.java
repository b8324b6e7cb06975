package br.com.solrofen.dao.cart;

public class Uf {
  /**
   * Chave primária da tabela
   */
   private Integer ufCodigo;
   private String ufDescricao;
   private String ufSigla;

   public void setUfCodigo(Integer ufCodigo) {
      this.ufCodigo = ufCodigo;
   }

   public Integer getUfCodigo() {
      return this.ufCodigo;
   }

   public void setUfDescricao(String ufDescricao) {
      this.ufDescricao = ufDescricao;
   }

   public String getUfDescricao() {
      return this.ufDescricao;
   }

   public void setUfSigla(String ufSigla) {
      this.ufSigla = ufSigla;
   }

   public String getUfSigla() {
      return this.ufSigla;
   }

   /**
    * Equal when both ufCodigo values are equal. descricao and sigla are not compared, and null or
    * other types give false.
    */
   @Override
   public boolean equals(Object obj) {
       boolean ret = false;
       try {
           if (obj != null && obj instanceof Uf) {
             Uf outro = (Uf) obj;
             if (java.util.Objects.equals(this.ufCodigo, outro.ufCodigo)) {
               ret = true;
             }
           }
       } catch (Exception e) {}
       return ret;
   }

}
