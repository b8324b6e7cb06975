/*
 * Plain data holder for a special CEP entry: code, name, numeric CEP, bairro code, UF code and
 * locality name, each reached through a getter and setter pair. It does not override equals, so
 * two instances are equal only if they are the same object.
 */
package br.com.solrofen.dao;

public class CepEspecial {

    public CepEspecial() {
    }

    private Integer cepespCodigo;

    private String cepespNome;

    /**
     * Kept as an Integer, so leading zeros of a CEP are not preserved.
     */
    private Integer cepespCep;

    private Integer cepespBai;

    private Integer ufCodigo;

    private String cepespLoc;

    public void setCepespCodigo( Integer cepespCodigo ) {
        this.cepespCodigo = cepespCodigo;
    }
    public Integer getCepespCodigo() {
        return this.cepespCodigo;
    }

    public void setCepespNome( String cepespNome ) {
        this.cepespNome = cepespNome;
    }
    public String getCepespNome() {
        return this.cepespNome;
    }

    public void setCepespCep( Integer cepespCep ) {
        this.cepespCep = cepespCep;
    }
    public Integer getCepespCep() {
        return this.cepespCep;
    }

    public void setCepespBai( Integer cepespBai ) {
        this.cepespBai = cepespBai;
    }
    public Integer getCepespBai() {
        return this.cepespBai;
    }

    public void setUfCodigo( Integer ufCodigo ) {
        this.ufCodigo = ufCodigo;
    }
    public Integer getUfCodigo() {
        return this.ufCodigo;
    }

    public void setCepespLoc( String cepespLoc ) {
        this.cepespLoc = cepespLoc;
    }
    public String getCepespLoc() {
        return this.cepespLoc;
    }
}
