package br.com.solrofen.dao.cart;

/**
 * Entity for a row of cargos. equals is inherited from Object, so two instances are equal only if
 * they are the same object.
 */
public class Cargos {

    private Integer cargoCodigo;

    private String cargoDescricao;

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
    * Seta a descrição do cargo
    * 
    * @param cargoDescricao
    */
    public void setCargoDescricao (String cargoDescricao) {
        this.cargoDescricao = cargoDescricao;
    }

   /**
    * Obtem a descrição do cargo
    * 
    * @return Descrição do cargo
    */
    public String getCargoDescricao () {
        return this.cargoDescricao;
    }

   /**
    * Retorna um hashCode constante
    */
    @Override
    public int hashCode()
    {
        // The assignment cannot throw, so -1 is never returned. Every instance hashes to 0 and
        // shares one bucket.
        int ret = -1;

        try {
            ret = 0;
        } catch(Exception e){}

        return ret;
    }

}
