/*
 * Tests the minuta request wizard, participant handling, and the follow-up actions on existing
 * minutas, acting as maria or joana through Navegador. It checks pages with contem and stored rows
 * with consultar. novaMinuta puts a session at the start of the wizard with the type and nature
 * already chosen. The later steps are participants, object (irpasso2), delivery (irpasso3) and
 * salvar, each posted in that order within the same session. Several tests rely on seeded minutas
 * 1 to 3, which maria can open.
 */
package br.com.solrofen;

import static br.com.solrofen.Navegador.consultar;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpRequest;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class MinutaIT {

    /**
     * Fails on the first missing fragment, naming it along with the whole page.
     */
    private static void contem(String pagina, String... trechos) {
        for (String trecho : trechos) {
            assertTrue(trecho + " em " + pagina, pagina.contains(trecho));
        }
    }

    /** Abre uma nova minuta de Escritura Pública / Compra e Venda. */
    private static Navegador novaMinuta() throws Exception {
        Navegador maria = Navegador.logado("maria", "segredo");
        maria.get("minuta.acao?acao=novaminuta");
        // Choosing type 1 and nature 1 must mark both options as selected in the returned form.
        contem(maria.post("minuta.acao", "acao", "alterarnatureza", "tipato", "1", "natcod", "1"),
                "selected>Escritura Pública", "selected>Compra e Venda");
        return maria;
    }

    private static String pessoaTemporaria(Navegador nav, String nome, String cpf) throws Exception {
        // Adds an outside person with role 2 and fixed personal data. Only the name and CPF vary,
        // and the returned page is passed back for checks.
        return nav.post("participante.acao", "acao", "addpessoatemp", "papel", "2", "cpf", cpf, "rg", "998877",
                "nome", nome, "sexo", "F", "dtnasc", "05/03/1980", "mae", "MAE", "pai", "PAI", "complemento", "Rua A, 1",
                "cidade", "Ponta Grossa", "cep", "84010-280", "fone", "(42) 3222-9999", "loccodigo", "7701", "ufcodigo", "16");
    }

    @Test
    public void solicitaMinutaDoInicioAoFim() throws Exception {
        Navegador maria = novaMinuta();
        contem(maria.get("participante.acao?acao=addparticipante"), "procfirmaparticipante");
        // The search result must offer role 1, Outorgante, for the person found.
        contem(maria.post("pessoa.acao", "acao", "procfirmaparticipante", "tipobusca", "1", "nome", "JOAO"),
                "JOAO ASSINANTE", "<option value=\"1\">Outorgante</option>");
        contem(maria.post("participante.acao", "acao", "addpessoa", "codpessoa", "2", "codpapel", "1"), "JOAO ASSINANTE");
        contem(maria.get("participante.acao?acao=addparttemp"), "addpessoatemp");
        // The CPF is shown without its dots and hyphen.
        contem(pessoaTemporaria(maria, "ANA COMPRADORA", "321.654.987-00"), "ANA COMPRADORA", "32165498700");
        contem(maria.post("minuta.acao", "acao", "irpasso2", "objato", "Venda da casa da Rua B"), "formaentregadigital");
        contem(maria.get("minuta.acao?acao=formaentregadigital"), "entsolemail");
        // Delivery type 1 takes an e-mail and no CEP, and the summary must show the 150 price.
        contem(maria.post("minuta.acao", "acao", "irpasso3", "forentcodigo", "1", "cep", "", "entsolemail", "maria@example.com"),
                "R$ 150");
        contem(maria.post("minuta.acao", "acao", "salvar"), "Solicitação de minuta registrada");

        // The highest type 1 solicitation of person 1 is the one just saved.
        String solser = consultar("SELECT max(solser_codigo) FROM web.solicitacaoservico WHERE pes_codigo = 1 AND tipsol_codigo = 1");
        assertEquals("1|1|Venda da casa da Rua B", consultar("SELECT tipato_codigo || '|' || natureza_codigo || '|' || doc_objato "
                + "FROM web.documento d JOIN web.solicitacaoservico s USING (doc_codigo) WHERE solser_codigo = " + solser));
        // There must be two participants, one of them with a code above 900000, which the query
        // treats as the temporary person.
        assertEquals("2|1", consultar("SELECT count(*) || '|' || count(*) FILTER (WHERE p.pes_codigo > 900000) "
                + "FROM web.documento_participantes p JOIN web.solicitacaoservico s USING (doc_codigo) WHERE solser_codigo = " + solser));
        // Sex F is stored as 2.
        assertEquals("ANA COMPRADORA|2", consultar("SELECT t.pes_nome || '|' || t.pes_sexo FROM web.pessoa_temp t "
                + "WHERE t.pes_cpf = '32165498700'"));
        assertEquals("1|maria@example.com", consultar("SELECT forent_codigo || '|' || entsol_email FROM web.entregasolicitacao "
                + "WHERE solser_codigo = " + solser));
        // The new solicitation starts with status 1 and value 150.
        assertEquals("1|150", consultar("SELECT status_codigo || '|' || detser_valor FROM web.detalheservico WHERE solser_codigo = " + solser));
    }

    @Test
    public void solicitacaoRecusaDadosFaltando() throws Exception {
        Navegador maria = Navegador.logado("maria", "segredo");
        maria.get("minuta.acao?acao=novaminuta");
        // Without a chosen document type, both the object step and the participant page refuse to
        // proceed.
        contem(maria.post("minuta.acao", "acao", "irpasso2", "objato", "x"), "Tipo de Documento Não Informado/Inválido!");
        contem(maria.get("participante.acao?acao=addparticipante"), "Tipo de Documento Não Informado/Inválido!");
        // Nature 0 is rejected at the next step, even though the form still lists Compra e Venda.
        contem(maria.post("minuta.acao", "acao", "alterarnatureza", "tipato", "1", "natcod", "0"), "Compra e Venda");
        contem(maria.post("minuta.acao", "acao", "irpasso2", "objato", "x"), "Natureza do Documento Não Informado/Inválido!");

        maria = novaMinuta();
        contem(maria.post("minuta.acao", "acao", "irpasso2", "objato", "x"), "Participantes do Documento Não Informado/Inválido!");
        contem(pessoaTemporaria(maria, "SEM CPF", ""), "CPF Não Informado/Inválido!");
        // A valid temporary person lets the next checks reach the object and delivery steps.
        pessoaTemporaria(maria, "ANA COMPRADORA", "11111111111");
        contem(maria.post("minuta.acao", "acao", "irpasso2", "objato", ""), "Objeto do Ato Não Informado/Inválido!");
        maria.post("minuta.acao", "acao", "irpasso2", "objato", "Venda");
        maria.get("minuta.acao?acao=formaentregadigital");
        contem(maria.post("minuta.acao", "acao", "irpasso3", "forentcodigo", "1", "cep", "", "entsolemail", ""),
                "Email Não Informado/Inválido!");
        // Delivery type 3 needs a state and a street line (complemento), even when the city is
        // given.
        contem(maria.post("minuta.acao", "acao", "irpasso3", "forentcodigo", "3", "cep", "", "ufcodigo", "",
                "loccodigo", "7701", "complemento", "Rua A"), "Uf Não Informado/Inválido!");
        contem(maria.post("minuta.acao", "acao", "irpasso3", "forentcodigo", "3", "cep", "", "ufcodigo", "16",
                "loccodigo", "7701", "complemento", ""), "Logradouro Não Informado/Inválido!");
    }

    @Test
    public void incluiERemoveParticipantes() throws Exception {
        Navegador maria = novaMinuta();
        maria.post("participante.acao", "acao", "addpessoa", "codpessoa", "2", "codpapel", "1");
        String pagina = maria.post("participante.acao", "acao", "addpessoa", "codpessoa", "2", "codpapel", "2");
        // Adding person 2 again with another role must not list the name twice.
        assertEquals(pagina, pagina.indexOf("JOAO ASSINANTE"), pagina.lastIndexOf("JOAO ASSINANTE"));
        pessoaTemporaria(maria, "ANA COMPRADORA", "22222222222");
        pagina = pessoaTemporaria(maria, "ANA DE NOVO", "222.222.222-22");
        // 222.222.222-22 has the same digits as the CPF just added, so the second person is not
        // added.
        assertFalse(pagina, pagina.contains("ANA DE NOVO"));
        // Type 1 with code 2 removes JOAO ASSINANTE and leaves the temporary person.
        pagina = maria.get("participante.acao?acao=delparticipante&tipo=1&codigo=2");
        assertFalse(pagina, pagina.contains("JOAO ASSINANTE"));
        contem(pagina, "ANA COMPRADORA");
    }

    @Test
    public void acompanhaAsMinutasEVeDetalhes() throws Exception {
        Navegador maria = Navegador.logado("maria", "segredo");
        String pagina = maria.get("menu.acao?acao=minutas");
        // In the seed data, minuta 2 awaits approval and minuta 3 can still be changed.
        contem(pagina, "Aguardando aprovação", "acao=aprovar&solser=2", "acao=alterarminuta&solser=3", "Não atendido");
        contem(maria.get("minuta.acao?acao=detalharminuta&solser=2"), "Minuta nº 2", "Escritura Pública", "Doação",
                "Doação do lote 11", "JOAO ASSINANTE\n        (Outorgante)", "Entrega: Em mãos", "Solicitação de Minuta");
    }

    @Test
    public void alteraMinutaAberta() throws Exception {
        Navegador maria = Navegador.logado("maria", "segredo");
        // Opens existing minuta 3 for editing; the following steps reuse the wizard, and the
        // checks below read the changes from document 3.
        contem(maria.get("minuta.acao?acao=alterarminuta&solser=3"), "JOAO ASSINANTE", "Venda do lote 12");
        contem(maria.post("minuta.acao", "acao", "alterarnatureza", "tipato", "2", "natcod", "1"), "selected>Procuração");
        maria.get("participante.acao?acao=delparticipante&tipo=1&codigo=2");
        pessoaTemporaria(maria, "BRUNA NOVA", "33333333333");
        maria.post("minuta.acao", "acao", "irpasso2", "objato", "Venda do lote 12 e 13");
        maria.get("minuta.acao?acao=formaentregaemmaos");
        // Delivery type 2, reached from the in-hand page, takes no address fields.
        maria.post("minuta.acao", "acao", "irpasso3", "forentcodigo", "2", "cep", "");
        contem(maria.post("minuta.acao", "acao", "salvar"), "Solicitação de minuta registrada");
        assertEquals("2|Venda do lote 12 e 13", consultar("SELECT tipato_codigo || '|' || doc_objato FROM web.documento WHERE doc_codigo = 3"));
        // Only temporary participants have a name in pessoa_temp; for other rows the left join
        // gives null, which string_agg skips.
        assertEquals("BRUNA NOVA", consultar("SELECT string_agg(t.pes_nome, ',') FROM web.documento_participantes p "
                + "LEFT JOIN web.pessoa_temp t USING (pes_codigo) WHERE p.doc_codigo = 3"));
        assertEquals("2", consultar("SELECT forent_codigo FROM web.entregasolicitacao WHERE solser_codigo = 3"));
    }

    @Test
    public void baixaAprovaERecusaMinuta() throws Exception {
        Navegador joana = Navegador.logado("joana", "joana123");
        // Each action on minuta 1, which maria can open and download, must be refused for joana.
        for (String acao : new String[] { "download", "aprovar", "recusar", "alterarminuta" }) {
            contem(joana.get("minuta.acao?acao=" + acao + "&solser=1"), "Solicitação Não Informada/Inválida!");
        }
        assertFalse(joana.get("minuta.acao?acao=detalharminuta&solser=1").contains("Venda do lote 10"));
        Navegador maria = Navegador.logado("maria", "segredo");
        byte[] arquivo = maria.pedir(HttpRequest.newBuilder(URI.create(Navegador.BASE + "minuta.acao?acao=download&solser=1"))).body();
        // The download returns the stored file byte for byte.
        assertArrayEquals("MINUTA DA VENDA DO LOTE 10".getBytes(StandardCharsets.UTF_8), arquivo);
        contem(maria.get("minuta.acao?acao=aprovar&solser=1"), "Concluído");
        // Approval adds a newest detail row with status 5, and the refusal below adds one with
        // status 4.
        assertEquals("Minuta Aprovada|5", consultar("SELECT detser_descri || '|' || status_codigo FROM web.detalheservico "
                + "WHERE solser_codigo = 1 ORDER BY detser_codigo DESC LIMIT 1"));
        contem(maria.get("minuta.acao?acao=recusar&solser=2"), "Recusada em atendimento");
        assertEquals("Minuta Recusada|4", consultar("SELECT detser_descri || '|' || status_codigo FROM web.detalheservico "
                + "WHERE solser_codigo = 2 ORDER BY detser_codigo DESC LIMIT 1"));
    }

    @Test
    public void extratoMostraValorEPago() throws Exception {
        String pagina = Navegador.logado("maria", "segredo").get("menu.acao?acao=extrato");
        // The statement must show a minuta with a value of 150.00 and 100.00 paid, plus a row with
        // 0.00.
        contem(pagina, "Solicitação de Minuta", "<td>R$ 150.00</td>\n        <td>R$ 100.00</td>", "<td>R$ 0.00</td>");
    }
}
