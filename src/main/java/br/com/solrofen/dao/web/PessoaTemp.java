/*
 * Holds one person record as mutable fields with plain setters and getters and no validation.
 * Wrapper types and object fields let every value stay null until a setter runs. The date field
 * uses java.sql.Date, the JDBC type. hashCode is overridden and returns a fixed value.
 */
package br.com.solrofen.dao.web;

import java.sql.Date;

//============= PESSOA_TEMP ============= //
// Classe da Tabela PESSOA_TEMP DATA OBJECT //

public class PessoaTemp {

    // Atributos //
    private Integer pesCodigo;
    private String pesNome;
    /**
     * java.sql.Date rather than java.util.Date, so the value can be passed directly to JDBC
     * setters.
     */
    private Date pesDataNascto;
    private Integer pesSexo;
    /**
     * RG and CPF are kept as String, which preserves leading zeros and any punctuation in the
     * values.
     */
    private String pesRg;
    private String pesCpf;
    private String pesMae;
    private String pesPai;
    private String pesTelefone1;
    /**
     * These codes are Integer rather than int, so an unset code is null instead of 0.
     */
    private Integer pesLoccodigo;
    private Integer pesUfcodigo;
    private Integer pesLogcodigo;
    private String pesEndcomple;

    // Sets da Classe de Modelo //
    public void setPesCodigo(Integer pesCodigo) {
        this.pesCodigo = pesCodigo;
    }

    public void setPesNome(String pesNome) {
        this.pesNome = pesNome;
    }

    public void setPesDataNascto(Date pesDataNascto) {
        this.pesDataNascto = pesDataNascto;
    }

    public void setPesSexo(Integer pesSexo) {
        this.pesSexo = pesSexo;
    }

    public void setPesRg(String pesRg) {
        this.pesRg = pesRg;
    }

    public void setPesCpf(String pesCpf) {
        this.pesCpf = pesCpf;
    }

    public void setPesMae(String pesMae) {
        this.pesMae = pesMae;
    }

    public void setPesPai(String pesPai) {
        this.pesPai = pesPai;
    }

    public void setPesTelefone1(String pesTelefone1) {
        this.pesTelefone1 = pesTelefone1;
    }

    public void setPesLoccodigo(Integer pesLoccodigo) {
        this.pesLoccodigo = pesLoccodigo;
    }

    public void setPesUfcodigo(Integer pesUfcodigo) {
        this.pesUfcodigo = pesUfcodigo;
    }

    public void setPesLogcodigo(Integer pesLogcodigo) {
        this.pesLogcodigo = pesLogcodigo;
    }

    public void setPesEndcomple(String pesEndcomple) {
        this.pesEndcomple = pesEndcomple;
    }

    // Gets da Classe de Modelo //
    public Integer getPesCodigo() {
        return pesCodigo;
    }

    public String getPesNome() {
        return pesNome;
    }

    public Date getPesDataNascto() {
        return pesDataNascto;
    }

    public Integer getPesSexo() {
        return pesSexo;
    }

    public String getPesRg() {
        return pesRg;
    }

    public String getPesCpf() {
        return pesCpf;
    }

    public String getPesMae() {
        return pesMae;
    }

    public String getPesPai() {
        return pesPai;
    }

    public String getPesTelefone1() {
        return pesTelefone1;
    }

    public Integer getPesLoccodigo() {
        return pesLoccodigo;
    }

    public Integer getPesUfcodigo() {
        return pesUfcodigo;
    }

    public Integer getPesLogcodigo() {
        return pesLogcodigo;
    }

    public String getPesEndcomple() {
        return pesEndcomple;
    }

    // hashCode - Calcular o Código Hash //
    @Override
    public int hashCode() {
        // The try block always sets ret to 0, so the initial -1 and the empty catch never reach
        // the result. Every instance hashes to 0 whatever its field values.
        int ret = -1;
        try {
            ret = 0;
        } catch (Exception e) {
        }
        return ret;
    }
}
