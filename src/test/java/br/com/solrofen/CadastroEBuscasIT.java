/*
 * Exercises profile updates and the person, public-signature and postal-code searches through
 * logged-in Navegador sessions. It checks the rendered pages and, for updates, the stored pessoa
 * row. The update test changes pedro's password to nova456 and then logs in with it, so it expects
 * the seeded password pedro123 at the start.
 */
package br.com.solrofen;

import static br.com.solrofen.Navegador.consultar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CadastroEBuscasIT {

    /**
     * Returns alternating field names and values for a pessoa.acao save. Index 3 holds the person
     * code, which is fixed here to 4 and overwritten by callers that edit another person.
     */
    private static String[] cadastro(String senhaatual, String nsenha, String nsenha2, String cep,
                                     String complemento, String loccodigo, String ufcodigo) {
        return new String[] { "acao", "salvar", "pescodigo", "4", "senhaatual", senhaatual, "nsenha1", nsenha,
                "nsenha2", nsenha2, "cep", cep, "complemento", complemento, "fone1", "4230001111", "fone2", "",
                "loccodigo", loccodigo, "ufcodigo", ufcodigo };
    }

    @Test
    public void atualizaCadastroComCepCadastradoEComCepNovo() throws Exception {
        Navegador pedro = Navegador.logado("pedro", "pedro123");
        String pagina = pedro.get("menu.acao?acao=atualcad");
        assertTrue(pagina, pagina.contains("PEDRO CADASTRO") && pagina.contains("value=\"84010280\""));

        // With a known CEP and a blank city and state, the stored neighbourhood, city and state
        // (31, 7701, 16) match what the CEP lookup shows, and the complemento value lands in
        // pes_end_nro.
        pagina = pedro.post("pessoa.acao", cadastro("pedro123", "", "", "84010-280", "150", "", ""));
        assertTrue(pagina, pagina.contains("Operação concluída"));
        assertEquals("31|7701|16|150|4230001111", consultar("SELECT pes_end_bairro || '|' || pes_end_cidade || '|' "
                + "|| pes_end_uf || '|' || pes_end_nro || '|' || pes_telefone1 FROM pessoa WHERE pes_codigo = 4"));

        // An unknown CEP is stored without its hyphen, together with the city and state sent in
        // the form, and the new password replaces the old one.
        pagina = pedro.post("pessoa.acao", cadastro("pedro123", "nova456", "nova456", "99999-999", "Sala 2", "7702", "16"));
        assertTrue(pagina, pagina.contains("Operação concluída"));
        assertEquals("99999999|7702|16|Sala 2|nova456", consultar("SELECT pes_end_cep || '|' || pes_end_cidade || '|' "
                + "|| pes_end_uf || '|' || pes_complemento || '|' || pes_senha FROM pessoa WHERE pes_codigo = 4"));
        assertTrue(new Navegador().get("pessoa.acao?acao=login&login=pedro&senha=nova456").contains("PEDRO CADASTRO"));
    }

    @Test
    public void cadastroRecusaDadosInvalidos() throws Exception {
        Navegador maria = Navegador.logado("maria", "segredo");
        // Each row holds the current password, the new password, its confirmation, the CEP, the
        // complemento, and the message expected on the re-shown form.
        String[][] casos = {
            { "", "", "", "84010280", "1", "Senha Atual Não Informada/Inválido!" },
            { "errada", "", "", "84010280", "1", "Senha Atual Não Informada/Inválido!" },
            { "segredo", "a1", "b2", "84010280", "1", "Nova senha Não Confere/Inválido!" },
            { "segredo", "", "", "84010280", "dez", "(*) Informe apenas digitos numéricos (valores inteiros)." },
        };
        for (String[] caso : casos) {
            String[] campos = cadastro(caso[0], caso[1], caso[2], caso[3], caso[4], "", "");
            // Targets maria, person code 1, instead of the helper's default of 4.
            campos[3] = "1";
            String pagina = maria.post("pessoa.acao", campos);
            assertTrue(pagina, pagina.contains(caso[5]) && pagina.contains("name=\"senhaatual\""));
        }
        // None of the rejected submissions may change maria's password.
        assertEquals("segredo", consultar("SELECT pes_senha FROM pessoa WHERE pes_codigo = 1"));
    }

    @Test
    public void procuraFirmaPorNomeEPorCpf() throws Exception {
        Navegador maria = Navegador.logado("maria", "segredo");
        String pagina = maria.get("menu.acao?acao=procurarfirma");
        assertTrue(pagina, pagina.contains("name=\"tipobusca\""));
        pagina = maria.post("pessoa.acao", "acao", "procfirma", "tipobusca", "1", "nome", "JOA");
        assertTrue(pagina, pagina.contains("JOAO ASSINANTE"));
        // JOANA SEM FICHA also starts with JOA, so its absence shows that the name search filters
        // on more than the name.
        assertFalse(pagina, pagina.contains("JOANA SEM FICHA"));
        // Search type 2 matches on a fragment of the CPF instead of the name.
        pagina = maria.post("pessoa.acao", "acao", "procfirma", "tipobusca", "2", "nome", "555666");
        assertTrue(pagina, pagina.contains("JOAO ASSINANTE"));
    }

    @Test
    public void procuraSinalPublicoPelasQuatroBuscas() throws Exception {
        Navegador maria = Navegador.logado("maria", "segredo");
        String pagina = maria.get("menu.acao?acao=procurarsinpub");
        assertTrue(pagina, pagina.contains("Procurar sinal público"));
        // Each row holds a search type, a term, a name that must appear, and a name that must not.
        String[][] casos = {
            { "0", "castro", "CARLOS TABELIAO", "ANTONIO" },
            { "1", "ponta", "ANTONIO TABELIAO", "CARLOS" },
            { "2", "tabeliao", "CARLOS TABELIAO", "BEATRIZ" },
            { "3", "beatriz", "BEATRIZ ESCREVENTE", "ANTONIO" },
        };
        for (String[] caso : casos) {
            pagina = maria.post("sinpub.acao", "acao", "procsinpub", "tipo", caso[0], "nome", caso[1]);
            assertTrue(caso[0] + pagina, pagina.contains(caso[2]));
            assertFalse(caso[0] + pagina, pagina.contains(caso[3]));
        }
        // This is checked on the page from the last loop pass, type 3.
        assertTrue(pagina, pagina.contains("1º TABELIONATO DE NOTAS"));
    }

    @Test
    public void localizaEnderecoPeloCep() throws Exception {
        Navegador maria = Navegador.logado("maria", "segredo");
        String pagina = maria.post("menu.acao", "acao", "loccep", "cep", "84010-280", "comple", "", "edicao", "");
        assertTrue(pagina, pagina.contains("Logradouro: Coronel Dulcídio") && pagina.contains("Bairro: 31")
                && pagina.contains("Cidade: 7701") && pagina.contains("UF: 16"));
        // An unregistered CEP must produce the not-found message.
        pagina = maria.post("menu.acao", "acao", "loccep", "cep", "11111-111", "comple", "", "edicao", "");
        assertTrue(pagina, pagina.contains("CEP não encontrado."));
    }
}
