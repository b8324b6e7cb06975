/*
 * Receives multipart uploads and acts on the "acao" field. "enviararquivominuta" stores or
 * replaces the file of an existing service request's document and adds a detail awaiting approval.
 * "regdocdig" registers a new document with the MD5 and SHA-1 hex hashes of the upload, plus the
 * service records. "verif" hashes the upload and looks up a stored file with both hashes. If one
 * is found, it builds a PDF certificate, sends it as a download and saves it as a CertidaoPublica
 * with a verification code. A NotariumError returns the user to a page chosen by codPageCaller;
 * other exceptions roll back and show /erro.jsp.
 */
package br.com.solrofen.act;

import br.com.solrofen.dao.web.CertidaoPublica;
import br.com.solrofen.dao.web.CertidaoPublicaDAO;
import br.com.solrofen.dao.web.Detalheservico;
import br.com.solrofen.dao.web.DetalheservicoDAO;
import br.com.solrofen.dao.web.Documento;
import br.com.solrofen.dao.web.DocumentoDAO;
import br.com.solrofen.dao.web.Documentoarquivo;
import br.com.solrofen.dao.web.DocumentoarquivoDAO;
import br.com.solrofen.dao.web.Solicitacaoservico;
import br.com.solrofen.dao.web.SolicitacaoservicoDAO;
import br.com.solrofen.interfaces.IConstantes;
import br.com.solrofen.utils.Conexao;
import br.com.solrofen.utils.CriptoUtils;
import br.com.solrofen.utils.GeraPDF;
import br.com.solrofen.utils.NotariumError;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.HexFormat;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import javazoom.upload.MultipartFormDataRequest;
import javazoom.upload.UploadFile;

public class DocumentoArquivoAct extends HttpServlet {

