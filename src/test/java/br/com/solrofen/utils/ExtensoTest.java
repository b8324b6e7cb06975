package br.com.solrofen.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ExtensoTest {

    @Test
    public void escreveNumerosPorExtenso() {
        String[][] casos = { { "1", "um" }, { "12", "doze" }, { "20", "vinte" }, { "21", "vinte e um" },
            { "100", "cem" }, { "101", "cento e um" }, { "145", "cento e quarenta e cinco" },
            { "200", "duzentos" }, { "999", "novecentos e noventa e nove" }, { "1000", "mil" },
            { "1001", "mil e um" }, { "1100", "mil e cem" }, { "1234", "mil duzentos e trinta e quatro" },
            { "2000", "dois mil" }, { "12345", "doze mil trezentos e quarenta e cinco" } };
        for (String[] caso : casos) {
            assertEquals(caso[1], new Extenso(Integer.parseInt(caso[0])).toString());
        }
    }
}
