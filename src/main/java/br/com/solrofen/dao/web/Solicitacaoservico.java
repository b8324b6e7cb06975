/*
 * Holds one row of web.solicitacaoservico as a plain bean, filled and read by
 * SolicitacaoservicoDAO.
 */
package br.com.solrofen.dao.web;

import java.util.Date;

public class Solicitacaoservico {

    private Integer solserCodigo;
    private Integer pesCodigo;
    private Integer docCodigo;
    private Integer tipsolCodigo;
    private Integer atoslavCodigo;
    /**
     * SolicitacaoservicoDAO stores a java.sql.Timestamp here on read and writes it back through
     * getTime, so the time of day is kept.
     */
    private Date solserDatcad;

    public void setSolserCodigo(Integer solserCodigo) {
        this.solserCodigo = solserCodigo;
    }

    public Integer getSolserCodigo() {
        return solserCodigo;
    }

    public void setPesCodigo(Integer pesCodigo) {
        this.pesCodigo = pesCodigo;
    }

    public Integer getPesCodigo() {
        return pesCodigo;
    }

    public void setDocCodigo(Integer docCodigo) {
        this.docCodigo = docCodigo;
    }

    public Integer getDocCodigo() {
        return docCodigo;
    }

    public void setTipsolCodigo(Integer tipsolCodigo) {
        this.tipsolCodigo = tipsolCodigo;
    }

    public Integer getTipsolCodigo() {
        return tipsolCodigo;
    }

    public void setAtoslavCodigo(Integer atoslavCodigo) {
        this.atoslavCodigo = atoslavCodigo;
    }

    public Integer getAtoslavCodigo() {
        return atoslavCodigo;
    }

    public void setSolserDatcad(Date solserDatcad) {
        this.solserDatcad = solserDatcad;
    }

    public Date getSolserDatcad() {
        return solserDatcad;
    }

    @Override
    public int hashCode() {
        // The try block cannot throw, so every instance hashes to 0.
        int ret = -1;
        try {

            ret = 0;
        } catch (Exception err) {
        }
        return ret;
    }
}
