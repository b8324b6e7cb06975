/*
 * Data holder pairing a person code with a bairro and a street name. Two instances are equal when
 * their pesCodigo values are equal; bairro and street are ignored.
 */
package br.com.solrofen.dao;

public class CepUnico {

    public CepUnico() {
    }

    private Integer pesCodigo;

    private String cepunicBairro;

    private String cepunicRua;

    public void setPesCodigo( Integer pesCodigo ) {
        this.pesCodigo = pesCodigo;
    }
    public Integer getPesCodigo() {
        return this.pesCodigo;
    }

    public void setCepunicBairro( String cepunicBairro ) {
        this.cepunicBairro = cepunicBairro;
    }
    public String getCepunicBairro() {
        return this.cepunicBairro;
    }

    public void setCepunicRua( String cepunicRua ) {
        this.cepunicRua = cepunicRua;
    }
    public String getCepunicRua() {
        return this.cepunicRua;
    }

    @Override
    public boolean equals( Object obj ) {
        boolean ret = false;
        try {
            if( ( obj != null ) && ( obj instanceof CepUnico ) ) {
                CepUnico outro = ( CepUnico ) obj;
                // Objects.equals compares by value and accepts nulls, so two instances with a null
                // pesCodigo count as equal.
                if( java.util.Objects.equals( pesCodigo, outro.pesCodigo ) ) {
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
