package br.com.solrofen.dao.web;

//============= PAPEL_PKEY ============= //
// Campos da Tabela PAPEL_PKEY DATA OBJECT //

public class PapelPkey {

    // Atributos //
    private Integer papCodigo;

    // Sets da Classe de Modelo //
    public void setPapCodigo(Integer papCodigo) {
        this.papCodigo = papCodigo;
    }

    // Gets da Classe de Modelo //
    public Integer getPapCodigo() {
        return papCodigo;
    }

    // hashCode - Calcular o Código Hash //
    @Override
    public int hashCode() {
        // This returns 0 for every instance, whatever papCodigo holds. The assignment inside try
        // cannot throw, so the -1 is never returned.
        int ret = -1;
        try {
            ret = 0;
        } catch (Exception e) {
        }
        return ret;
    }
}
