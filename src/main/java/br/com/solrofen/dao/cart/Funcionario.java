/*
 * Holds one record as a mutable bean whose fields map to the func_ and img_ columns named in their
 * comments: personal and address data, dates, a level, login fields and two image references.
 * Every field is a wrapper type or String and starts null. The date fields are java.sql.Date, like
 * those in Cartorio. Values go in and out only through the setters and getters, with no checks
 * between fields.
 */
package br.com.solrofen.dao.cart;

import java.sql.Date;

public class Funcionario {
    /**
     *  func_codigo 
     */
    private Integer funcCodigo;
    /**
     *  func_nome 
     */
    private String funcNome;
    /**
     *  func_funcao 
     */
    private Integer funcFuncao;
    /**
     *  func_data_admissao 
     */
    private Date funcDataAdmissao;
    /**
     *  func_data_demissao 
     */
    private Date funcDataDemissao;
    /**
     *  func_ult_atualizacao 
     */
    private Date funcUltAtualizacao;
    /**
     *  func_rua 
     */
    private String funcRua;
    /**
     *  func_cep 
     */
    private String funcCep;
    /**
     *  func_bairro 
     */
    private String funcBairro;
    /**
     *  func_cidade 
     */
    private String funcCidade;
    /**
     *  func_uf 
     */
    private String funcUf;
    /**
     *  func_telefone 
     */
    private String funcTelefone;
    /**
     *  func_pes_contato 
     */
    private String funcPesContato;
    /**
     *  func_nivel 
     */
    private Integer funcNivel;
    /**
     *  func_login 
     */
    private String funcLogin;
    /**
     *  func_senha 
     */
    private String funcSenha;
    /**
     *  func_data_nascto 
     */
    private Date funcDataNascto;
    /**
     *  img_assinatura 
     */
    private Integer imgAssinatura;
    /**
     *  img_rubrica 
     */
    private Integer imgRubrica;
    
    /**
     * Leaves every field null; there is no constructor that sets values, so callers use the
     * setters.
     */
    public Funcionario() {
    }
    
    // ----------------------------------------------------------------------
    // Set & Get
    // ----------------------------------------------------------------------

    public void setFuncCodigo(Integer funccodigo) {
        // Cartorio holds a funcCodigo field of the same name and Integer type; nothing in either
        // class checks one against the other.
        funcCodigo = funccodigo;
    }

    public Integer getFuncCodigo() {
        return funcCodigo;
    }
    
    public void setFuncNome(String funcnome) {
        funcNome = funcnome;
    }

    public String getFuncNome() {
        return funcNome;
    }
    
    public void setFuncFuncao(Integer funcfuncao) {
        funcFuncao = funcfuncao;
    }

    public Integer getFuncFuncao() {
        return funcFuncao;
    }
    
    public void setFuncDataAdmissao(Date funcdataadmissao) {
        // The date setters accept any java.sql.Date or null; nothing here compares one date field
        // with another.
        funcDataAdmissao = funcdataadmissao;
    }

    public Date getFuncDataAdmissao() {
        return funcDataAdmissao;
    }
    
    public void setFuncDataDemissao(Date funcdatademissao) {
        funcDataDemissao = funcdatademissao;
    }

    public Date getFuncDataDemissao() {
        return funcDataDemissao;
    }
    
    public void setFuncUltAtualizacao(Date funcultatualizacao) {
        funcUltAtualizacao = funcultatualizacao;
    }

    public Date getFuncUltAtualizacao() {
        return funcUltAtualizacao;
    }
    
    public void setFuncRua(String funcrua) {
        funcRua = funcrua;
    }

    public String getFuncRua() {
        return funcRua;
    }
    
    public void setFuncCep(String funccep) {
        // Unlike Cartorio, whose crtCep is an Integer, the postal code here is kept as a String,
        // so the two values are not interchangeable without conversion.
        funcCep = funccep;
    }

    public String getFuncCep() {
        return funcCep;
    }
    
    public void setFuncBairro(String funcbairro) {
        funcBairro = funcbairro;
    }

    public String getFuncBairro() {
        return funcBairro;
    }
    
    public void setFuncCidade(String funccidade) {
        funcCidade = funccidade;
    }

    public String getFuncCidade() {
        return funcCidade;
    }
    
    public void setFuncUf(String funcuf) {
        funcUf = funcuf;
    }

    public String getFuncUf() {
        return funcUf;
    }
    
    public void setFuncTelefone(String functelefone) {
        funcTelefone = functelefone;
    }

    public String getFuncTelefone() {
        return funcTelefone;
    }
    
    public void setFuncPesContato(String funcpescontato) {
        funcPesContato = funcpescontato;
    }

    public String getFuncPesContato() {
        return funcPesContato;
    }
    
    public void setFuncNivel(Integer funcnivel) {
        // Any Integer, including null, is accepted; no range is enforced here.
        funcNivel = funcnivel;
    }

    public Integer getFuncNivel() {
        return funcNivel;
    }
    
    public void setFuncLogin(String funclogin) {
        funcLogin = funclogin;
    }

    public String getFuncLogin() {
        return funcLogin;
    }
    
    public void setFuncSenha(String funcsenha) {
        // Stored and returned exactly as given, with no transformation in this class.
        funcSenha = funcsenha;
    }

    public String getFuncSenha() {
        return funcSenha;
    }
    
    public void setFuncDataNascto(Date funcdatanascto) {
        funcDataNascto = funcdatanascto;
    }

    public Date getFuncDataNascto() {
        return funcDataNascto;
    }
    
    public void setImgAssinatura(Integer imgassinatura) {
        // The two image fields hold Integer values, not image data.
        imgAssinatura = imgassinatura;
    }

    public Integer getImgAssinatura() {
        return imgAssinatura;
    }
    
    public void setImgRubrica(Integer imgrubrica) {
        imgRubrica = imgrubrica;
    }

    public Integer getImgRubrica() {
        return imgRubrica;
    }
    
    
    // ----------------------------------------------------------------------
    // hashCode
    // ----------------------------------------------------------------------

    @Override
    public int hashCode() {
        // The -1 start is always overwritten, since assigning 0 cannot throw, so every instance
        // hashes to 0.
        int ret = -1;
        try {
            ret = 0;
        } catch (Exception e) {
            /* Nao faz nada */
        }
        // equals is not overridden, so equality is object identity, and the constant hash stays
        // consistent with it.
        return ret;
    }
}
