/*
 * Plain holder for the four columns of one web.documento row, filled by DocumentoDAO.selectPK and
 * getColecao and read by its insert and update.
 */
package br.com.solrofen.dao.web;

public class Documento {

    private Integer docCodigo;
    private Integer naturezaCodigo;
    private Integer tipatoCodigo;
    private String docObjato;

    public void setDocCodigo(Integer docCodigo) {
        this.docCodigo = docCodigo;
    }

    public Integer getDocCodigo() {
        return docCodigo;
    }

    public void setNaturezaCodigo(Integer naturezaCodigo) {
        this.naturezaCodigo = naturezaCodigo;
    }

    public Integer getNaturezaCodigo() {
        return naturezaCodigo;
    }

    public void setTipatoCodigo(Integer tipatoCodigo) {
        this.tipatoCodigo = tipatoCodigo;
    }

    public Integer getTipatoCodigo() {
        return tipatoCodigo;
    }

    public void setDocObjato(String docObjato) {
        this.docObjato = docObjato;
    }

    public String getDocObjato() {
        return docObjato;
    }

    /**
     * Always returns 0. The assignment inside the try cannot throw, so -1 is never returned and
     * every instance shares one hash value.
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
