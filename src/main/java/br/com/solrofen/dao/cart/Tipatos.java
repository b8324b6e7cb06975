/*
 * Holds one tipatos row as four nullable fields, each with a getter and setter, which TipatosDAO
 * fills and reads column by column.
 */
package br.com.solrofen.dao.cart;

import java.sql.Date;

public class Tipatos 
{
    private Integer tipatoCodigo;
    private String tipatoDescricao;
    private Integer tipatoFunccad;
    private Date tipatoDatcad;


    public void setTipatoCodigo( Integer tipatoCodigo ) 
    {
        this.tipatoCodigo = tipatoCodigo;
    }

    public Integer getTipatoCodigo() 
    {
        return this.tipatoCodigo;
    }

    public void setTipatoDescricao( String tipatoDescricao ) 
    {
        this.tipatoDescricao = tipatoDescricao;
    }

    public String getTipatoDescricao() 
    {
        return this.tipatoDescricao;
    }

    public void setTipatoFunccad( Integer tipatoFunccad ) 
    {
        this.tipatoFunccad = tipatoFunccad;
    }

    public Integer getTipatoFunccad() 
    {
        return this.tipatoFunccad;
    }

    public void setTipatoDatcad( Date tipatoDatcad ) 
    {
        this.tipatoDatcad = tipatoDatcad;
    }

    public Date getTipatoDatcad() 
    {
        return this.tipatoDatcad;
    }


    /**
     * Returns 0 for every instance, since the assignment in the try cannot throw. equals is
     * inherited from Object, so hash-based collections still compare by identity while placing
     * every instance in one bucket.
     */
    @Override
    public int hashCode() 
    {
        int ret = -1;
        try { ret = 0; } catch (Exception e) { }
        return ret;
    }
}
