/*
 * Walks a certificate request through search, payment, issue and download, then checks the PDF's
 * signature and text and the public authenticity check. The download link found on the save page
 * supplies the solicitation number used by the later steps and queries.
 */
package br.com.solrofen;

import static br.com.solrofen.Navegador.consultar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfPKCS7;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.net.URI;
import java.net.http.HttpRequest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class CertidaoIT {

    @Test
    public void solicitaBaixaEValidaCertidao() throws Exception {
        Navegador maria = Navegador.logado("maria", "segredo");
        String pagina = maria.get("menu.acao?acao=certidao");
        assertTrue(pagina, pagina.contains("novacertidao"));
        pagina = maria.post("certidao.acao", "acao", "novacertidao", "nome", "JOAO");
        // These are book 12 and folio 145 of the matching record, which the PDF must later spell
        // as doze and cento e quarenta e cinco.
        assertTrue(pagina, pagina.contains("<td>12</td><td>145</td>") && pagina.contains("OUTORGANTE"));
        pagina = maria.get("certidao.acao?acao=certidaopgto&atoslav=1");
        assertTrue(pagina, pagina.contains("R$ 45.50"));
        pagina = maria.post("certidao.acao", "acao", "salvar");
        Matcher link = Pattern.compile("certidao.acao\\?acao=download&solser=(\\d+)").matcher(pagina);
        assertTrue(pagina, pagina.contains("Certidão emitida") && link.find());
        String solser = link.group(1);
        assertTrue(maria.get("menu.acao?acao=certidao").contains("acao=download&solser=" + solser));

        // Another logged-in client using the same link must get the not-found message instead of
        // the file.
        pagina = Navegador.logado("joana", "joana123").get(link.group());
        assertTrue(pagina, pagina.contains("* Solicitação não encontrada."));
        byte[] pdf = maria.pedir(HttpRequest.newBuilder(URI.create(Navegador.BASE + link.group()))).body();
        PdfReader leitor = new PdfReader(pdf);
        AcroFields campos = leitor.getAcroFields();
        String assinatura = (String) campos.getSignatureNames().get(0);
        PdfPKCS7 pkcs7 = campos.verifySignature(assinatura);
        assertTrue(pkcs7.verify());
        // The signature must cover the whole file, with no revision added after it.
        assertTrue(campos.signatureCoversWholeDocument(assinatura));
        assertEquals("CN=Cartório Modelo", pkcs7.getSigningCertificate().getSubjectX500Principal().getName());
        // Whitespace is collapsed so that phrases split across lines in the PDF still match.
        String texto = new PdfTextExtractor(leitor).getTextFromPage(1).replaceAll("\\s+", " ");
        assertTrue(texto, texto.contains("(doze)") && texto.contains("(cento e quarenta e cinco)")
                && texto.contains("lote 7 da quadra 3"));

        String codigo = consultar("SELECT d.doc_verificador FROM web.documentoarquivo d "
                + "JOIN web.solicitacaoservico s USING (doc_codigo) WHERE s.solser_codigo = " + solser);
        // Spaces are removed before the search because the extracted code may be split by them.
        assertTrue(texto, texto.replace(" ", "").contains(codigo));
        assertTrue(maria.get("certidao.acao?acao=validarcertidao").contains("name=\"p4\""));
        // The code is split on dots and hyphens into the four form fields p1 to p4.
        String[] partes = codigo.split("[.-]");
        pagina = maria.post("certidao.acao", "acao", "validarcert", "p1", partes[0], "p2", partes[1], "p3", partes[2], "p4", partes[3]);
        assertTrue(pagina, pagina.contains("Certidão autêntica"));
        // Keeps the outer parts and replaces the middle two, which must be reported as false.
        pagina = maria.post("certidao.acao", "acao", "validarcert", "p1", partes[0], "p2", "AAAA", "p3", "BBBB", "p4", partes[3]);
        assertTrue(pagina, pagina.contains("Certidão falsa"));
    }
}
