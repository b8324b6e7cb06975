/*
 * Holds one stored document file: its code, raw bytes, signature bytes, MD5 and SHA strings, file
 * name, upload date and verifier string. DocumentoarquivoDAO fills and reads these fields.
 */
package br.com.solrofen.dao.web;

import java.util.Date;

public class Documentoarquivo {
    
    private Integer docCodigo;
    private byte[] assinatura;
    private byte[] docArquivo;
    private String MD5;
   private String SHA;
   private String nomeArquivo;
   private Date dataEnvio;
   private String doc_verificador;
    
    public Documentoarquivo(){
        
    }
    
    public void setDocCodigo(Integer docCodigo){
        this.docCodigo = docCodigo;
    }
    
    public Integer getDocCodigo(){
        return this.docCodigo;
    }

    /**
     * Stores the caller's array itself, without a copy, so later changes to that array show
     * through this object; getDocArquivo hands out the same stored array.
     */
    public void setDocArquivo(byte[] docArquivo){
        this.docArquivo = docArquivo;
    }

    public byte[] getDocArquivo(){
        return this.docArquivo;
    }    
    
    public void setAssinatura(byte[] assinatura){
        this.assinatura = assinatura;
    }

    public byte[] getAssinatura(){
        return this.assinatura;
    }

    public void setMD5(String md5){
        this.MD5 = md5;
    }

    public String getMD5(){
        return this.MD5;
    }
    
    public void setSHA(String sha){
        this.SHA = sha;
    }

    public String getSHA(){
        return this.SHA;
    }    
    
    public void setNomeArquivo(String nomeArq){
        this.nomeArquivo = nomeArq;
    }

    public String getNomeArquivo(){
        return this.nomeArquivo;
    }    
    
    /**
     * DocumentoarquivoDAO.insert and update ignore this value and let the database set now(); it
     * is filled only when rows are read back.
     */
    public void setDataEnvio(Date dtenv){
        this.dataEnvio = dtenv;
    }

    public Date getDataEnvio(){
        return this.dataEnvio;
    }    
    
    public void setDocverificador(String verificador){
        this.doc_verificador = verificador;
    }

    public String getDocverificador(){
        return this.doc_verificador;
    }    

    /**
     * Always yields 0: the assignment inside try cannot throw, so the -1 is never returned. With
     * equals not overridden, equality stays by identity and every instance lands in the same hash
     * bucket.
     */
    @Override
    public int hashCode() {
        int ret = -1;
        try {
            ret = 0;
        } catch (Exception ex) {
        }
        return ret;
    }

   
}
