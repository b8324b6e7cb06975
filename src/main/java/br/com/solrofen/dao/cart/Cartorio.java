/*
 * Holds one row of the cartorio table as a mutable bean whose twelve fields map one to one onto
 * the columns named in their comments. CartorioDAO copies values in and out of it through the
 * setters and getters. Every field is a wrapper type or String, so any of them can be null. The
 * two Date fields are java.sql.Date, the type CartorioDAO casts the date columns to when reading.
 */
package br.com.solrofen.dao.cart;

import java.sql.Date;

public class Cartorio {
    /**
     *  crt_codigo 
     */
    private Integer crtCodigo;
    /**
     *  crt_nome 
     */
    private String crtNome;
    /**
     *  crt_telefone 
     */
    private String crtTelefone;
    /**
     *  ceploc_codigo 
     */
    private Integer ceplocCodigo;
    /**
     *  crt_cep 
     */
    private Integer crtCep;
    /**
     *  cepbai_codigo 
     */
    private Integer cepbaiCodigo;
    /**
     *  crt_complemento 
     */
    private String crtComplemento;
    /**
     *  crt_nro 
     */
    private Integer crtNro;
    /**
     *  crt_status 
     */
    private Integer crtStatus;
    /**
     *  crt_data_cadastro 
     */
    private Date crtDataCadastro;
    /**
     *  crt_ult_atualizacao 
     */
    private Date crtUltAtualizacao;
    /**
     *  func_codigo 
     */
    private Integer funcCodigo;
    
    /**
     * Leaves every field null; CartorioDAO fills them through the setters right after creating the
     * object.
     */
    public Cartorio() {
    }
    
    // ----------------------------------------------------------------------
    // Set & Get
    // ----------------------------------------------------------------------

    public void setCrtCodigo(Integer crtcodigo) {
        // Plain assignment with no validation; crtCodigo is the value CartorioDAO uses as the key
        // in its update, delete and selectPK queries.
        crtCodigo = crtcodigo;
    }

    public Integer getCrtCodigo() {
        return crtCodigo;
    }
    
    public void setCrtNome(String crtnome) {
        crtNome = crtnome;
    }

    public String getCrtNome() {
        return crtNome;
    }
    
    public void setCrtTelefone(String crttelefone) {
        crtTelefone = crttelefone;
    }

    public String getCrtTelefone() {
        return crtTelefone;
    }
    
    public void setCeplocCodigo(Integer ceploccodigo) {
        ceplocCodigo = ceploccodigo;
    }

    public Integer getCeplocCodigo() {
        return ceplocCodigo;
    }
    
    public void setCrtCep(Integer crtcep) {
        crtCep = crtcep;
    }

    public Integer getCrtCep() {
        return crtCep;
    }
    
    public void setCepbaiCodigo(Integer cepbaicodigo) {
        cepbaiCodigo = cepbaicodigo;
    }

    public Integer getCepbaiCodigo() {
        return cepbaiCodigo;
    }
    
    public void setCrtComplemento(String crtcomplemento) {
        crtComplemento = crtcomplemento;
    }

    public String getCrtComplemento() {
        return crtComplemento;
    }
    
    public void setCrtNro(Integer crtnro) {
        crtNro = crtnro;
    }

    public Integer getCrtNro() {
        return crtNro;
    }
    
    public void setCrtStatus(Integer crtstatus) {
        crtStatus = crtstatus;
    }

    public Integer getCrtStatus() {
        return crtStatus;
    }
    
    public void setCrtDataCadastro(Date crtdatacadastro) {
        crtDataCadastro = crtdatacadastro;
    }

    public Date getCrtDataCadastro() {
        return crtDataCadastro;
    }
    
    public void setCrtUltAtualizacao(Date crtultatualizacao) {
        crtUltAtualizacao = crtultatualizacao;
    }

    public Date getCrtUltAtualizacao() {
        return crtUltAtualizacao;
    }
    
    public void setFuncCodigo(Integer funccodigo) {
        funcCodigo = funccodigo;
    }

    public Integer getFuncCodigo() {
        return funcCodigo;
    }
    
    
    // ----------------------------------------------------------------------
    // hashCode
    // ----------------------------------------------------------------------

    @Override
    public int hashCode() {
        // The result is 0 for every instance, because the assignment in the try block cannot throw
        // and so the -1 start value is always replaced.
        int ret = -1;
        try {
            ret = 0;
        } catch (Exception e) {
            /* Nao faz nada */
        }
        // Because equals is not overridden, equality remains object identity, and a constant hash
        // stays consistent with it while placing all instances in one hash bucket.
        return ret;
    }
}
