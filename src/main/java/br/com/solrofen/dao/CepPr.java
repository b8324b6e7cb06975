/*
 * Data holder for a street (logradouro) CEP entry: code, name, numeric CEP, bairro code, street
 * type and locality code, each with a getter and setter. Equality uses the pk field alone; none of
 * the street data takes part.
 */
package br.com.solrofen.dao;

public class CepPr {

    public CepPr() {
    }

    private Integer ceplogCodigo;

    private String ceplogNome;

    private Integer ceplogCep;

    private Integer ceplogBai;

    private String ceplogTipo;

    private Integer ceplogLoc;
    /**
     * Read only by equals; no getter or setter for it appears in this class.
     */
    private Object pk;

    public void setCeplogCodigo( Integer ceplogCodigo ) {
        this.ceplogCodigo = ceplogCodigo;
    }
    public Integer getCeplogCodigo() {
        return this.ceplogCodigo;
    }

    public void setCeplogNome( String ceplogNome ) {
        this.ceplogNome = ceplogNome;
    }
    public String getCeplogNome() {
        return this.ceplogNome;
    }

    public void setCeplogCep( Integer ceplogCep ) {
        this.ceplogCep = ceplogCep;
    }
    public Integer getCeplogCep() {
        return this.ceplogCep;
    }

    public void setCeplogBai( Integer ceplogBai ) {
        this.ceplogBai = ceplogBai;
    }
    public Integer getCeplogBai() {
        return this.ceplogBai;
    }

    public void setCeplogTipo( String ceplogTipo ) {
        this.ceplogTipo = ceplogTipo;
    }
    public String getCeplogTipo() {
        return this.ceplogTipo;
    }

    public void setCeplogLoc( Integer ceplogLoc ) {
        this.ceplogLoc = ceplogLoc;
    }
    public Integer getCeplogLoc() {
        return this.ceplogLoc;
    }

    /**
     * Returns true only when obj is a CepPr whose pk is the same reference as this one's, because
     * == compares identity rather than value. Any other object, including null, gives false.
     */
    @Override
    public boolean equals( Object obj ) {
        boolean ret = false;
        try {
            if( ( obj != null ) && ( obj instanceof CepPr ) ) {
                CepPr outro = ( CepPr ) obj;
                if( pk == outro.pk ) {
                    ret = true;
                }
            }else{
                ret = false;
            }
        } catch ( Exception e ) {
            ret = false;
        }

        return ret;
    }
}
