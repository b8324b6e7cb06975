/*
 * Plain data holder for one record with a code, a type, a description, two dates and one further
 * integer. Each field is a nullable wrapper or reference, set and read only through its own setter
 * and getter, with no validation, defaults or derived values.
 */
package br.com.solrofen.dao.cart;

import java.sql.Date;

public class Natureza {
  /**
   * Chave primária da tabela (com natureza_tipo)
   */
   private Integer naturezaCodigo;
   private Integer naturezaTipo;
   private String naturezaDescricao;
   /**
    * These are java.sql.Date rather than java.util.Date, so the two dates pass straight to and
    * from JDBC date columns.
    */
   private Date naturezaDataCadastro;
   private Date naturezaUltAtualizacao;
   private Integer naturezaFunc;

   public void setNaturezaCodigo(Integer naturezaCodigo) {
      this.naturezaCodigo = naturezaCodigo;
   }
   public Integer getNaturezaCodigo() {
      return this.naturezaCodigo;
   }
   public void setNaturezaTipo(Integer naturezaTipo) {
      this.naturezaTipo = naturezaTipo;
   }
   public Integer getNaturezaTipo() {
      return this.naturezaTipo;
   }
   public void setNaturezaDescricao(String naturezaDescricao) {
      this.naturezaDescricao = naturezaDescricao;
   }
   public String getNaturezaDescricao() {
      return this.naturezaDescricao;
   }
   public void setNaturezaDataCadastro(Date naturezaDataCadastro) {
      this.naturezaDataCadastro = naturezaDataCadastro;
   }
   public Date getNaturezaDataCadastro() {
      return this.naturezaDataCadastro;
   }
   public void setNaturezaUltAtualizacao(Date naturezaUltAtualizacao) {
      this.naturezaUltAtualizacao = naturezaUltAtualizacao;
   }
   public Date getNaturezaUltAtualizacao() {
      return this.naturezaUltAtualizacao;
   }
   public void setNaturezaFunc(Integer naturezaFunc) {
      this.naturezaFunc = naturezaFunc;
   }
   public Integer getNaturezaFunc() {
      return this.naturezaFunc;
   }
}
