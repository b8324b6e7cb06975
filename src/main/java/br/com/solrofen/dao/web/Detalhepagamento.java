/*
 * A plain mutable holder of five fields (detpagCodigo, solserCodigo, detpagDescri, detpagDatcad
 * and detpagValpag), each stored and returned as given by its setter and getter, with no checks.
 */
package br.com.solrofen.dao.web;

import java.util.Date;

public class Detalhepagamento {
   private Integer detpagCodigo;
   private Integer solserCodigo;
   private String detpagDescri;
   private Date detpagDatcad;
   /**
    * This is a Double, so the value is binary floating point: an amount such as 0.1 is stored as
    * its nearest double, not exactly.
    */
   private Double detpagValpag;

   public void setDetpagCodigo(Integer detpagCodigo) {
      this.detpagCodigo = detpagCodigo;
   }

   public Integer getDetpagCodigo() {
      return this.detpagCodigo;
   }

   public void setSolserCodigo(Integer solserCodigo) {
      this.solserCodigo = solserCodigo;
   }

   public Integer getSolserCodigo() {
      return this.solserCodigo;
   }

   public void setDetpagDescri(String detpagDescri) {
      this.detpagDescri = detpagDescri;
   }

   public String getDetpagDescri() {
      return this.detpagDescri;
   }

   public void setDetpagDatcad(Date detpagDatcad) {
      this.detpagDatcad = detpagDatcad;
   }

   public Date getDetpagDatcad() {
      return this.detpagDatcad;
   }

   public void setDetpagValpag(Double detpagValpag) {
      this.detpagValpag = detpagValpag;
   }

   public Double getDetpagValpag() {
      return this.detpagValpag;
   }

   @Override
   public int hashCode() {
       int ret = -1;
       try {
           // Every instance hashes to 0. Because equals is not overridden, equality is by
           // identity, and this hash stays consistent with it.
           ret = 0;
       } catch (Exception e) {}
       return ret;
   }

}
