/*
 * Runs a notary certificate workflow from one servlet and picks the work by the "acao" request
 * parameter: forwarding to pages, recording a certificate request, building and signing its PDF,
 * streaming it back, or checking a verification code. The "certidaopgto" step puts the chosen
 * record code and the request-type price into the session. "salvar" reads both back, inserts a
 * document, a service request and a detail row in one transaction, then forwards internally to
 * "gerarcertidao". That step turns the stored Word template into an iText PDF, signs it with a
 * PKCS#12 certificate whose password is read from web.xml, and stores the signed bytes with the
 * verification code that "validarcert" later looks up.
 */
package br.com.solrofen.act;

import br.com.solrofen.dao.cart.Atoslav;
import br.com.solrofen.dao.cart.AtoslavDAO;
import br.com.solrofen.dao.cart.AtoslavDocs;
import br.com.solrofen.dao.cart.AtoslavDocsDAO;
import br.com.solrofen.dao.cart.Pessoa;
import br.com.solrofen.dao.cart.PessoaDAO;
import br.com.solrofen.dao.web.Detalheservico;
import br.com.solrofen.dao.web.DetalheservicoDAO;
import br.com.solrofen.dao.web.Documento;
import br.com.solrofen.dao.web.DocumentoDAO;
import br.com.solrofen.dao.web.Documentoarquivo;
import br.com.solrofen.dao.web.DocumentoarquivoDAO;
import br.com.solrofen.dao.web.Solicitacaoservico;
import br.com.solrofen.dao.web.SolicitacaoservicoDAO;
import br.com.solrofen.dao.web.Tiposolicitacao;
import br.com.solrofen.dao.web.TiposolicitacaoDAO;
import br.com.solrofen.interfaces.IConstantes;
import br.com.solrofen.utils.Conexao;
import br.com.solrofen.utils.Extenso;
import br.com.solrofen.utils.FileSigner;
import br.com.solrofen.utils.GeraPDF;
import br.com.solrofen.utils.NotariumError;
import br.com.solrofen.utils.XMLReader;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;
import com.sun.net.ssl.internal.ssl.PKCS12KeyStore;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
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

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.extractor.WordExtractor;

/**
 * Has no fields, so each request works only with its own connection, session and files; GET and
 * POST both go through processRequest.
 */
public class CertidaoAct extends HttpServlet {

