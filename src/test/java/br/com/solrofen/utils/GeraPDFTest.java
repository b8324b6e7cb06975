package br.com.solrofen.utils;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GeraPDFTest {

    @Test
    public void codigoDeValidacaoTemAnoDoisBlocosESolicitacao() {
        GeraPDF gera = new GeraPDF();
        String codigo = gera.gerarCodigoValidacao(2026, 15);
        assertTrue(codigo, codigo.matches("2026\\.[A-VX-Z0-9]{4}\\.[A-VX-Z0-9]{4}-15"));
        assertNotEquals(codigo, gera.gerarCodigoValidacao(2026, 15));
    }
}
