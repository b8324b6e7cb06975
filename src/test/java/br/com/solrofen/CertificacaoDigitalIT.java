/*
 * Tests digital certificate requests, certificate revocation, and the registration and
 * verification of digital documents against the running application. Besides pages and database
 * rows, the tests read the root certificate and the revocation list straight from
 * web/WEB-INF/tabelionato. They must therefore run from the project directory on the same file
 * system as the server. pedirCertificado carries out one full request, including the single-use
 * download, and returns the issued certificate for the callers' checks.
 */
package br.com.solrofen;

import static br.com.solrofen.Navegador.consultar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfPKCS7;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;
import java.security.cert.X509CRLEntry;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.Set;

import org.junit.Test;

public class CertificacaoDigitalIT {

    private static final String TABELIONATO = "web/WEB-INF/tabelionato/";

    private static X509Certificate raiz() throws Exception {
        try (FileInputStream cer = new FileInputStream(TABELIONATO + "Certificado.cer")) {
            return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(cer);
        }
    }

    /** Pede o certificado pelo menu (com a revogação, se já houver um) e devolve o certificado baixado. */
    private static X509Certificate pedirCertificado(Navegador nav, String login, boolean revoga) throws Exception {
        // When the person already has a certificate, this page warns that it will be revoked, and
        // the request only continues after confirming with go=SIM.
        String pagina = nav.get("menu.acao?acao=warning2");
        if (revoga) {
            assertTrue(pagina, pagina.contains("será revogado"));
            pagina = nav.get("menu.acao?acao=soliccertdigi&go=SIM");
        }
        // On either path, the page reached here must show the 90.00 price.
        assertTrue(pagina, pagina.contains("R$ 90.00"));
        assertTrue(nav.get("menu.acao?acao=soliccertdigi&go=SIM").contains("name=\"confsenha\""));
        // The name sent is the upper-cased login, so maria becomes MARIA, which the CN check in
        // solicitaCertificadoDigital expects.
        pagina = nav.post("certificado.acao", "acao", "solic", "nome", login.toUpperCase(), "email", "cliente@example.com",
                "senha", "cert123", "confsenha", "cert123");
        int inicio = pagina.indexOf("certificado.acao?acao=downcert");
        assertTrue(pagina, inicio > 0);
        // Cuts the href value of the download link up to its closing quote.
        String link = pagina.substring(inicio, pagina.indexOf('"', inicio));
        // A different client following the same link must not get the certificate.
        pagina = Navegador.logado("joao", "joao123").get(link);
        assertTrue(pagina, pagina.contains("* Certificado não encontrado."));
        byte[] p12 = nav.pedir(HttpRequest.newBuilder(URI.create(Navegador.BASE + link))).body();
        // A second request by the owner must fail as well, so the link serves the file only once.
        pagina = nav.get(link);
        assertTrue(pagina, pagina.contains("* Certificado não encontrado."));
        KeyStore ks = KeyStore.getInstance("PKCS12");
        // The PKCS12 file is protected by the password typed in the form, cert123.
        ks.load(new ByteArrayInputStream(p12), "cert123".toCharArray());
        String alias = ks.aliases().nextElement();
        assertTrue(ks.isKeyEntry(alias));
        // Position 0 of the chain is the person's own certificate, since GeraCertificado stores
        // the chain as the person's certificate followed by the root.
        X509Certificate cert = (X509Certificate) ks.getCertificateChain(alias)[0];
        // a revogação e o registro se fazem depois que o download terminou: espera o registro
        String hex = HexFormat.of().formatHex(cert.getEncoded());
        // Gives up silently after 50 tries of 100 ms, about five seconds, and leaves the later
        // assertions to report a missing record.
        for (int tentativa = 0; tentativa < 50 && !hex.equals(consultar("SELECT encode(pes_certificado, 'hex') "
                + "FROM pessoa WHERE pes_login = '" + login + "'")); tentativa++) {
            Thread.sleep(100);
        }
        return cert;
    }

    @Test
    public void solicitaCertificadoDigital() throws Exception {
        Navegador maria = Navegador.logado("maria", "segredo");
        assertTrue(maria.get("menu.acao?acao=certdigi").contains("acao=warning2"));
        String[][] erros = { { "", "a@b", "x", "x", "* Nome não informado." }, { "M", "", "x", "x", "* E-mail não informado." },
            { "M", "a@b", "", "", "* Senha não informada." }, { "M", "a@b", "x", "y", "* A senha não confere, por favor verifique." } };
        for (String[] erro : erros) {
            String pagina = maria.post("certificado.acao", "acao", "solic", "nome", erro[0], "email", erro[1],
                    "senha", erro[2], "confsenha", erro[3]);
            assertTrue(pagina, pagina.contains(erro[4]));
        }

        X509Certificate cert = pedirCertificado(maria, "maria", false);
        assertTrue(cert.getSubjectX500Principal().getName(), cert.getSubjectX500Principal().getName().contains("CN=MARIA"));
        // The issuer must equal the root's subject, and verify throws unless the root public key
        // checks the signature.
        assertEquals(raiz().getSubjectX500Principal(), cert.getIssuerX500Principal());
        cert.verify(raiz().getPublicKey());
        assertEquals(HexFormat.of().formatHex(cert.getEncoded()),
                consultar("SELECT encode(pes_certificado, 'hex') FROM pessoa WHERE pes_codigo = 1"));
        // The type 3 solicitation detail must have status 5 and value 90.
        assertEquals("5|90", consultar("SELECT d.status_codigo || '|' || d.detser_valor FROM web.detalheservico d "
                + "JOIN web.solicitacaoservico s USING (solser_codigo) WHERE s.pes_codigo = 1 AND s.tipsol_codigo = 3"));
    }

