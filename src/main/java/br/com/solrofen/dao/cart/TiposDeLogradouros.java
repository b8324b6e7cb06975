/*
 * Holds one row of tipos_de_logradouros as four mutable fields, which TiposDeLogradourosDAO fills
 * through the setters and reads back through the getters; no field is checked or converted.
 */
package br.com.solrofen.dao.cart;

public class TiposDeLogradouros {
  /**
   * Chave primária da tabela
   */
   private String ceptipCodigo;
   private Integer ceptipLog;
   private String ceptipNome;
   private String ceptipAbrev;

   public void setCeptipCodigo(String ceptipCodigo) {
      this.ceptipCodigo = ceptipCodigo;
   }

   public String getCeptipCodigo() {
      return this.ceptipCodigo;
   }

   public void setCeptipLog(Integer ceptipLog) {
      this.ceptipLog = ceptipLog;
   }

   public Integer getCeptipLog() {
      return this.ceptipLog;
   }

   public void setCeptipNome(String ceptipNome) {
      this.ceptipNome = ceptipNome;
   }

   public String getCeptipNome() {
      return this.ceptipNome;
   }

   public void setCeptipAbrev(String ceptipAbrev) {
      this.ceptipAbrev = ceptipAbrev;
   }

   public String getCeptipAbrev() {
      return this.ceptipAbrev;
   }

   @Override
   public int hashCode() {
       // The try block cannot throw, so every instance hashes to 0. Since equals is not
       // overridden, equality stays by identity, and this constant hash still agrees with it.
       int ret = -1;
       try {
           ret = 0;
       } catch (Exception e) {}
       return ret;
   }

}
