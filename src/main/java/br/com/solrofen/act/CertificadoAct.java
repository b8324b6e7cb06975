/*
 * Handles two steps of issuing a personal digital certificate, chosen by the "acao" parameter.
 * "solic" validates the form and creates a GeraCertificado from the name, e-mail and password. It
 * then reads GeraCertificadoRoot and Senha from web.xml and builds the chain either with a
 * generated root or with the PKCS#12 root kept under WEB-INF/tabelionato, storing that root
 * material in the session. "downcert" must follow in the same session: it checks the person code,
 * can add the previous certificate to the revocation list, records the new certificate and service
 * rows, streams the temporary .p12 and deletes it. Any exception rolls back and returns to the
 * request page with the error.
 */
package br.com.solrofen.act;

import br.com.solrofen.dao.cart.Pessoa;
import br.com.solrofen.dao.cart.PessoaDAO;
import br.com.solrofen.dao.web.Detalheservico;
import br.com.solrofen.dao.web.DetalheservicoDAO;
import br.com.solrofen.dao.web.Documento;
import br.com.solrofen.dao.web.DocumentoDAO;
import br.com.solrofen.dao.web.Solicitacaoservico;
import br.com.solrofen.dao.web.SolicitacaoservicoDAO;
import br.com.solrofen.interfaces.IConstantes;
import br.com.solrofen.utils.Conexao;
import br.com.solrofen.utils.GeraCRL;
import br.com.solrofen.utils.GeraCertificado;
import br.com.solrofen.utils.NotariumError;
import br.com.solrofen.utils.XMLReader;

import com.sun.net.ssl.internal.ssl.PKCS12KeyStore;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.PrivateKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * O gerador, a senha e as chaves raiz de cada pedido ficam na sessão de quem pediu, entre o
 * "solic" e o "downcert".
 */
public class CertificadoAct extends HttpServlet {

