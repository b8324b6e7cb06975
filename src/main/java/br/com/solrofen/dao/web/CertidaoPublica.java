/*
 * Carries one row of certidaopublica for CertidaoPublicaDAO: an Integer key, a date, the file
 * content as bytes and a verifier string, each set and returned as given.
 */
package br.com.solrofen.dao.web;

import java.util.Date;

public class CertidaoPublica {
  /**
   * Chave primária da tabela
   */
   private Integer certpubCodigo;
   private Date certpubData;
   /**
    * The setter and getter pass this array by reference with no copy, so changes the caller makes
    * to the array show through in the stored object.
    */
   private byte[] certpubArquivo;
   private String certpubVerificador;

   public Integer getCertpubCodigo() {
      return this.certpubCodigo;
   }

   public void setCertpubCodigo(Integer certpubCodigo) {
      this.certpubCodigo = certpubCodigo;
   }

   public Date getCertpubData() {
      return this.certpubData;
   }

   public void setCertpubData(Date certpubData) {
      this.certpubData = certpubData;
   }

   public byte[] getCertpubArquivo() {
      return this.certpubArquivo;
   }

   public void setCertpubArquivo(byte[] certpubArquivo) {
      this.certpubArquivo = certpubArquivo;
   }

   public String getCertpubVerificador() {
      return this.certpubVerificador;
   }

   public void setCertpubVerificador(String certpubVerificador) {
      this.certpubVerificador = certpubVerificador;
   }

}