    protected void processRequest(HttpServletRequest request,
                                  HttpServletResponse response)
            throws ServletException, IOException {
        ServletContext servletContext = getServletContext();
        Conexao con = null;
        Connection conn = null;
        HttpSession session = request.getSession();
		// This is read before the try block, so a missing or non-numeric codPageCaller throws out
		// of the servlet before any handler runs. Its value later selects the page an error
		// returns to.
		int codePage = Integer.parseInt(session.getAttribute("codPageCaller").toString());
        try {
            con = new Conexao();
            conn = con.getConexao();
            // Form fields must be read from the parsed multipart request, not from
            // request.getParameter. The three action tests are separate ifs; each value matches
            // only one, so at most one branch runs. A missing acao throws and reaches the generic
            // catch.
            MultipartFormDataRequest mrequest = new MultipartFormDataRequest(request);
            if (mrequest.getParameter("acao").equalsIgnoreCase("enviararquivominuta")) {
                String solser = mrequest.getParameter("solser");
                // getFile returns null when no file part is named "arquivo", and getData then
                // throws.
                UploadFile upload = getFile("arquivo", mrequest);
                byte[] byArquivo = upload.getData();


                SolicitacaoservicoDAO daosolser = new SolicitacaoservicoDAO(conn);
                // The request code comes from the form. parseInt throws for non-numeric text, and
                // its document code drives the file lookup.
                Solicitacaoservico varsolser = daosolser.selectPK(Integer.parseInt(solser));
                
                /** Pega a Data **/
                java.util.Date date = new java.util.Date();
                
                /** Cria a instancia de Encriptação */
                CriptoUtils cripto = new CriptoUtils();

                /** Gera os hashes do arquivo **/
                byte[] byArq1MD5 = cripto.md5(byArquivo);
                byte[] byArq1SHA = cripto.sha1(byArquivo);

                // HexFormat.of() writes lower-case digits with no separators, so the MD5 becomes
                // 32 characters and the SHA-1 becomes 40.
                String sArq1MD5 = HexFormat.of().formatHex(byArq1MD5);
               
                String sArq1SHA1 = HexFormat.of().formatHex(byArq1SHA);
                
                /* Usado na hora de Inserir ou Alterar */
                DocumentoarquivoDAO daodocarq = new DocumentoarquivoDAO(conn);
                
                //Verifica se já tem registro
                Documentoarquivo docarq = daodocarq.selectPK(varsolser.getDocCodigo());
                // Each document code holds at most one stored file: an existing row is
                // overwritten, otherwise a new one is inserted.
                String type = "update";
                // Se não tiver registro insere
                if (docarq == null) {
                    type = "insert";
                    docarq = new Documentoarquivo();
                } 
                docarq.setDocCodigo(varsolser.getDocCodigo());
                docarq.setDocArquivo(byArquivo);
                // In this branch the stored name is left empty and no send date is set here.
                docarq.setNomeArquivo("");
                docarq.setMD5(sArq1MD5);
                docarq.setSHA(sArq1SHA1);
                if (type.equals("insert")) {
                    daodocarq.insert(docarq);
                } else {
                    daodocarq.update(docarq);
                }

                DetalheservicoDAO daodetserv = new DetalheservicoDAO(conn);
                // The new detail code is the highest code under this request plus one; for
                // example, 3 becomes 4.
                int detsercod = daodetserv.maxDetSerCodigo(new Integer(solser));
                detsercod++;

                Detalheservico detserv = new Detalheservico();
                detserv.setSolserCodigo(new Integer(solser));
                detserv.setDetserCodigo(detsercod);
                detserv.setDetserDescri(IConstantes.DESCR_SERVICO_ENVIO_ARQUIVO_DOWNLOAD);
                detserv.setStatusCodigo(IConstantes.COD_STATUS_AGUARD_APROV);
                // This step is recorded at zero price, with status awaiting approval.
                String preco = "0";
                detserv.setDetserValor(new Double(preco));
                detserv.setDetserDatcad(date);
                daodetserv.insert(detserv);
                // One commit covers the file write and the new detail row.
                conn.commit();
                //Seta um Dispatcher
                RequestDispatcher rd =
                        request.getRequestDispatcher("bbox.acao?acao=atenderminutas");
                rd.forward(request, response);

            }
            if (mrequest.getParameter("acao").equalsIgnoreCase("regdocdig")) {
                UploadFile upload = getFile("userfile", mrequest);
                byte[] byArquivo = upload.getData();
                // Only a null data array is caught here. A missing "userfile" part has already
                // thrown at getData.
                if (byArquivo == null) {
                    throw new NotariumError("* É necessário passar um arquivo para validação.");
                }
                //inserir o arquivo
                /** Cria a instancia de Encriptação */
                CriptoUtils cripto = new CriptoUtils();
                /** Gera os hashes do arquivo **/
                byte[] byArq1MD5 = cripto.md5(byArquivo);
                byte[] byArq1SHA = cripto.sha1(byArquivo);
                String sArq1MD5 = HexFormat.of().formatHex(byArq1MD5);
                String sArq1SHA1 = HexFormat.of().formatHex(byArq1SHA);
                // insereSolicServ commits on its own before the user is forwarded.
                insereSolicServ(conn, request, sArq1MD5, sArq1SHA1, upload);
                RequestDispatcher rd =
                        request.getRequestDispatcher("/WEB-INF/paginas/operconcl.jsp");
                rd.forward(request, response);

            }
            if (mrequest.getParameter("acao").equalsIgnoreCase("verif")) {
                UploadFile upload = getFile("userfile", mrequest);
                byte[] byArquivo = upload.getData();
                if (byArquivo == null) {
                    throw new NotariumError("* É necessário passar um arquivo para validação.");
                }
                /** Cria a instancia de Encriptação */
                CriptoUtils cripto = new CriptoUtils();

                /** Gera os hashes do arquivo **/
                byte[] byArq1MD5 = cripto.md5(byArquivo);
                byte[] byArq1SHA = cripto.sha1(byArquivo);

                String sArq1MD5 = HexFormat.of().formatHex(byArq1MD5);
                String sArq1SHA1 = HexFormat.of().formatHex(byArq1SHA);
                
                DocumentoarquivoDAO daodocarq = new DocumentoarquivoDAO(conn);
                // A stored file is accepted only when both its MD5 and SHA-1 hex strings match the
                // upload.
                Documentoarquivo docarq = daodocarq.selectCripto(sArq1MD5, sArq1SHA1);
                if (docarq == null) {
                    throw new NotariumError("* Arquivo inválido ou inexistente na base de dados.");
                }
                // Both temporary names are fixed under WEB-INF/temp. This method deletes the input
                // file but never writes it.
                String webinfPath =
                    servletContext.getRealPath("/WEB-INF");
                String pathCertidaoAssinada =
                    webinfPath + "/temp/ArqConfereInp.pdf";
                String pathCertidaoGerada =
                    webinfPath + "/temp/ArqConfereOut.pdf";
				/* Gerando Certidão */
                HashMap mapa = new HashMap();
                mapa.put("centro", 1);
                mapa.put("esquerda", 0);
                mapa.put("direita", 2);
                mapa.put("just", 3);
				
                GeraPDF gera = new GeraPDF();
                //Cria o codigo verificador do documento
                Calendar cal =
                    Calendar.getInstance();
                // The verification code is built from the current year and 0. The same code is
                // stored with the certificate in CertidaoPublica.
                String codigoVerifi =
                    gera.gerarCodigoValidacao(cal.get(Calendar.YEAR), 0);
                //Transforma a data
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                // format needs a date. regdocdig records the send date when it inserts the file.
                Date data = docarq.getDataEnvio();
                String dataFormatada = format.format(data);
                // Preenche o vetor
                int[] acoes = { 2, 1, 0, 3, 1, 0, 3, 1, 0, 3, 2, 1, 0, 3, 1, 0, 3,
                                 1, 0, 3, 1, 0, 3, 1, 0, 3 };
                String[] textos = { "centro", null, "CERTIDÃO", null, null, " ",
                                    null, null, " ", null, "just", null, "O arquivo enviado consta em nossa base de dados e é válido.",
                                    null, null,
                                    "Nome do arquivo: " + docarq.getNomeArquivo(),
                                    null, null, "Data de envio: " + dataFormatada,
                                    null, null, " ", null, null, " ", null };
                //Gera o Pdf (os arquivos temporários têm nome fixo: uma verificação por vez)
                synchronized (GeraPDF.class) {
                    // The returned stream is what the client receives. The stored copy is read
                    // again from pathCertidaoGerada further down.
                    FileInputStream responder =
                        gera.gerarPDF(acoes, textos, mapa, pathCertidaoGerada, webinfPath,
                                      codePage, codigoVerifi);
                
					// Download
					response.setContentType( "application/octet-stream"); 
					// No content length is set, so the container decides how the body is framed.
					response.setHeader( "Content-Disposition", "attachment; filename=" + "CertConfere" + ".pdf" );
             
					//Cria um buffer 
					BufferedInputStream bis = new BufferedInputStream( responder );
					ServletOutputStream sos = response.getOutputStream(); 
					// Le em um buffer 
					byte[] buf = new byte[1024]; 
					int count = 0; 
					while ( ( count = bis.read(buf) ) >= 0 ) { 
						sos.write( buf, 0, count ); 
					} 
					bis.close(); 
					sos.flush(); 
					sos.close(); 
					//--------------------
                    responder.close();
                    File f1 = new File(pathCertidaoAssinada);
                    File f2 = new File(pathCertidaoGerada);
                    //Cria um InputStream para pegar a certidão
                    FileInputStream reading = new FileInputStream(f2);
                    // The buffer is sized from the file length, cast to int.
                    byArquivo = new byte[(int)f2.length()];

                    reading.read(byArquivo);
                    //Insere em CertidaoPublica
                    insereCertidaoPublica(conn, byArquivo, codigoVerifi);

                    reading.close();
                    //Deleta os arquivos temporários
                    f1.delete(); f2.delete();
                }
                // Only asks the JVM for a collection; it does not affect the result.
                System.gc();
            }
        } catch(NotariumError ne) {
            String url =
                null;
            // Picks the return page from codPageCaller: document registration goes to
            // regdocdigi.jsp, verification goes to verifregdocdigi.jsp, and anything else goes to
            // certdigi.jsp.
            if (codePage == IConstantes.COD_SOLIC_REG_DOCS) {
                url = "/WEB-INF/paginas/regdocdigi.jsp";
            } else if (codePage  == IConstantes.COD_SOLIC_VERIF_REG_DOCS) {
                url = "/WEB-INF/paginas/verifregdocdigi.jsp";
            } else {
                url = "/WEB-INF/paginas/certdigi.jsp";
            }
            request.setAttribute("erro", ne);
            RequestDispatcher rd =
                request.getRequestDispatcher(url);
            rd.forward(request, response);
        } catch(Exception ex) {
            try {
                // Undoes any writes of the current branch that were not yet committed, prints the
                // trace and shows the generic error page.
                conn.rollback();
            } catch(SQLException sqlex) {
                sqlex.printStackTrace();
            }
            ex.printStackTrace();
            request.setAttribute("erro", ex);
            request.getRequestDispatcher("/erro.jsp").forward(request, response);
        } finally {
            Conexao.fechar(conn);
            System.gc();
        }
    }
    
