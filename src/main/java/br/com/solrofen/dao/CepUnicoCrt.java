/*
 * Data holder pairing a crtCodigo with a bairro and a street name, laid out like CepUnico.
 * Equality depends only on crtCodigo; the bairro and street fields are ignored.
 */
package br.com.solrofen.dao;

public class CepUnicoCrt {

    public CepUnicoCrt() {
    }

    private Integer crtCodigo;

    private String cepunicBairro;

    private String cepunicRua;

    public void setCrtCodigo( Integer crtCodigo ) {
        this.crtCodigo = crtCodigo;
    }
    public Integer getCrtCodigo() {
        return this.crtCodigo;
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
            if( ( obj != null ) && ( obj instanceof CepUnicoCrt ) ) {
                CepUnicoCrt outro = ( CepUnicoCrt ) obj;
                // Compared by value with Objects.equals, so two instances whose crtCodigo is null
                // are equal, and a null code never equals a non-null one.
                if( java.util.Objects.equals( crtCodigo, outro.crtCodigo ) ) {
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