    /**
     * Both doGet and doPost land here. A missing "acao" throws NullPointerException at the first
     * equals, which the catch below turns into the error page. Any other value matches neither
     * branch, so nothing is forwarded.
     */
    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        Conexao con = null;
        Connection conn = null;
        try {
            con = new Conexao();
            conn = con.getConexao();
            HttpSession session = request.getSession();
            ServletContext servletContext = getServletContext();
            String acao = request.getParameter("acao");
            // One X.509 factory serves both branches: it decodes the previous user certificate for
            // revocation and the root public certificate file.
            CertificateFactory cf =
                        CertificateFactory.getInstance("X509");

            if (acao.equals("downcert")) {
                //Download do certificado
                String codpess = request.getParameter("codpess");
                // The code is compared with the session's codpessoa as text, so a user gets only
                // the file named after their own code. For example, with 42 in the session,
                // codpess=42 passes and codpess=43 gets the not-found message.
                if (!codpess.equals(String.valueOf(session.getAttribute("codpessoa")))) {
                    throw new NotariumError("* Certificado não encontrado.");
                }
                // The generator is the one "solic" stored. If this session never ran "solic", it
                // is null and getUserCertificate below throws, which rolls back.
                GeraCertificado gencert = (GeraCertificado)session.getAttribute("gencert");
                String path =
                    servletContext.getRealPath("/WEB-INF");
                String prefixo =
                    new File(path + "/temp/Certificado").getCanonicalPath();
                path = path + "/temp/Certificado" + codpess + ".p12";
                File file = new File(path);
                // The canonical form resolves any ".." segments, so a codpess whose path leaves
                // the temp directory fails this prefix test and gets the same message as a missing
                // file.
                if (!file.getCanonicalPath().startsWith(prefixo)) {
                    throw new NotariumError("* Certificado não encontrado.");
                }
                // The file is deleted after each successful download, so repeating "downcert"
                // fails here until a new certificate is produced.
                if (!file.exists()) {
                    throw new NotariumError("* Certificado não encontrado.");
                }
                // A missing "revoga" attribute makes toString throw. Boolean.valueOf yields true
                // only for the text "true", ignoring case.
                boolean revoga =
                    Boolean.valueOf(session.getAttribute("revoga").toString());
                // Com GeraCertificadoRoot o raiz é gerado a cada pedido e não há chave que assine a lista
                PKCS12KeyStore rootCertFile = (PKCS12KeyStore)session.getAttribute("rootCertFile");
                // Revocation needs both the flag and the root keystore, and only the stored-root
                // branch of "solic" puts that keystore in the session. The certificate revoked is
                // the one previously kept under "usercert".
                if (revoga && rootCertFile != null) {
                    byte[] byOldCert =
                        (byte[])session.getAttribute("usercert");

                    ByteArrayInputStream bya =
                        new ByteArrayInputStream(byOldCert);
                    
                    X509Certificate oldCert =
                        (X509Certificate)cf.generateCertificate(bya);
                    
                    // The root private key is read under IConstantes.ALIAS_CERTIFICADO and
                    // unlocked with the password that "solic" took from the Senha entry of
                    // web.xml.
                    PrivateKey privKeyRoot =
                        (PrivateKey)rootCertFile.engineGetKey(IConstantes.ALIAS_CERTIFICADO,
                                                              session.getAttribute("senhaTabeliao").toString().toCharArray());
                    
                    GeraCRL geraCrl = new GeraCRL();
                    // GeraCRL receives the signing key, the certificate to revoke and the root
                    // certificate. Where it writes the list is decided inside it.
                    geraCrl.updateCRL(servletContext, privKeyRoot,
                                      oldCert, (X509Certificate)session.getAttribute("certRoot"));
                }
                // The records are committed inside insereSolicServ before the file is sent, so
                // they persist even if the transfer that follows fails.
                byte[] x509cert = gencert.getUserCertificate();
		/* 
				 * Insere na solicitacaoservico, detalheservico e usuario
				 */
		insereSolicServ(conn, request, session, x509cert);
                //Guarda o certificado na sessão
                session.setAttribute("usercert", x509cert);
                // The .p12 is copied to the response in 1 KB chunks, with its length cast to int
                // for the header. The loop stops when read returns -1.
                FileInputStream certificado = new FileInputStream(file);
                response.setContentType("application/octet-stream");
                response.setContentLength((int)file.length());
                response.setHeader("Content-Disposition", "attachment; filename=Certificado.p12");
                //Cria um buffer
                BufferedInputStream bis = new BufferedInputStream(certificado);
                ServletOutputStream sos = response.getOutputStream();
                // Le em um buffer
                byte[] buf = new byte[1024];
                int count = 0;
                while ((count = bis.read(buf)) >= 0) {
                    sos.write(buf, 0, count);
                }
                bis.close();
                sos.flush();
                sos.close();
                //--------------------
                certificado.close();
                // After deletion, the same .p12 cannot be downloaded a second time.
                file.delete();
                System.gc();
            } else if (acao.equals("solic")) {
                //Validações
                validar(request);
                // A new generator replaces any previous one in the session. It is stored before
                // its setters run, but since it is the same object, "downcert" sees every value
                // set here.
                GeraCertificado gencert = new GeraCertificado();
                session.setAttribute("gencert", gencert);
                gencert.setEmail(request.getParameter("email"));
                gencert.setNome(request.getParameter("nome"));
                // The password cannot be null here, because validar already called equals on it.
                gencert.setSenha(request.getParameter("senha").toCharArray());
                // This is null when the session has no codpessoa, and it is passed on to
                // buildChain as is.
                Integer codPessoa =
                    (Integer)session.getAttribute("codpessoa");
                //Pega o valor de geraRoot (se sim ou não)
                String pathXml =
                    servletContext.getRealPath("/WEB-INF");
                pathXml = pathXml +"/web.xml";
                // The reader gets the web.xml path plus the element names for key and value. It
                // returns a map from each param-name to its param-value.
                String valoresXml[] = {pathXml, "param-name", "param-value"
                };
                XMLReader xml = new XMLReader();
                Map map = xml.getParamValue(valoresXml);
                // Boolean.valueOf(null) is false, so when the GeraCertificadoRoot parameter is
                // absent, the stored root is used.
                boolean geraRoot =
                    Boolean.valueOf((String)map.get("GeraCertificadoRoot"));

                if (geraRoot) {
                    // A generated root needs no keystore, password or root certificate, so all
                    // three are passed as null.
                    gencert.buildChain(servletContext, geraRoot, null,
                                       null, null, codPessoa);
                } else {
                    FileInputStream arquivoCert = null;
                    String senhaTabeliao = (String)map.get("Senha");
                    //Pega o arquivo do certificado Raiz
                    String certPath =
                        servletContext.getRealPath("/WEB-INF");
                    String chavePub = certPath + "/tabelionato/Certificado.cer";
                    certPath = certPath + "/tabelionato/Certificado.p12";
                    // Only a missing .p12 gets the friendly message. A missing .cer fails with a
                    // plain FileNotFoundException in the next statement.
                    try {
                        arquivoCert = new FileInputStream(certPath);
                    } catch(FileNotFoundException fnfex) {
                        throw new NotariumError("* Certificado Raiz não encontrado");
                    }
                    FileInputStream chavePubPath =
                        new FileInputStream(chavePub);
                    
                    // The keystore is opened without a password. The private key inside it is
                    // unlocked later with senhaTabeliao.
                    PKCS12KeyStore rootCertFile = new PKCS12KeyStore();
                    /* Lê o certificado raiz */
                   
                    rootCertFile.engineLoad(arquivoCert, null);

                    /* Lê o certificado público raiz */
                    X509Certificate certRoot =
                            (X509Certificate)cf.generateCertificate(chavePubPath);
                    // These three attributes are exactly what "downcert" reads to sign the
                    // revocation list.
                    session.setAttribute("senhaTabeliao", senhaTabeliao);
                    session.setAttribute("rootCertFile", rootCertFile);
                    session.setAttribute("certRoot", certRoot);
                    gencert.buildChain(servletContext, geraRoot, rootCertFile,
                                       senhaTabeliao, certRoot, codPessoa);
                    
                    arquivoCert.close();
                    chavePubPath.close();
                }
                // On success the user is forwarded to the conclusion page. In both branches, any
                // error goes to soliccertdigi.jsp instead.
                RequestDispatcher rd =
                    request.getRequestDispatcher("/WEB-INF/paginas/certificadoconcl.jsp");
                rd.forward(request, response);
            }

        } catch(Exception e) {
            // conn is null when opening the connection failed. A rollback failure is only printed,
            // so the error page is still shown.
            try {
                if (conn != null) conn.rollback();
            } catch(SQLException sqlex) {
                sqlex.printStackTrace();
            }
            request.setAttribute("erro", e);
            RequestDispatcher rd =
                request.getRequestDispatcher("/WEB-INF/paginas/soliccertdigi.jsp");
            rd.forward(request, response);
        } finally {
            // Runs on every path, so the connection is closed whether the request succeeded or
            // failed.
            Conexao.fechar(conn);
            System.gc();
        }
    }

    /**
     * Stores the certificate on the logged-in person, then creates a Documento, a
     * Solicitacaoservico linked to it and one Detalheservico for that request. Each new code is
     * the current maximum plus one; for example, if maxDocCodigo returns 17, the document gets 18.
     */
    private void insereSolicServ(Connection conn,
                                 HttpServletRequest request, HttpSession session,
				 byte[] cert) throws NotariumError, SQLException {
		
        /* 
         * Atualiza o Certificado na tabela Pessoa 
         */
        PessoaDAO daopess = new PessoaDAO(conn);
        // The session's Pessoa is changed in place, so it also holds the new certificate after the
        // update.
        Pessoa pess = (Pessoa)session.getAttribute("usuario");
        pess.setPesCertificado(cert);
        daopess.updateCertificado(pess);
             
        /* 
         * Insere um novo documento 
         */
        DocumentoDAO docdao = new DocumentoDAO(conn);
        int newcod = docdao.maxDocCodigo();
        newcod++;

        Documento doc = new Documento();
        doc.setDocCodigo(newcod);
        doc.setDocObjato(null);
        doc.setNaturezaCodigo(null);
        //TODO: ALTERAR TIPO DE ATO PARA TABELA DE BASOA DE DADOS
        doc.setTipatoCodigo(null);
        docdao.insert(doc);
		
        /* 
         * Insere Solicitacao de servico 
         */
        SolicitacaoservicoDAO daosolserv = new SolicitacaoservicoDAO(conn);
        int solsercod = daosolserv.maxSolserCodigo();
        solsercod++;

        Solicitacaoservico solserv = new Solicitacaoservico();
        solserv.setSolserCodigo(solsercod);
        solserv.setDocCodigo(newcod);

        // toString followed by parseInt works whether codpessoa was stored as an Integer or as a
        // String.
        String codpessoa = session.getAttribute("codpessoa").toString();
        solserv.setPesCodigo(Integer.parseInt(codpessoa));
        solserv.setTipsolCodigo(IConstantes.COD_SOLIC_CERT_DIGI);
        Date date = new Date();
        solserv.setSolserDatcad(date);
        daosolserv.insert(solserv);
		
        /* 
         * Insere Detalhe de servico relativo a solicitacao de servico inserida 
         */
        DetalheservicoDAO daodetserv = new DetalheservicoDAO(conn);
        int detsercod = daodetserv.maxDetSerCodigo(solsercod);
        detsercod++;

        Detalheservico detserv = new Detalheservico();
        detserv.setSolserCodigo(solsercod);
        detserv.setDetserCodigo(detsercod);
        detserv.setDetserDescri(IConstantes.DESCR_SERVICO_CERT_DIGI);
        detserv.setStatusCodigo(IConstantes.COD_STATUS_CONCLUIDO);
        // The price is read through toString and parsed, so "35.5" becomes 35.5. A missing
        // attribute throws, and processRequest rolls back.
        Double valser =
            new Double(session.getAttribute("valorservico").toString());
        detserv.setDetserValor(valser);
        detserv.setDetserDatcad(date);
        daodetserv.insert(detserv);
				
        /* Valida a transacao */
        conn.commit();
    }
    
    /**
     * Checks run in order and the first failure's message is shown. Passwords must match exactly,
     * including case. A parameter that is absent throws NullPointerException rather than
     * NotariumError, and it still reaches the error page.
     */
    private void validar(HttpServletRequest request) throws NotariumError {
        String nome = request.getParameter("nome");
        if (nome.equals(""))
            throw new NotariumError("* Nome não informado.");
        String email = request.getParameter("email");
        if (email.equals(""))
            throw new NotariumError("* E-mail não informado.");
        String senha = request.getParameter("senha");
        if (senha.equals(""))
            throw new NotariumError("* Senha não informada.");
        String confsenha = request.getParameter("confsenha");
        if (confsenha.equals(""))
            throw new NotariumError("* Por favor, confirme a senha.");
        if (!senha.equals(confsenha)) {
            throw new NotariumError("* A senha não confere, por favor verifique.");
        }
    }

    /**
     * GET and POST are handled identically.
     */
    protected void doGet(HttpServletRequest request,
                         HttpServletResponse response)
        throws ServletException, IOException {
        processRequest(request, response);
    }

    protected void doPost(HttpServletRequest request,
                          HttpServletResponse response)
        throws ServletException, IOException {
        processRequest(request, response);
    }

    public String getServletInfo() {
        return "Short description";
    }
}
