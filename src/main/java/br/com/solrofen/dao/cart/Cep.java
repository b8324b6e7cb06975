/*
 * Holds one row of the cep table as a mutable bean filled by CepDAO, with equality defined by
 * ceplogCodigo alone. Every field is a wrapper type or String and starts null.
 */
package br.com.solrofen.dao.cart;

public class Cep {
    /**
     *  ceplog_codigo 
     */
    private Integer ceplogCodigo;
    /**
     *  ceplog_nome 
     */
    private String ceplogNome;
    /**
     *  ceplog_cep 
     */
    private Integer ceplogCep;
    /**
     *  ceplog_bai 
     */
    private Integer ceplogBai;
    /**
     *  ceplog_uf 
     */
    private Integer ceplogUf;
    /**
     *  ceplog_tipo 
     */
    private String ceplogTipo;
    /**
     *  ceplog_loc  
     */
    private Integer ceplogLoc;
    
    /**
     * Every field starts null.
     */
    public Cep() {
        /* Não faz nada */
    }

    // ----------------------------------------------------------------------
    // Set & Get
    // ----------------------------------------------------------------------
    
    public void setCeplogCodigo(Integer ceplogcodigo) {
        ceplogCodigo = ceplogcodigo;
    }

    public Integer getCeplogCodigo() {
        return ceplogCodigo;
    }
    
    public void setCeplogNome(String ceplognome) {
        // No validation; CepDAO stores here either the raw ceplog_nome column or, in its name
        // search, the type name joined to it.
        ceplogNome = ceplognome;
    }

    public String getCeplogNome() {
        return ceplogNome;
    }
    
    
    public void setCeplogCep(Integer ceplogcep) {
        ceplogCep = ceplogcep;
    }

    public Integer getCeplogCep() {
        return ceplogCep;
    }
    
    public void setCeplogBai(Integer ceplogbai) {
        ceplogBai = ceplogbai;
    }

    public Integer getCeplogBai() {
        return ceplogBai;
    }
    
    public void setCeplogUf(Integer ceploguf) {
        ceplogUf = ceploguf;
    }

    public Integer getCeplogUf() {
        return ceplogUf;
    }
    
    public void setCeplogTipo(String ceplogtipo) {
        ceplogTipo = ceplogtipo;
    }

    public String getCeplogTipo() {
        return ceplogTipo;
    }
    
    public void setCeplogLoc(Integer ceplogloc) {
        ceplogLoc = ceplogloc;
    }

    public Integer getCeplogLoc() {
        return ceplogLoc;
    }
    
    
    // ----------------------------------------------------------------------
    // equals
    // ----------------------------------------------------------------------

    /**
     * Verifica se as chaves primárias são iguais.
     * @param obj
     * @return boolean
     */
    @Override
    public boolean equals(Object obj) {
        // Returns true only for another Cep whose ceplogCodigo equals this one's; all other fields
        // are ignored, so two beans with the same code but different names compare equal.
        boolean ret = false;
        try {
            // A null argument or one of another type leaves ret false; Objects.equals below treats
            // two null codes as equal, so two fresh beans compare equal.
            if(obj != null && obj instanceof Cep) {
                Cep outro = (Cep)obj;
                // Compares the key ceplogCodigo by value.
                if(java.util.Objects.equals(this.ceplogCodigo, outro.ceplogCodigo)) {
                    ret = true;
                }
            }
        } catch (Exception e) {
            /* Nao faz nada */
        }
        // Nothing in the try throws for these operations, so the catch never changes the outcome;
        // ret stays false unless the key matched.
        return ret;
    }
        
}
