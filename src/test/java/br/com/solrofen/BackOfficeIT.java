/*
 * Drives the back-office pages end to end through Navegador against the running application, and
 * checks the results in the database with consultar. The back-office steps use a Navegador with no
 * login, while the client-side checks log in as maria. Both tests work on seeded solicitation 4.
 * registraPagamento expects that solicitation's payment total to start empty, so it depends on a
 * freshly seeded database.
 */
package br.com.solrofen;

import static br.com.solrofen.Navegador.consultar;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpRequest;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class BackOfficeIT {

    @Test
    public void enviaOArquivoDaMinutaEOClienteBaixa() throws Exception {
        Navegador cartorio = new Navegador();
        String pagina = cartorio.get("bbox.acao?acao=menubbox");
        assertTrue(pagina, pagina.contains("bbox.acao?acao=atenderminutas"));
        pagina = cartorio.get("bbox.acao?acao=atenderminutas");
        assertTrue(pagina, pagina.contains("acao=enviarminuta&solser=4"));
        pagina = cartorio.get("bbox.acao?acao=enviarminuta&solser=4");
        assertTrue(pagina, pagina.contains("Venda do lote 20") && pagina.contains("JOAO ASSINANTE"));

        // A draft is uploaded before the final file, so the byte comparison at the end proves the
        // client downloads the latest upload and not the first.
        cartorio.upload("docarq.acao", "arquivo", "rascunho.doc", "primeira versao".getBytes(StandardCharsets.UTF_8),
                "acao", "enviararquivominuta", "solser", "4");
        byte[] minuta = "MINUTA DO LOTE 20, versao final".getBytes(StandardCharsets.UTF_8);
        pagina = Navegador.texto(cartorio.upload("docarq.acao", "arquivo", "minuta.doc", minuta,
                "acao", "enviararquivominuta", "solser", "4"));
        assertTrue(pagina, pagina.contains("Minutas solicitadas") && pagina.contains("Aguardando aprovação"));
        // Reads only the newest detail row of solicitation 4, which must carry status 3 and the
        // upload description.
        assertEquals("3|Envio de arquivo da minuta para download.", consultar("SELECT status_codigo || '|' || detser_descri "
                + "FROM web.detalheservico WHERE solser_codigo = 4 ORDER BY detser_codigo DESC LIMIT 1"));

        Navegador maria = Navegador.logado("maria", "segredo");
        pagina = maria.get("menu.acao?acao=minutas");
        assertTrue(pagina, pagina.contains("acao=download&solser=4") && pagina.contains("acao=aprovar&solser=4"));
        assertArrayEquals(minuta, maria.pedir(HttpRequest.newBuilder(
                URI.create(Navegador.BASE + "minuta.acao?acao=download&solser=4"))).body());
    }

    @Test
    public void registraPagamento() throws Exception {
        Navegador cartorio = new Navegador();
        String pagina = cartorio.get("bbox.acao?acao=pagarminutas");
        assertTrue(pagina, pagina.contains("name=\"solser\" value=\"4\""));
        pagina = cartorio.post("bbox.acao", "acao", "efetuarpagamentominuta", "solser", "4", "valor", "150");
        assertTrue(pagina, pagina.contains("Back office"));
        assertEquals("150", consultar("SELECT sum(detpag_valpag) FROM web.detalhepagamento WHERE solser_codigo = 4"));
        pagina = Navegador.logado("maria", "segredo").get("menu.acao?acao=extrato");
        // The extrato row must show 150.00 both as the value and as the amount paid; the match
        // includes the template's newline and indentation.
        assertTrue(pagina, pagina.contains("<td>4</td>") && pagina.contains("<td>R$ 150.00</td>\n        <td>R$ 150.00</td>"));

        // A non-numeric amount must yield the error page and leave the payment total unchanged at
        // 150.
        pagina = cartorio.post("bbox.acao", "acao", "efetuarpagamentominuta", "solser", "4", "valor", "cem");
        assertTrue(pagina, pagina.contains("Não foi possível concluir a operação"));
        assertEquals("150", consultar("SELECT sum(detpag_valpag) FROM web.detalhepagamento WHERE solser_codigo = 4"));
    }
}
