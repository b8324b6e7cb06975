/*
 * Holds one participant of a document: the document code, a person code, a pap code and a
 * tipopessoa value, plus references to a PessoaTemp and a Pessoa from the cart package. It has no
 * logic beyond getters and setters, and nothing here keeps the codes consistent with the attached
 * objects.
 */
package br.com.solrofen.dao.web;

import br.com.solrofen.dao.cart.Pessoa;

public class DocumentoParticipantes {

    private Integer docCodigo;
    private Integer pesCodigo;
    private Integer papCodigo;
    private Integer tipopessoa;
    private PessoaTemp pessoatemp;
    private Pessoa pessoa;


    public void setDocCodigo(Integer docCodigo) {
        this.docCodigo = docCodigo;
    }

    public Integer getDocCodigo() {
        return docCodigo;
    }

    public void setPesCodigo(Integer pesCodigo) {
        this.pesCodigo = pesCodigo;
    }

    public Integer getPesCodigo() {
        return pesCodigo;
    }

    public void setPapCodigo(Integer papCodigo) {
        this.papCodigo = papCodigo;
    }

    public Integer getPapCodigo() {
        return papCodigo;
    }

    public void setTipoPessoa(final Integer tipopessoa) {
        this.tipopessoa = tipopessoa;
    }

    public Integer getTipoPessoa() {
        return tipopessoa;
    }
    
    public void setPessoaTemp(final PessoaTemp pestemp) {
        this.pessoatemp = pestemp;
    }

    public PessoaTemp getPessoaTemp() {
        return pessoatemp;
    }

    public void setPessoa(final Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    public Pessoa getPessoa() {
        return pessoa;
    }

    /**
     * Yields 0 for every instance, because the body of the try cannot throw.
     */
    @Override
    public int hashCode() {
        int ret = -1;
        try {
            ret = 0;
        } catch (Exception e) {
        }
        return ret;
    }
}