    @Test
    public void novoCertificadoRevogaOAnterior() throws Exception {
        Navegador joana = Navegador.logado("joana", "joana123");
        // Three requests in a row: the second revokes the first and the third revokes the second,
        // so both the first and second serial numbers must be in the list.
        X509Certificate primeiro = pedirCertificado(joana, "joana", false);
        X509Certificate segundo = pedirCertificado(joana, "joana", true);
        pedirCertificado(joana, "joana", true);

        X509CRL crl;
        try (FileInputStream arquivo = new FileInputStream(TABELIONATO + "Revogados.crl")) {
            crl = (X509CRL) CertificateFactory.getInstance("X.509").generateCRL(arquivo);
        }
        // The list must be signed by the root key.
        crl.verify(raiz().getPublicKey());
        assertTrue(crl.getNextUpdate().after(crl.getThisUpdate()));
        Set<BigInteger> revogados = new HashSet<BigInteger>();
        for (X509CRLEntry entrada : crl.getRevokedCertificates()) {
            revogados.add(entrada.getSerialNumber());
        }
        assertTrue(revogados.contains(primeiro.getSerialNumber()));
        assertTrue(revogados.contains(segundo.getSerialNumber()));
        byte[] numero = crl.getExtensionValue("2.5.29.20");
        assertEquals(BigInteger.valueOf(revogados.size()), new BigInteger(Arrays.copyOfRange(numero, 4, numero.length)));
    }

    private static HttpResponse<byte[]> enviar(Navegador nav, String acao, String nome, String conteudo) throws Exception {
        return nav.upload("docarq.acao", "userfile", nome, conteudo.getBytes(StandardCharsets.UTF_8), "acao", acao);
    }

    @Test
    public void registraDocumentoDigital() throws Exception {
        Navegador maria = Navegador.logado("maria", "segredo");
        assertTrue(maria.get("menu.acao?acao=warning1").contains("R$ 30.00"));
        assertTrue(maria.get("menu.acao?acao=regdocdigi&go=SIM").contains("name=\"userfile\""));
        // An upload with no file name and no content must be refused.
        String pagina = Navegador.texto(enviar(maria, "regdocdig", "", ""));
        assertTrue(pagina, pagina.contains("* É necessário passar um arquivo para validação."));
        // o MD5 e o SHA-1 deste conteúdo (e do de verificaDocumentoRegistrado) têm um byte 0x00
        pagina = Navegador.texto(enviar(maria, "regdocdig", "locacao.txt", "Contrato de locação do imóvel da Rua A, 9"));
        assertTrue(pagina, pagina.contains("Operação concluída"));
        // The stored bytes must read back as the same text, with type 4, status 5 and value 30.
        assertEquals("Contrato de locação do imóvel da Rua A, 9|4|5|30", consultar("SELECT convert_from(a.doc_arquivo, 'UTF8') "
                + "|| '|' || s.tipsol_codigo || '|' || d.status_codigo || '|' || d.detser_valor FROM web.documentoarquivo a "
                + "JOIN web.solicitacaoservico s USING (doc_codigo) JOIN web.detalheservico d USING (solser_codigo) "
                + "WHERE a.doc_nome_arquivo = 'locacao.txt'"));
    }

    @Test
    public void verificaDocumentoRegistrado() throws Exception {
        Navegador maria = Navegador.logado("maria", "segredo");
        maria.get("menu.acao?acao=warning1");
        // Registers the document that the later upload must recognise by its content.
        enviar(maria, "regdocdig", "declaracao.txt", "Declaração de residência de Maria Cliente, casa 2");

        assertTrue(maria.get("menu.acao?acao=verifregdocdigi").contains("value=\"verif\""));
        String pagina = Navegador.texto(enviar(maria, "verif", "outro.txt", "Arquivo que nunca foi registrado"));
        assertTrue(pagina, pagina.contains("* Arquivo inválido ou inexistente na base de dados."));
        String antes = consultar("SELECT count(*) FROM web.certidaopublica");
        // The same name and content as the registered upload return a signed PDF attachment
        // instead of a page.
        HttpResponse<byte[]> resposta = enviar(maria, "verif", "declaracao.txt", "Declaração de residência de Maria Cliente, casa 2");
        assertTrue(resposta.headers().firstValue("Content-Disposition").get().contains("CertConfere.pdf"));
        PdfReader leitor = new PdfReader(resposta.body());
        AcroFields campos = leitor.getAcroFields();
        PdfPKCS7 pkcs7 = campos.verifySignature((String) campos.getSignatureNames().get(0));
        assertTrue(pkcs7.verify());
        // The signer must be the root certificate itself.
        assertEquals(raiz(), pkcs7.getSigningCertificate());
        String texto = new PdfTextExtractor(leitor).getTextFromPage(1).replaceAll("\\s+", " ");
        assertTrue(texto, texto.contains("Nome do arquivo: declaracao.txt") && texto.contains("Data de envio: "));
        // Each successful verification adds one certidaopublica row.
        assertEquals(Integer.parseInt(antes) + 1, Integer.parseInt(consultar("SELECT count(*) FROM web.certidaopublica")));
    }
}