    /** Método que insere o arquivo de Certidão emitida **/
    private void insereCertidaoPublica(Connection conn, byte[] arquivo,
                                       String codigo) throws SQLException {
        CertidaoPublica certpub = new CertidaoPublica();
        certpub.setCertpubArquivo(arquivo);
        certpub.setCertpubVerificador(codigo);
        CertidaoPublicaDAO daocertpub = new CertidaoPublicaDAO(conn);
        daocertpub.insert(certpub);
        conn.commit();
    }

    /**
     * Turns auto-commit off, then inserts a Documento, its Documentoarquivo, a registration-type
     * Solicitacaoservico and a concluded Detalheservico. The document row carries the upload's
     * name, the current date, both hashes and the bytes. All four inserts share one commit at the
     * end.
     */
    private void insereSolicServ(Connection conn,
                                 HttpServletRequest request, String md5, String sha1, 
                                  UploadFile up) throws NotariumError, SQLException {
                
        conn.setAutoCommit(false);
        /* Cria um tipo de data atual do sistema */
        java.util.Date actualDate = new java.util.Date();
        HttpSession session = request.getSession();
        
       
        /* 
         * Insere um novo documento 
         */
        DocumentoDAO docdao = new DocumentoDAO(conn);
        // The new document code is the current maximum plus one. The same value links the file row
        // and the service request.
        int newcod = docdao.maxDocCodigo();
        newcod++;
        Documento doc = new Documento();
        doc.setDocCodigo(newcod);
        doc.setDocObjato(null);
        doc.setNaturezaCodigo(null);
        //TODO: ALTERAR TIPO DE ATO PARA TABELA DE BASOA DE DADOS
        doc.setTipatoCodigo(null);
        docdao.insert(doc);
        
        DocumentoarquivoDAO docArqDao = new DocumentoarquivoDAO(conn);
        Documentoarquivo docArq = new Documentoarquivo();
        docArq.setDocCodigo(newcod);
        docArq.setDataEnvio(actualDate);
        // The upload's own file name is stored here, and "verif" later prints it on the
        // certificate.
        docArq.setNomeArquivo(up.getFileName());
        //Grava os hashes
        docArq.setMD5(md5);
        docArq.setSHA(sha1);
        docArq.setDocArquivo(up.getData());
        //Seta como null para ser preenchido depois
        docArq.setDocverificador(null);
        //Realiza o insert
        docArqDao.insert(docArq);
        
        /* 
         * Insere Solicitacao de servico 
         */
        SolicitacaoservicoDAO daosolserv = new SolicitacaoservicoDAO(conn);
        int solsercod = daosolserv.maxSolserCodigo();
        solsercod++;

        Solicitacaoservico solserv = new Solicitacaoservico();
        solserv.setSolserCodigo(solsercod);
        solserv.setDocCodigo(newcod);

        String codpessoa = session.getAttribute("codpessoa").toString();
        solserv.setPesCodigo(Integer.parseInt(codpessoa));
        solserv.setTipsolCodigo(IConstantes.COD_SOLIC_REG_DOCS);
        solserv.setSolserDatcad(actualDate);
        daosolserv.insert(solserv);
		
        /* 
         * Insere Detalhe de servico relativo a solicitacao de servico inserida 
         */
        DetalheservicoDAO daodetserv = new DetalheservicoDAO(conn);
        // This is the next detail code within the request just created.
        int detsercod = daodetserv.maxDetSerCodigo(solsercod);
        detsercod++;

        Detalheservico detserv = new Detalheservico();
        detserv.setSolserCodigo(solsercod);
        detserv.setDetserCodigo(detsercod);
        detserv.setDetserDescri(IConstantes.DESCR_SERVICO_REG_DOC);
        detserv.setStatusCodigo(IConstantes.COD_STATUS_CONCLUIDO);
        // Here valorservico is cast straight to Double. A value stored as text throws
        // ClassCastException.
        detserv.setDetserValor((Double)session.getAttribute("valorservico"));
        detserv.setDetserDatcad(actualDate);
        daodetserv.insert(detserv);
				
        /* Valida a transacao */
        conn.commit();
    }

    
    /**
     * Looks up the uploaded part by its form field name in the table getFiles returns. The result
     * is null when no such part was sent.
     */
    public UploadFile getFile(String nomeArq,
                              MultipartFormDataRequest mreq) {
        Hashtable ht = mreq.getFiles();
        UploadFile up = (UploadFile)ht.get(nomeArq);
        return up;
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
