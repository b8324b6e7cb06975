/*
 * Spells a non-negative integer in Portuguese words by splitting it into thousands and a remainder
 * below 1000. Both groups are spelled with the same three word tables, which cover values from 0
 * to 999999.
 */
package br.com.solrofen.utils;

/**
 * Escreve um número inteiro por extenso em português (livro e folhas da certidão).
 */
public class Extenso {

	private static final String[] UNIDADES = { "zero", "um", "dois", "três", "quatro", "cinco", "seis",
		"sete", "oito", "nove", "dez", "onze", "doze", "treze", "quatorze", "quinze", "dezesseis",
		"dezessete", "dezoito", "dezenove" };
	private static final String[] DEZENAS = { "", "", "vinte", "trinta", "quarenta", "cinquenta",
		"sessenta", "setenta", "oitenta", "noventa" };
	private static final String[] CENTENAS = { "", "cento", "duzentos", "trezentos", "quatrocentos",
		"quinhentos", "seiscentos", "setecentos", "oitocentos", "novecentos" };

	private int numero;

	public Extenso(int numero) {
		this.numero = numero;
	}

	@Override
	public String toString() {
		if (numero == 0) {
			return UNIDADES[0];
		}
		int milhares = numero / 1000;
		int resto = numero % 1000;
		String texto = "";
		if (milhares > 0) {
			texto = milhares == 1 ? "mil" : ate999(milhares) + " mil";
			if (resto == 0) {
				return texto;
			}
			// The join word is "e" only when the remainder is below 100 or a round hundred: 1050
			// gives "mil e cinquenta", 1200 gives "mil e duzentos", and 1250 gives "mil duzentos e
			// cinquenta".
			texto += (resto < 100 || resto % 100 == 0) ? " e " : " ";
		}
		return texto + ate999(resto);
	}

	private static String ate999(int n) {
		// Exactly 100 is "cem"; 101 to 199 take "cento" from the table, so 145 becomes "cento e
		// quarenta e cinco".
		if (n == 100) {
			return "cem";
		}
		String texto = CENTENAS[n / 100];
		int dezena = n % 100;
		if (dezena == 0) {
			return texto;
		}
		if (!texto.equals("")) {
			texto += " e ";
		}
		if (dezena < 20) {
			return texto + UNIDADES[dezena];
		}
		texto += DEZENAS[dezena / 10];
		return dezena % 10 == 0 ? texto : texto + " e " + UNIDADES[dezena % 10];
	}
}