	protected void processRequest(HttpServletRequest request, HttpServletResponse response) throws ServletException,
	IOException {
		// The branches below are separate ifs rather than else-ifs, but the action names are all
		// distinct, so at most one branch runs per request.
		String acao = request.getParameter("acao");

		if (acao.equals("novacertidao")) {
			try {
				request.getSession();
				String nome = request.getParameter("nome");
				// The nome parameter is passed to the JSP unchanged, as a query string on the
				// forward path.
				String newurl = "/WEB-INF/paginas/solcertidao.jsp?nome="+nome;
				RequestDispatcher rd = request.getRequestDispatcher(newurl);
		        rd.forward(request, response);
			} catch (Exception e) {
				e.printStackTrace();

				// Only a NotariumError is exposed to the page as "erro"; any other exception is
				// just printed before the forward.
				if (e instanceof NotariumError) {
					request.setAttribute("erro",e);
				}
				RequestDispatcher rd = 
					request.getRequestDispatcher("/WEB-INF/paginas/certidao.jsp");
				rd.forward(request, response);

			}
		}		
		
		
		
		if (acao.equals("gerarcertidao")) {
			
			Connection conn = null;
			try {

				Conexao con = new Conexao();
				conn = con.getConexao();

				HttpSession session = request.getSession();

				// solser and doccod arrive either from the forward built in "salvar" or from a
				// direct request carrying the same parameters.
				String codsolser = request.getParameter("solser");
				String doccodigo = request.getParameter("doccod");
				
				
				SolicitacaoservicoDAO daosolser = new SolicitacaoservicoDAO(conn);
				Solicitacaoservico solser = daosolser.selectPK(new Integer(codsolser));
				// Only the person whose code is stored in the session as codpessoa may generate
				// the certificate for this service request; anyone else gets the not-found
				// NotariumError.
				if (!solser.getPesCodigo().equals(session.getAttribute("codpessoa")))
					throw new NotariumError("* Solicitação não encontrada.");
				
				AtoslavDocsDAO daoatoslavdocs = new AtoslavDocsDAO(conn);
				// The template bytes and the book and folio numbers come from two lookups that use
				// the same record code from the service request.
				AtoslavDocs atoslavdocs = daoatoslavdocs.selectPK(solser.getAtoslavCodigo());

				AtoslavDAO daoatoslav = new AtoslavDAO(conn);
				Atoslav atoslav = daoatoslav.selectPK(solser.getAtoslavCodigo());
				
				//PREPARANDO DADOS DO NOME DA PESSOA
				PessoaDAO daopessoa = new PessoaDAO(conn);
				Pessoa pessoa = daopessoa.selectPK(solser.getPesCodigo());
				String pessoa_nome = pessoa.getPesNome(); 
				
				DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
				// The printed issue date is the request's registration date, not the moment the
				// PDF is built.
				String data = dateFormat.format(solser.getSolserDatcad());

				ServletContext servletContext = this.getServletContext();
				String webinfPath = servletContext.getRealPath("/WEB-INF");
				String pathCertidaoAssinada = webinfPath+"/temp/ArqCertidaoInp.pdf";
				String pathCertidaoGerada = webinfPath+"/temp/ArqCertidaoOut.pdf";  

				//COLOCANDO O NUMERO DA SOLICITACAO DE SERVICO NO FINAL DO NOME DO ARQUIVO TEMPORARIO
				pathCertidaoAssinada = pathCertidaoAssinada.replace("Inp.pdf", "Inp"+codsolser+".pdf");
				// Appending the request code separates the files of different requests, e.g.
				// request 57 uses ArqCertidaoOut57.pdf for the unsigned PDF and
				// ArqCertidaoInp57.pdf for the signed one.
				pathCertidaoGerada = pathCertidaoGerada.replace("Out.pdf", "Out"+codsolser+".pdf");

				//PREPARANDO O CONTEUDO DA MINUTA
				byte[] docBytes = atoslavdocs.getAtosDocumento();

			 	// HWPFDocument is read from a stream, so the stored bytes go through a temporary
			 	// .doc file that is deleted once the text has been extracted.
			 	File tempFile = File.createTempFile("cetbanco", ".doc");
			 	FileOutputStream fios = new FileOutputStream(tempFile);
			 	fios.write(docBytes);
			 	fios.close();
 			 
 			 	FileInputStream inputStream = new FileInputStream(tempFile);
			 	HWPFDocument wdoc = new HWPFDocument(inputStream);
			 	WordExtractor extractor = new WordExtractor(wdoc);
			 	
			 	String conteudo = extractor.getText(); 			 	
			 	inputStream.close();
			 	tempFile.delete();
				// Newlines become spaces and form feeds and carriage returns are dropped, so the
				// template flows as one justified paragraph; "A\r\nB" becomes "A B".
				conteudo = conteudo.replace("\n", " ");
				conteudo = conteudo.replace("\f", "");
				conteudo = conteudo.replace("\r", "");
			 				 
				Document document = new Document(); 
				document.setPageSize(PageSize.A4); 
 			 				 
				FileOutputStream fiospdf = new FileOutputStream(pathCertidaoGerada);
				// The writer must be bound to the document before open(), or nothing reaches the
				// output file.
				PdfWriter.getInstance(document, fiospdf);
				 		 
				document.open();							 
				Font font = FontFactory.getFont(FontFactory.HELVETICA_BOLDOBLIQUE,18,Font.BOLD);   
				Paragraph cabecalho1 = new Paragraph("",font);
				cabecalho1.setAlignment(Element.ALIGN_CENTER);
				cabecalho1.add("Tabelionato Exemplo");
				document.add(cabecalho1);
				// Each paragraph is rendered when it is added, so clearing it afterwards lets the
				// same object be reused without repeating earlier text.
				cabecalho1.clear();
				
				
				font = FontFactory.getFont(FontFactory.HELVETICA_BOLDOBLIQUE,14,Font.BOLD);
				Paragraph cabecalho2 = new Paragraph("",font);
				cabecalho2.setAlignment(Element.ALIGN_CENTER);
				cabecalho2.add("4º Ofício de Notas da Comarca de Ponta Grossa/PR");
				document.add(cabecalho2);
				cabecalho2.clear();
				
				
				font = FontFactory.getFont(FontFactory.HELVETICA_BOLD,10,Font.BOLD);
				Paragraph cabecalho3 = new Paragraph("",font);
				cabecalho3.setAlignment(Element.ALIGN_CENTER);
				cabecalho3.add("Rua Exemplo 123 - Centro - Ponta Grossa PR");
				document.add(cabecalho3);
				// Clearing and adding a single space reuses the centred header style to produce an
				// empty spacer line.
				cabecalho3.clear();
				cabecalho3.add(" ");
				document.add(cabecalho3);

				

				font = FontFactory.getFont("Times-Roman", 16, Font.BOLD);    	
				Paragraph titulo = new Paragraph("",font);
				titulo.setAlignment(Element.ALIGN_CENTER);
				titulo.add("CERTIDÃO");
				document.add(titulo);
				
				
				font = FontFactory.getFont("Times-Roman", 12, Font.NORMAL);    	
				Paragraph paragraph = new Paragraph("",font); 
				paragraph.clear();
				paragraph.add(" ");
				document.add(paragraph);
				// This second add appends to the space already present, so the paragraph now holds
				// two spaces; both adds render as blank lines.
				paragraph.add(" ");
				document.add(paragraph);
				// Book and folio numbers are stored as text and are trimmed before parsing; a
				// non-numeric value throws NumberFormatException, which lands in the catch below
				// with no "erro" attribute.
				Extenso extensolivro = new Extenso(Integer.parseInt(atoslav.getAtosLivnro().trim()));
				Extenso extensofolha = new Extenso(Integer.parseInt(atoslav.getAtosFlsnro().trim()));
					
				//BUSCANDO O ANO CORRENTE
				Calendar cal = Calendar.getInstance();
				int anocorrente = cal.get(Calendar.YEAR);
				
				//GERANDO CODIGO DE VALIDACAO
				GeraPDF gerarpdf = new GeraPDF();
				// The code is derived from the current year and the service request code; the same
				// string is printed on the PDF, stored with the file and matched later by
				// "validarcert".
				String codval = gerarpdf.gerarCodigoValidacao(anocorrente, solser.getSolserCodigo());
				
				paragraph.clear();
				paragraph.setAlignment(Element.ALIGN_JUSTIFIED);
				// The leading spaces indent the opening line; each number is printed as stored
				// next to its Extenso rendering in parentheses.
				paragraph.add("                          Certifico a pedido de "+pessoa_nome.trim()+", "+										
												      "que revendo os livros de escrituras, neles no de n.º "+atoslav.getAtosLivnro()
													  + " ("+extensolivro+")"+", à"
													  + "s folhas. "+atoslav.getAtosFlsnro()+" ("+extensofolha+")"+", "
													  + "consta o seguinte:  "				
												      );
				paragraph.add(conteudo);
				document.add(paragraph);
				paragraph.clear();
				paragraph.add("Era somente o que se continha em dito livro e folhas que bem e fielmente, fiz extrair a presente, ao qual me reporto e dou fé.");
				document.add(paragraph);
				paragraph.clear();
				paragraph.add(" ");
				document.add(paragraph);
				// Alignment belongs to the paragraph object, not its contents, so every later
				// clear keeps the centring for the closing lines.
				paragraph.setAlignment(Element.ALIGN_CENTER); 
				paragraph.clear();
				paragraph.add("Certidão emitida em: "+data);
				document.add(paragraph);
				paragraph.clear();
				paragraph.add(" ");
				document.add(paragraph);
				paragraph.clear();
				paragraph.add("FULANO DE TAL");
				document.add(paragraph);
				paragraph.clear();
				paragraph.add("4º Tabelião");
				document.add(paragraph);
				paragraph.clear();
				paragraph.add(" ");
				document.add(paragraph); 

				font = FontFactory.getFont("Times-Roman", 11, Font.BOLDITALIC);    	
				Paragraph paragraph1 = new Paragraph("",font);
				paragraph1.setAlignment(Element.ALIGN_CENTER); 
				paragraph1.clear();
				paragraph1.add("Esta certidão NÃO é expedida gratuitamente. Porém sua autenticidade poderá ser confirmada gratuitamente na página do Tabelionato Exemplo na Internet, no endereço: http://www.tabelionato-exemplo.example, através do código: "+codval);
				document.add(paragraph1);
				

				// Closing the document writes out the finished PDF before its file stream is
				// closed and the file is read back for signing.
				document.close();
				fiospdf.close();

							
				//PASSO A SENHA CADASTRADA NO WEB.XML 
				String pathXml = webinfPath + "/web.xml";
				String[] valoresXml = { pathXml, "param-name", "param-value" };
				XMLReader xml = new XMLReader();
				// The reader collects name and value pairs from web.xml; the "Senha" entry serves
				// as both the keystore password and the signing password, and if it is absent the
				// toCharArray call below throws.
				Map map = xml.getParamValue(valoresXml);

				String senhaTabeliao = (String) map.get("Senha");
 				
				String certPath = webinfPath+"/tabelionato/Certificado.p12";
				
				FileInputStream arquivoCert = new FileInputStream(certPath); 
				
				PKCS12KeyStore rootCertFile = new PKCS12KeyStore();
				// Loads the PKCS#12 keystore from the certificate file with that password.
				rootCertFile.engineLoad(arquivoCert,senhaTabeliao.toCharArray());
				arquivoCert.close();
				
				FileInputStream input = new FileInputStream(pathCertidaoGerada);
				FileOutputStream output = new FileOutputStream(pathCertidaoAssinada);
								 
				FileSigner signer = new FileSigner();
				signer.setPdfPathIn(input);
				signer.setPdfPathOut(output);

				signer.setCertIn(arquivoCert);
				// assinarPDF returns the output stream it wrote the signed PDF to; that stream is
				// flushed and closed before the file is read back.
				output = signer.assinarPDF(senhaTabeliao, rootCertFile);
				
				output.flush();
				output.close();
				input.close();

				File f1 = new File(pathCertidaoAssinada);
				File f2 = new File(pathCertidaoGerada);

				 
			 	FileInputStream reading = new FileInputStream(f1);
			 	
	             // The buffer is sized from the signed file's length, cast to int.
	             byte[] byArquivo = new byte[(int) f1.length()];
                 reading.read(byArquivo);

				Documentoarquivo docarq = new Documentoarquivo();
				 docarq.setDocCodigo(new Integer(doccodigo));
				 docarq.setDocArquivo(byArquivo);
				 // Only the document code, file bytes and verification code carry data; the hash
				 // and name fields are stored empty.
				 docarq.setMD5("");
				 docarq.setSHA("");
				 docarq.setNomeArquivo("");
				 docarq.setDocverificador(codval);

				DocumentoarquivoDAO daodocarq = new DocumentoarquivoDAO(conn);
				daodocarq.insert(docarq);

				// Commit happens before the temporary PDFs are deleted and the page is forwarded,
				// so a failure in those later steps leaves the stored file in place.
				conn.commit();
                
				reading.close();
				
				// Both temporary PDFs are removed only on the success path.
				f1.delete();				
				f2.delete();

				RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/certidaoconcluida.jsp");
				rd.forward(request,response);
				
			} catch (Exception e) {
				e.printStackTrace();
				
				if (e instanceof NotariumError) {
					request.setAttribute("erro",e);
				}
				// On failure the user is sent back to the certificate request form.
				RequestDispatcher rd =
					request.getRequestDispatcher("/WEB-INF/paginas/solcertidao.jsp");
				rd.forward(request, response);				
				
			} finally {
				Conexao.fechar(conn);
			}
		

		}		
		
		
		
		if (acao.equals("certidaopgto")) {
		
			 Connection conn = null;
			 try {

				HttpSession session = request.getSession();

				Conexao con = new Conexao();
				conn = con.getConexao();
								
				String atoslav = request.getParameter("atoslav");
				// Stored in the session because "salvar" reads it back in a later request to fill
				// the service request.
				session.setAttribute("atoslav",atoslav);
				
				TiposolicitacaoDAO daotipsol = new TiposolicitacaoDAO(conn);  
				Tiposolicitacao tipsol = daotipsol.selectPK(IConstantes.COD_SOLIC_CERTIDAO);
				// The price for the certificate request type is kept in the session for the detail
				// row written by "salvar".
				session.setAttribute("minutaprecocusto", tipsol.getTipsolValor());

				RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/certidaoformapagamento.jsp");
				rd.forward(request, response);


			} catch (Exception e) {
				e.printStackTrace();
				if (e instanceof NotariumError) {
					request.setAttribute("erro",e);
				}
				RequestDispatcher rd =
					request.getRequestDispatcher("/WEB-INF/paginas/solcertidao.jsp");
				rd.forward(request, response);
			} finally {
				Conexao.fechar(conn);
			}		
		
		}


		
		if (acao.equals("salvar")) {
		 
			Conexao con = null;				
			Connection conn = null;
			
			try {
				
				con = new Conexao();
				conn = con.getConexao();
				
				HttpSession session = request.getSession();
		
				//Cria o documento
				Documento documento = new Documento();
				DocumentoDAO documentodao = new DocumentoDAO(conn);
		
				//Seleciona novo código de documento
				int newcod = documentodao.maxDocCodigo();
				newcod++;
				
				documento.setDocCodigo(newcod);
				
				documentodao.insert(documento);

				//Cria um novo registro na tabela Solicitação de Serviço
				
				SolicitacaoservicoDAO daosolserv = new SolicitacaoservicoDAO(conn);
				int  solsercod = daosolserv.maxSolserCodigo(); 
				solsercod++;
				
				Solicitacaoservico solserv = new Solicitacaoservico();
				solserv.setSolserCodigo(new Integer(solsercod));
				solserv.setDocCodigo(new Integer(newcod));
				// Both values come from the session; if codpessoa or atoslav is absent, toString
				// throws and the catch rolls back any inserts already made.
				String codpessoa = session.getAttribute("codpessoa").toString();
				solserv.setPesCodigo(new Integer(codpessoa));
				solserv.setTipsolCodigo(IConstantes.COD_SOLIC_CERTIDAO);
				String codatoslav = session.getAttribute("atoslav").toString();   
				solserv.setAtoslavCodigo(new Integer(codatoslav));
				
				Date date = new Date(); 
				solserv.setSolserDatcad(date);
				daosolserv.insert(solserv);
 
				//Cria um novo registro na tabela Detalhe de Serviço

				DetalheservicoDAO daodetserv = new DetalheservicoDAO(conn);
				
				// Detail codes are numbered within this service request, from the maximum returned
				// for solsercod.
				int detsercod = daodetserv.maxDetSerCodigo(solsercod);
				detsercod++;
				
				Detalheservico detserv = new Detalheservico();
				detserv.setSolserCodigo(new Integer(solsercod)); 
				detserv.setDetserCodigo(new Integer(detsercod));
				detserv.setDetserDescri("Solicitação de Certidão");
				detserv.setStatusCodigo(IConstantes.COD_STATUS_NAO_ATENDIDO);
				
				String preco = session.getAttribute("minutaprecocusto").toString();
				// The price comes back from its session string form and is parsed as a Double.
				detserv.setDetserValor(new Double(preco));  
				
				detserv.setDetserDatcad(date);
				daodetserv.insert(detserv);
				
				conn.commit();				

				// The connection is closed before the forward, so it is not held while the
				// forwarded request opens its own in the "gerarcertidao" branch.
				conn.close(); 
				
				
				RequestDispatcher rd = request.getRequestDispatcher(
										"certidao.acao?acao=gerarcertidao&solser="+solsercod+"&doccod="+newcod);
				rd.forward(request,response);
				
			}  catch (Exception e) {
				try {
					// Rolls back the document, service request and detail inserts together.
					conn.rollback();
				} catch (SQLException sqlex) {
					sqlex.printStackTrace();
				}
				e.printStackTrace(); 
				if (e instanceof NotariumError) {
					request.setAttribute("erro",e);
				}
				RequestDispatcher rd =
					request.getRequestDispatcher("/erro.jsp");
				rd.forward(request, response);
				
			} finally {
				Conexao.fechar(conn);
			}
		}

		if (acao.equals("download")) {		
			
			Connection conn = null;
			try {
				
				Conexao con = new Conexao();
				conn = con.getConexao();
				
				String codsolser = request.getParameter("solser");
				
				SolicitacaoservicoDAO daosolser = new SolicitacaoservicoDAO(conn);
				Solicitacaoservico solser = daosolser.selectPK(new Integer(codsolser));
				if (!solser.getPesCodigo().equals(request.getSession().getAttribute("codpessoa")))
					throw new NotariumError("* Solicitação não encontrada.");
				
				DocumentoarquivoDAO daodocarq = new DocumentoarquivoDAO(conn); 
				// The stored file is found through the request's document code, the one assigned
				// in "salvar" and used when "gerarcertidao" inserted the signed PDF.
				Documentoarquivo docarq = daodocarq.selectPK(solser.getDocCodigo());

				byte[] docBytes = docarq.getDocArquivo();

 			 	File tempFile = File.createTempFile("certidao", ".pdf");
 			 	FileOutputStream fios = new FileOutputStream(tempFile);
 			 	fios.write(docBytes);
 			 	fios.close();

 			 	// The octet-stream type with an attachment disposition makes the browser save the
 			 	// bytes as certidao.pdf; the length is taken from the temporary file written just
 			 	// above.
 			 	response.setContentType("application/octet-stream");
 			 	response.setContentLength((int) tempFile.length());
 			 	response.setHeader("Content-Disposition", "attachment; filename=\"" + 
 			                            "certidao.pdf" + "\"");

 			 	//Stream to the requester. 
 			 	BufferedInputStream bis = new BufferedInputStream(new FileInputStream(tempFile));

 			 	ServletOutputStream sos = response.getOutputStream();
 			 	
			 	byte[] buf = new byte[1024];
 			 	int count = 0;
 			 	// Copies in 1024-byte blocks until read returns -1 at end of file.
 			 	while ((count = bis.read(buf)) >= 0) {
 			 		sos.write(buf, 0, count);
 			 	}
 			 	bis.close();
 			 	sos.flush();
 			 	sos.close();  
 			 	tempFile.delete();
				 		
			} catch(Exception e) {
				e.printStackTrace();
				if (e instanceof NotariumError) {
					request.setAttribute("erro",e);
				}
				RequestDispatcher rd =
					request.getRequestDispatcher("/WEB-INF/paginas/certidao.jsp");
				rd.forward(request, response);
			} finally {
				Conexao.fechar(conn);
			}
		}


		if (acao.equals("validarcertidao")) {
			RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/valcertidao.jsp");
			rd.forward(request,response);
		}


		if (acao.equals("validarcert")) {

			Connection conn = null;
			try {
				
				Conexao con = new Conexao();
				conn = con.getConexao();
				
				String p1 = request.getParameter("p1");
				String p2 = request.getParameter("p2");
				String p3 = request.getParameter("p3");
				String p4 = request.getParameter("p4");				
								
				// The verification code is rebuilt from its four parts, e.g. 12, 34, 56 and 7 give
				// "12.34.56-7".
				String verif = p1+"."+p2+"."+p3+"-"+p4;
				
				DocumentoarquivoDAO daodocarq = new DocumentoarquivoDAO(conn);
				Documentoarquivo docarq = daodocarq.selectVerificador(verif);
				
				String newurl = "/WEB-INF/paginas/resvalcertidao.jsp";
				
				
				// A matching stored file forwards with tipo=autentica and its document code; no
				// match forwards with tipo=falsa.
				if (docarq!=null) {
					newurl = newurl + "?tipo=autentica" +"&doccod="+docarq.getDocCodigo().toString();
				} else {
					newurl = newurl + "?tipo=falsa";
				}
				
				RequestDispatcher rd = request.getRequestDispatcher(newurl);
				rd.forward(request,response);

				
			
			} catch (Exception e) {
				e.printStackTrace();
				if (e instanceof NotariumError) {
					request.setAttribute("erro",e);
				}
				RequestDispatcher rd =
					request.getRequestDispatcher("/WEB-INF/paginas/valcertidao.jsp");
				rd.forward(request, response);				
				
			} finally {
				Conexao.fechar(conn);
			}
		
		}    	

	}

 	
	/**
	 * Reads a whole file into memory; it returns null if the file is larger than Integer.MAX_VALUE
	 * bytes or if the stream ends before the buffer is full.
	 */
	public static byte[] getBytesOf(File file) throws IOException {
		InputStream is = new FileInputStream(file);
		long length = file.length();
		if (length > Integer.MAX_VALUE) {
		   return null;
		}
		byte[] bytes = new byte[(int)length];
		int offset = 0;
		int numRead = 0;
		// A single read may return fewer bytes than requested, so the loop advances offset until
		// the buffer is full or read returns -1.
		while (offset < bytes.length && (numRead=is.read(bytes, offset, bytes.length-offset)) >= 0) {
		   offset += numRead;
		}
		if (offset < bytes.length) {
	  	 return null;
		}
		is.close();
	
		return bytes;
	}
		

	/**
	 * GET and POST share one handler, so every action works with either method.
	 */
	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		processRequest(request, response);
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		processRequest(request, response);
	}

	@Override
	public String getServletInfo() {
		return "Short description";
	}

}
