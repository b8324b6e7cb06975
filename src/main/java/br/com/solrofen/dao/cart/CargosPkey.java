package br.com.solrofen.dao.cart;

/**
 * Holds only cargo_codigo, the single column of cargos_pkey.
 */
public class CargosPkey {

    private Integer cargoCodigo;

   /**
    * Seta o código do cargo
    * 
    * @param cargoCodigo
    * 
    */
    public void setCargoCodigo (Integer cargoCodigo) {
        this.cargoCodigo = cargoCodigo;
    }

   /**
    * Obtem o código do cargo
    * 
    * @return Código do cargo
    */
    public Integer getCargoCodigo () {
        return this.cargoCodigo;
    }

   /**
    * Retorna um hashCode constante
    */
    @Override
    public int hashCode()
    {
        // The assignment cannot throw, so the result is always 0 and all instances share one hash
        // bucket.
        int ret = -1;

        try {
            ret = 0;
        } catch(Exception e){}

        return ret;
    }

}
