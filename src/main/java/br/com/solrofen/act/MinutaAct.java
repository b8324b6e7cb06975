/*
 * Runs the draft ("minuta") workflow of one servlet: the request parameter acao picks one of a
 * series of independent if-blocks in processRequest, and at most one matches because each compares
 * against a different literal. Read-only and status actions open their own connection, check that
 * the service request belongs to the session's "codpessoa", and forward to a JSP. Editing actions
 * form a wizard that shares state through session attributes. novaminuta or alterarminuta fill
 * minutadocumento, documentoparticipantes, minutaentregasolicitacao and minutatype; irpasso2 and
 * irpasso3 validate and add to them; salvar writes everything in one commit.
 */
package br.com.solrofen.act;

import br.com.solrofen.dao.web.Detalheservico;
import br.com.solrofen.dao.web.DetalheservicoDAO;
import br.com.solrofen.dao.web.Documento;
import br.com.solrofen.dao.web.DocumentoDAO;
import br.com.solrofen.dao.web.DocumentoParticipantes;
import br.com.solrofen.dao.web.DocumentoParticipantesDAO;
import br.com.solrofen.dao.web.Documentoarquivo;
import br.com.solrofen.dao.web.DocumentoarquivoDAO;
import br.com.solrofen.dao.web.Entregasolicitacao;
import br.com.solrofen.dao.web.EntregasolicitacaoDAO;
import br.com.solrofen.dao.web.PessoaTemp;
import br.com.solrofen.dao.web.PessoaTempDAO;
import br.com.solrofen.dao.web.Solicitacaoservico;
import br.com.solrofen.dao.web.SolicitacaoservicoDAO;
import br.com.solrofen.dao.web.Tiposolicitacao;
import br.com.solrofen.dao.web.TiposolicitacaoDAO;
import br.com.solrofen.interfaces.IConstantes;
import br.com.solrofen.utils.Conexao;
import br.com.solrofen.utils.NotariumError;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Servlet with no fields, so the only state carried between requests is the HTTP session and the
 * database rows written through the DAOs.
 */
public class MinutaAct extends HttpServlet {
   
    /**
     * Dispatches on acao; every branch ends in a forward or a streamed response, and errors are
     * reported by setting the exception as request attribute "erro" before forwarding to a page
     * chosen per branch.
     */
    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        String acao = request.getParameter("acao");
        
        if(acao.equals("aprovar"))
        {
            java.sql.Connection conn = null;
            try
            {
                Conexao con = new Conexao();
                conn = con.getConexao();
                
                String solser = request.getParameter("solser");
                
                HttpSession session = request.getSession();
                
                // Ownership check: the solicitation is loaded by primary key and its owner code is
                // compared with equals to the session value, so the two must be equal objects; a
                // mismatch throws NotariumError, which the catch below reports on minutas.jsp.
                if(!new SolicitacaoservicoDAO(conn).selectPK(new Integer(solser)).getPesCodigo().equals(session.getAttribute("codpessoa")))
                throw new NotariumError("Solicita\u00e7\u00e3o N\u00e3o Informada/Inv\u00e1lida!");
                
                DetalheservicoDAO daodetserv = new DetalheservicoDAO(conn);
                // Detail codes are numbered per solicitation as the current maximum plus one; if
                // the highest existing detail for this solicitation is 4, the new row gets 5.
                int detsercod = daodetserv.maxDetSerCodigo(new Integer(solser));
		detsercod ++;

                Detalheservico detserv = new Detalheservico();

		detserv.setSolserCodigo(new Integer(solser));
		detserv.setDetserCodigo(detsercod);
                detserv.setDetserDescri("Minuta Aprovada");
                // The approval is recorded as a new detail row with the concluded status rather
                // than by changing an existing row, so the solicitation's history keeps every
                // step.
                detserv.setStatusCodigo(IConstantes.COD_STATUS_CONCLUIDO);
                // The price string "0" becomes the Double 0.0, so approving adds no charge.
                String preco = "0";
                Date date = new Date();
                detserv.setDetserValor(new Double(preco));
		detserv.setDetserDatcad(date);
                
		daodetserv.insert(detserv);
                // Commit is called explicitly so the inserted detail is stored before the list
                // page is rendered.
                conn.commit();
                
                RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/minutas.jsp");
                rd.forward(request, response);
            }
            catch(Exception e)
            {
                // Any failure, including the ownership NotariumError or a non-numeric solser
                // parsed by new Integer, is attached as "erro" unconditionally here, unlike the
                // later branches that attach only NotariumError.
                e.printStackTrace();
                
                request.setAttribute("erro", e);
                
                RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/minutas.jsp");
                rd.forward(request, response);
            }
            finally
            {
                // Closing in finally releases the connection whether the branch succeeded, threw,
                // or failed during the forward.
                Conexao.fechar(conn);
            }
        }
        
        // Same steps as aprovar; only the description and the status constant differ, so a refusal
        // is also appended as a zero-valued detail row.
        if(acao.equals("recusar"))
        {
            java.sql.Connection conn = null;
            try
            {
                Conexao con = new Conexao();
                conn = con.getConexao();
                
                String solser = request.getParameter("solser");
                
                HttpSession session = request.getSession();
                
                if(!new SolicitacaoservicoDAO(conn).selectPK(new Integer(solser)).getPesCodigo().equals(session.getAttribute("codpessoa")))
                throw new NotariumError("Solicita\u00e7\u00e3o N\u00e3o Informada/Inv\u00e1lida!");
                
                // Next detail number for this solicitation, computed exactly as in aprovar:
                // maximum existing code plus one.
                DetalheservicoDAO daodetserv = new DetalheservicoDAO(conn);
                int detsercod = daodetserv.maxDetSerCodigo(new Integer(solser));
		detsercod ++;

                Detalheservico detserv = new Detalheservico();

		detserv.setSolserCodigo(new Integer(solser));
		detserv.setDetserCodigo(detsercod);
                detserv.setDetserDescri("Minuta Recusada");
                // The refused-in-service status is what separates this row from an approval row
                // with the same structure.
                detserv.setStatusCodigo(IConstantes.COD_STATUS_RECUSADA_EM_ATEND);
                String preco = "0";
                Date date = new Date();
                detserv.setDetserValor(new Double(preco));
		detserv.setDetserDatcad(date);
                
		daodetserv.insert(detserv);
                // The commit makes the refusal row visible before the list page is drawn again.
                conn.commit();
                
                RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/minutas.jsp");
                rd.forward(request, response);
            }
            catch(Exception e)
            {
                e.printStackTrace();
                
                request.setAttribute("erro", e);
                
                RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/minutas.jsp");
                rd.forward(request, response);
            }
            finally
            {
                Conexao.fechar(conn);
            }
        }

        
        // Streams the stored draft file for a solicitation owned by the session user, going
        // through a temporary file on disk.
        if(acao.equals("download"))
        {
            java.sql.Connection conn = null;
            try
            {
                Conexao con = new Conexao();
                conn = con.getConexao();
            
                String codsolser = request.getParameter("solser");
                
                SolicitacaoservicoDAO daosolser = new SolicitacaoservicoDAO(conn);
                // The loaded solicitation is used twice, first for the owner check and then for
                // its document code, which is the key for the file row.
                Solicitacaoservico solser = daosolser.selectPK(new Integer(codsolser));
                if(!solser.getPesCodigo().equals(request.getSession().getAttribute("codpessoa")))
                throw new NotariumError("Solicita\u00e7\u00e3o N\u00e3o Informada/Inv\u00e1lida!");
                
                DocumentoarquivoDAO daodocarq = new DocumentoarquivoDAO(conn);
                // The file row is looked up with the same document code that identifies the
                // Documento, so a document and its file share one key.
                Documentoarquivo docarq = daodocarq.selectPK(solser.getDocCodigo());
                
                byte [] b = docarq.getDocArquivo();
                
                // createTempFile gives a unique name with prefix "minuta" and suffix ".doc", so
                // concurrent downloads do not overwrite each other's bytes.
                File c = File.createTempFile("minuta", ".doc");
                FileOutputStream fios = new FileOutputStream(c);
                fios.write(b);
                // The output stream is closed before the file is measured and reopened, so
                // c.length() below reports every written byte.
                fios.close();
                
                response.setContentType("application/octet-stream");
                // The length is the temp file size cast to int; a 5,000-byte file sends
                // Content-Length 5000.
                response.setContentLength( (int)c.length() );
                // The attachment name is always minuta.doc, whatever is stored, and octet-stream
                // makes the browser save the file rather than display it.
                response.setHeader ("Content-Disposition","attachment; filename=\""+"minuta.doc"+"\"");
                BufferedInputStream bis = new BufferedInputStream(new FileInputStream(c));
                ServletOutputStream sos = response.getOutputStream();
                byte[] buf = new byte[1024];
                int count = 0;
                // read returns -1 only at end of file, so the loop copies chunks of up to 1024
                // bytes until then; a 2,500-byte file takes three reads of 1024, 1024 and 452
                // bytes.
                while ((count = bis.read(buf)) >= 0) {
                  sos.write(buf, 0, count);
                }
                bis.close();
                sos.flush();
                sos.close();             
                // The temp file is deleted only after the whole body has been copied and the
                // streams closed.
                c.delete();
            }
            catch(Exception e)
            {
                e.printStackTrace();
                
                // Only NotariumError, such as the ownership failure, is shown to the user; other
                // exceptions are printed and the page is shown without a message.
                if(e instanceof NotariumError)
                request.setAttribute("erro", e);
                
                RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/minutas.jsp");
                rd.forward(request, response);
            }
            finally
            {
                Conexao.fechar(conn);
            }
        }
        
        // Starts a new draft with no database access: empty objects are placed in the session for
        // the wizard pages to fill in.
        if(acao.equals("novaminuta"))
        {
            try
            {
                HttpSession session = request.getSession();
                           
                Documento documento = new Documento();
                ArrayList docpart = new ArrayList();
                Entregasolicitacao entregasolicitacao = new Entregasolicitacao();
                
                // The delivery method starts at 0; the formaentrega actions replace it with 1, 2
                // or 3, and irpasso3 rebuilds the object from the submitted form.
                entregasolicitacao.setForentCodigo(new Integer(0));
                
                Solicitacaoservico solser = new Solicitacaoservico();
                session.setAttribute("minutasolicitacao", solser);      
                session.setAttribute("minutadocumento", documento);
                session.setAttribute("documentoparticipantes", docpart);
                session.setAttribute("minutaentregasolicitacao", entregasolicitacao);    
                // minutatype "insert" is what makes salvar create new rows instead of updating
                // existing ones.
                session.setAttribute("minutatype", "insert");
                
                RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/solminuta.jsp");
                rd.forward(request, response);
            }
            catch(Exception e)
            {
                e.printStackTrace();
                
                if(e instanceof NotariumError)
                request.setAttribute("erro", e);
                
                RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/minutas.jsp");
                rd.forward(request, response);
            }
        }
        
        // Loads an existing draft owned by the session user into the same session attributes
        // novaminuta creates, so the editing pages work the same way for new and existing drafts.
        if(acao.equals("alterarminuta"))
        {
            java.sql.Connection conn = null;
            try
            {
                Conexao con = new Conexao();
                conn = con.getConexao();
            
                String codsolser = request.getParameter("solser");
                
                HttpSession session = request.getSession();
                
                SolicitacaoservicoDAO daosolser = new SolicitacaoservicoDAO(conn);
                Solicitacaoservico solser = daosolser.selectPK(new Integer(codsolser));
                if(!solser.getPesCodigo().equals(request.getSession().getAttribute("codpessoa")))
                throw new NotariumError("Solicita\u00e7\u00e3o N\u00e3o Informada/Inv\u00e1lida!");
                
                DocumentoDAO daodocumento = new DocumentoDAO(conn);
                // Document and participants are found by the solicitation's document code, and the
                // delivery row by the solicitation code itself.
                Documento documento = daodocumento.selectPK(solser.getDocCodigo());
                
                DocumentoParticipantesDAO daodocpart = new DocumentoParticipantesDAO(conn);
                // The cast assumes the DAO returns an ArrayList; irpasso2 and salvar later read
                // this attribute as ArrayList.
                ArrayList docpart = (ArrayList)daodocpart.getParticipantesDocumento(solser.getDocCodigo());
                
                EntregasolicitacaoDAO daoentsol = new EntregasolicitacaoDAO(conn);
                Entregasolicitacao entregasolicitacao = daoentsol.selectPK(solser.getSolserCodigo());
                
                session.setAttribute("minutasolicitacao", solser);
                session.setAttribute("minutadocumento", documento);
                session.setAttribute("documentoparticipantes", docpart);         
                session.setAttribute("minutaentregasolicitacao", entregasolicitacao);
                // "update" sends salvar down the branch that updates these same records and
                // replaces the participant rows.
                session.setAttribute("minutatype", "update");
                
                RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/solminuta.jsp");
                rd.forward(request, response);
            }
            catch(Exception e)
            {
                e.printStackTrace();
                
                if(e instanceof NotariumError)
                request.setAttribute("erro", e);
                
                RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/minutas.jsp");
                rd.forward(request, response);
            }
            finally
            {
                Conexao.fechar(conn);
            }
        }
        
        // Loads the same records as alterarminuta for a read-only detail page; errors forward to
        // that page too, not to the list.
        if(acao.equals("detalharminuta"))
        {
            java.sql.Connection conn = null;
            try
            {
                Conexao con = new Conexao();
                conn = con.getConexao();
            
                String codsolser = request.getParameter("solser");
                
                HttpSession session = request.getSession();
                
                SolicitacaoservicoDAO daosolser = new SolicitacaoservicoDAO(conn);
                Solicitacaoservico solser = daosolser.selectPK(new Integer(codsolser));
                if(!solser.getPesCodigo().equals(request.getSession().getAttribute("codpessoa")))
                throw new NotariumError("Solicita\u00e7\u00e3o N\u00e3o Informada/Inv\u00e1lida!");
                
                DocumentoDAO daodocumento = new DocumentoDAO(conn);
                Documento documento = daodocumento.selectPK(solser.getDocCodigo());
                
                DocumentoParticipantesDAO daodocpart = new DocumentoParticipantesDAO(conn);
                ArrayList docpart = (ArrayList)daodocpart.getParticipantesDocumento(solser.getDocCodigo());
                
                EntregasolicitacaoDAO daoentsol = new EntregasolicitacaoDAO(conn);
                Entregasolicitacao entregasolicitacao = daoentsol.selectPK(solser.getSolserCodigo());
                
                session.setAttribute("minutasolicitacao", solser);
                session.setAttribute("minutadocumento", documento);
                session.setAttribute("documentoparticipantes", docpart);         
                // minutatype is left as it was, so a later salvar follows whichever mode
                // novaminuta or alterarminuta last set.
                session.setAttribute("minutaentregasolicitacao", entregasolicitacao);
                
                RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/minutadetalhes.jsp");
                rd.forward(request, response);
            }
            catch(Exception e)
            {
                e.printStackTrace();
                
                if(e instanceof NotariumError)
                request.setAttribute("erro", e);
                
                RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/minutadetalhes.jsp");
                rd.forward(request, response);
            }
            finally
            {
                Conexao.fechar(conn);
            }
        }
        
        // Stores the chosen locality code in the session exactly as sent, then shows the delivery
        // form again; this block has no catch, so any exception goes to the container.
        if(acao.equals("alterarlocalidade"))
        {
            String minutaloccod = request.getParameter("loccod");
              
            HttpSession session = request.getSession();
            
            // Stored under its own attribute, separate from the Entregasolicitacao object, which
            // keeps its own locality field set in irpasso3.
            session.setAttribute("minutaentsolloccodigo", minutaloccod);
            
            RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/minutaformaentrega.jsp");
            rd.forward(request, response);
        }
        
        // Changes the nature of the draft held in the session; minutadocumento must already have
        // been set by novaminuta, alterarminuta or detalharminuta.
        if(acao.equals("alterarnatureza"))
        {
            String minutanatcod = request.getParameter("natcod");
            
            HttpSession session = request.getSession();
            
            Documento documento = (Documento)session.getAttribute("minutadocumento");
            
            // A non-numeric natcod makes new Integer throw NumberFormatException, which no catch
            // in this block handles.
            documento.setNaturezaCodigo(new Integer(minutanatcod));
            
            // The Documento was changed in place, so this stores the same reference again under
            // the same key.
            session.setAttribute("minutadocumento", documento);
            
            RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/solminuta.jsp");
            rd.forward(request, response);
        }
        
        // Each formaentrega action writes one delivery code and shows that method's form: 3 here,
        // 1 for digital, 2 for in-person; irpasso3 checks the same codes, with 1 needing an email
        // and 3 an address.
        if(acao.equals("formaentregacorreios"))
        {              
            HttpSession session = request.getSession();
            
            Entregasolicitacao entregasolicitacao = (Entregasolicitacao)session.getAttribute("minutaentregasolicitacao");
            // Mutates the session's Entregasolicitacao, which novaminuta or alterarminuta must
            // have placed there.
            entregasolicitacao.setForentCodigo(new Integer(3));
            
            session.setAttribute("minutaentregasolicitacao", entregasolicitacao);
            
            RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/minutaformacorreios.jsp");
            rd.forward(request, response);
        }
        
        if(acao.equals("formaentregadigital"))
        {              
            HttpSession session = request.getSession();
            
            Entregasolicitacao entregasolicitacao = (Entregasolicitacao)session.getAttribute("minutaentregasolicitacao");
            // Code 1 is the value irpasso3 pairs with a required email address.
            entregasolicitacao.setForentCodigo(new Integer(1));
            
            session.setAttribute("minutaentregasolicitacao", entregasolicitacao);
            
            RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/minutaformadigital.jsp");
            rd.forward(request, response);
        }
        
        if(acao.equals("formaentregaemmaos"))
        {              
            HttpSession session = request.getSession();
            
            Entregasolicitacao entregasolicitacao = (Entregasolicitacao)session.getAttribute("minutaentregasolicitacao");
            // Code 2 has no extra fields; irpasso3 adds no email or address for it.
            entregasolicitacao.setForentCodigo(new Integer(2));
            
            session.setAttribute("minutaentregasolicitacao", entregasolicitacao);
            
            RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/minutaformaemmaos.jsp");
            rd.forward(request, response);
        }
        
        
        // First wizard step: checks the draft in the session and stores the object text before
        // moving to the delivery choice.
        if(acao.equals("irpasso2"))
        {
            try
            {
                HttpSession session = request.getSession();

                String minutaobjato = request.getParameter("objato");
                
                ArrayList colec = (ArrayList)session.getAttribute("documentoparticipantes");
                
                Documento documento = (Documento)session.getAttribute("minutadocumento");
                
                // Both codes are read from the session Documento, which alterarnatureza or the
                // form pages are expected to have filled.
                Integer tipato = documento.getTipatoCodigo();
                Integer natcod = documento.getNaturezaCodigo();

                // The null checks come before the equals(0) checks so a missing code gives a
                // readable NotariumError instead of a NullPointerException.
                if(tipato==null)
                throw new NotariumError("Tipo de Documento N\u00e3o Informado/Inv\u00e1lido!");

                if(natcod==null)
                throw new NotariumError("Natureza do Documento N\u00e3o Informado/Inv\u00e1lido!");

                // Zero counts as not chosen, the same as null; a type code of 0 is rejected with
                // the same message.
                if(tipato.equals(new Integer(0)))
                throw new NotariumError("Tipo de Documento N\u00e3o Informado/Inv\u00e1lido!");

                if(natcod.equals(new Integer(0)))
                throw new NotariumError("Natureza do Documento N\u00e3o Informado/Inv\u00e1lido!");

                // At least one participant is required; the list is filled in the session by pages
                // outside this servlet.
                if(colec.isEmpty())
                throw new NotariumError("Participantes do Documento N\u00e3o Informado/Inv\u00e1lido!");

                // A missing objato parameter makes equals throw NullPointerException; the catch
                // then returns to solminuta.jsp without an erro message.
                if(minutaobjato.equals(""))
                throw new NotariumError("Objeto do Ato N\u00e3o Informado/Inv\u00e1lido!");
                
                // The object text is stored only after every check passes, so a rejected step
                // leaves the earlier value in place.
                documento.setDocObjato(minutaobjato);           
                session.setAttribute("minutadocumento", documento);
                
                RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/minutaformaentrega.jsp");
                rd.forward(request, response);
            }
            catch(Exception e)
            {
                e.printStackTrace();
                
                if(e instanceof NotariumError)
                request.setAttribute("erro", e);
                
                RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/solminuta.jsp");
                rd.forward(request, response);
            }
        }
        
        // Second wizard step: builds a new delivery record from the form, loads the price of a
        // draft request, and moves on to payment.
        if(acao.equals("irpasso3"))
        {
            java.sql.Connection conn = null;
            try
            {
                Conexao con = new Conexao();
                conn = con.getConexao();

                HttpSession session = request.getSession();

                String forentcodigo = request.getParameter("forentcodigo");
                String entsoluf = request.getParameter("ufcodigo");
                String entsolloccodigo = request.getParameter("loccodigo");
                String entsolcep = request.getParameter("cep");
                String entsollogcodigo = request.getParameter("logcodigo");
                String entsolcomple = request.getParameter("complemento");
                String entsolemail = request.getParameter("entsolemail");

                // The hyphen is removed so the postal code parses as an integer; "12345-678"
                // becomes "12345678" and then 12345678.
                entsolcep = entsolcep.replace("-", "");

                // A new object replaces the session one, so values set earlier by the formaentrega
                // actions are dropped and forentcodigo from the form decides the method.
                Entregasolicitacao entregasolicitacao = new Entregasolicitacao();

                entregasolicitacao.setForentCodigo(new Integer(forentcodigo));

                if(forentcodigo.equals("1"))
                {
                    // For digital delivery only the email is required and stored; no address
                    // fields are set.
                    if(entsolemail.equals(""))
                    throw new NotariumError("Email N\u00e3o Informado/Inv\u00e1lido!");

                    entregasolicitacao.setEntsolEmail(entsolemail);
                }

                // Postal delivery needs state and city; the street is either a street code or,
                // when logcodigo is absent, typed into complemento.
                if(forentcodigo.equals("3"))
                {
                    if(entsoluf.equals(""))
                    throw new NotariumError("Uf N\u00e3o Informado/Inv\u00e1lido!");

                    if(entsolloccodigo.equals(""))
                    throw new NotariumError("Cidade N\u00e3o Informado/Inv\u00e1lido!");

                    // With no logcodigo the free text must carry the street, giving the
                    // "Logradouro" message; with one, the text is the complement and still
                    // required.
                    if(entsollogcodigo == null)
                    {
                        if(entsolcomple.equals(""))
                        throw new NotariumError("Logradouro N\u00e3o Informado/Inv\u00e1lido!");
                    }
                    else
                    {
                        if(entsolcomple.equals(""))
                        throw new NotariumError("Complemento N\u00e3o Informado/Inv\u00e1lido!");
                    }
                    // The postal code is optional and parsed only when non-empty; state and city
                    // were already checked above, so their guards below always pass in this
                    // branch.
                    if(!entsolcep.equals(""))
                    {
                        entregasolicitacao.setEntsolCep(new Integer(entsolcep));
                    }
                    if(!entsoluf.equals(""))
                    {
                        entregasolicitacao.setEntsolUf(new Integer(entsoluf));
                    }
                    if(!entsolloccodigo.equals(""))
                    {
                        entregasolicitacao.setEntsolLoccodigo(new Integer(entsolloccodigo));
                    }

                    entregasolicitacao.setEntsolComple(entsolcomple);

                    // The street code is set only when the parameter was sent at all; a
                    // non-numeric value throws NumberFormatException.
                    if(!(entsollogcodigo == null))
                    {
                        entregasolicitacao.setEntsolLogcodigo(new Integer(entsollogcodigo));
                    }
                }

                TiposolicitacaoDAO daotipsol = new TiposolicitacaoDAO(conn);
                // The draft price comes from the request-type row for COD_SOLIC_MINUTA and is kept
                // as minutaprecocusto for the payment page and for salvar.
                Tiposolicitacao tipsol = daotipsol.selectPK(IConstantes.COD_SOLIC_MINUTA);

                session.setAttribute("minutaentregasolicitacao", entregasolicitacao);
                session.setAttribute("minutaprecocusto", tipsol.getTipsolValor());

                RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/minutaformapagamento.jsp");
                rd.forward(request, response);
            }
            catch(Exception e)
            {
                e.printStackTrace();
                
                if(e instanceof NotariumError)
                request.setAttribute("erro", e);
                
                RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/minutaformaentrega.jsp");
                rd.forward(request, response);
            }
            finally
            {
                Conexao.fechar(conn);
            }
        }
        
        // Final step: stores the whole draft from the session in one transaction, inserting or
        // updating according to minutatype.
        if(acao.equals("salvar"))
        {           
            java.sql.Connection conn = null;
            try
            {
                Conexao con = new Conexao();
                conn = con.getConexao();
                
                HttpSession session = request.getSession();
                Integer newcod;

                Documento documento = (Documento)session.getAttribute("minutadocumento");
                
                // toString on each code means a null code in the session throws
                // NullPointerException, which is caught and shown on /erro.jsp without a message.
                String minutatipato = documento.getTipatoCodigo().toString();
                String minutanatcod = documento.getNaturezaCodigo().toString();

                DocumentoParticipantes documentoparticipante;
                DocumentoParticipantesDAO daodocumentoparticipantes; 
                Iterator iter2;

                ArrayList colec = (ArrayList)session.getAttribute("documentoparticipantes");

                if(minutatipato.equals(""))
                throw new NotariumError("Tipo de Documento N\u00e3o Informado/Inv\u00e1lido!"); 

                // Only a nature code of 0 is rejected here; irpasso2 has already rejected null and
                // zero for both codes on the normal wizard path.
                if(minutanatcod.equals("0"))
                throw new NotariumError("Natureza do Documento N\u00e3o Informado/Inv\u00e1lido!");

                if(colec.isEmpty())
                throw new NotariumError("Participantes do Documento N\u00e3o Informado/Inv\u00e1lido!");
                
                // The mode string comes from novaminuta ("insert") or alterarminuta ("update");
                // any other value, including after detalharminuta alone, takes the update path.
                if(session.getAttribute("minutatype").equals("insert"))
                {
                    DocumentoDAO documentodao = new DocumentoDAO(conn);
                    // New keys are the table maximum plus one; if the highest document code is 41,
                    // this draft becomes 42.
                    newcod = documentodao.maxDocCodigo();
                    newcod ++;

                    documento.setDocCodigo(newcod);
                    documentodao.insert(documento);

                    iter2 = colec.iterator();

                    while(iter2.hasNext())
                    {
                        documentoparticipante = (DocumentoParticipantes)iter2.next();
                        daodocumentoparticipantes = new DocumentoParticipantesDAO(conn);

                        String tipopessoa = documentoparticipante.getTipoPessoa().toString();

                        // Type "1" participants already have a person code and are linked
                        // directly; every other type first gets a temporary person row with the
                        // next person code, which the link then points to.
                        if(tipopessoa.equals("1"))
                        {    
                            documentoparticipante.setDocCodigo(newcod);
                            daodocumentoparticipantes.insert(documentoparticipante);
                        }
                        else
                        {
                            PessoaTemp pessoatemp = documentoparticipante.getPessoaTemp();
                            PessoaTempDAO daopessoatemp = new PessoaTempDAO(conn);
                            // Each temporary person gets the current maximum plus one, read again
                            // on every pass so participants inserted earlier in this loop are
                            // counted.
                            int newcod2 = daopessoatemp.maxPesCodigo();
                            newcod2 ++;

                            pessoatemp.setPesCodigo(newcod2);
                            daopessoatemp.insert(pessoatemp);

                            documentoparticipante.setDocCodigo(newcod);
                            documentoparticipante.setPesCodigo(newcod2);
                            daodocumentoparticipantes.insert(documentoparticipante);
                        }
                    }

                    SolicitacaoservicoDAO daosolserv = new SolicitacaoservicoDAO(conn);
                    // The solicitation key is also maximum plus one, and it ties together the
                    // solicitation, the delivery record and the first detail row.
                    int solsercod = daosolserv.maxSolserCodigo();
                    solsercod ++;

                    Solicitacaoservico solserv = new Solicitacaoservico();
                    solserv.setSolserCodigo(solsercod);
                    solserv.setDocCodigo(newcod);
                    // The owner is the logged-in person, read from the session and parsed back
                    // into an Integer.
                    String codpessoa = session.getAttribute("codpessoa").toString();
                    solserv.setPesCodigo(new Integer(codpessoa));
                    solserv.setTipsolCodigo(IConstantes.COD_SOLIC_MINUTA);
                    Date date = new Date();
                    solserv.setSolserDatcad(date);

                    daosolserv.insert(solserv); 

                    EntregasolicitacaoDAO daoentsol = new EntregasolicitacaoDAO(conn);
                    Entregasolicitacao entsol = (Entregasolicitacao)session.getAttribute("minutaentregasolicitacao");
                    // irpasso3 builds the delivery without a solicitation code, so the new code is
                    // set here before inserting.
                    entsol.setSolserCodigo(solsercod);
                    daoentsol.insert(entsol);

                    DetalheservicoDAO daodetserv = new DetalheservicoDAO(conn);
                    int detsercod = daodetserv.maxDetSerCodigo(solsercod);
                    detsercod ++;

                    Detalheservico detserv = new Detalheservico();

                    detserv.setSolserCodigo(solsercod);
                    detserv.setDetserCodigo(detsercod);
                    detserv.setDetserDescri(IConstantes.DESCR_SERVICO_SOLIC_MINUTA);
                    detserv.setStatusCodigo(IConstantes.COD_STATUS_NAO_ATENDIDO);
                    // The price saved by irpasso3 becomes the first detail's value, so salvar
                    // needs irpasso3 to have run in this session.
                    String preco = session.getAttribute("minutaprecocusto").toString();
                    detserv.setDetserValor(new Double(preco));
                    detserv.setDetserDatcad(date);

                    // The first detail opens the solicitation with the not-attended status;
                    // aprovar and recusar later append rows after it.
                    daodetserv.insert(detserv);
                }
                else
                {
                    DocumentoDAO documentodao = new DocumentoDAO(conn);
                    PessoaTempDAO daopessoatemp = new PessoaTempDAO(conn);
                    // On update the document keeps its existing code, taken from the Documento
                    // that alterarminuta loaded.
                    documentodao.update(documento);
                    newcod = documento.getDocCodigo();  
                    
                    daodocumentoparticipantes = new DocumentoParticipantesDAO(conn);
                    // Temporary persons and participant links for the document are deleted and
                    // then rebuilt from the session list, so the stored set ends up matching the
                    // list exactly.
                    daopessoatemp.deletePessoasTempDocumento(newcod);
                    daodocumentoparticipantes.deleteParticipantesDocumento(newcod);                                  

                    iter2 = colec.iterator();

                    while(iter2.hasNext())
                    {
                        documentoparticipante = (DocumentoParticipantes)iter2.next();

                        String tipopessoa = documentoparticipante.getTipoPessoa().toString();

                        if(tipopessoa.equals("1"))
                        {    
                            documentoparticipante.setDocCodigo(newcod);
                            daodocumentoparticipantes.insert(documentoparticipante);
                        }
                        else
                        {
                            PessoaTemp pessoatemp = documentoparticipante.getPessoaTemp();
                            int newcod2 = daopessoatemp.maxPesCodigo();
                            newcod2 ++;

                            pessoatemp.setPesCodigo(newcod2);
                            daopessoatemp.insert(pessoatemp);

                            documentoparticipante.setDocCodigo(newcod);
                            documentoparticipante.setPesCodigo(newcod2);
                            daodocumentoparticipantes.insert(documentoparticipante);
                        }
                    }
                    
                    SolicitacaoservicoDAO daosolserv = new SolicitacaoservicoDAO(conn);
                    // The solicitation loaded by alterarminuta is written back as held in the
                    // session.
                    Solicitacaoservico solserv = (Solicitacaoservico)session.getAttribute("minutasolicitacao");
                    daosolserv.update(solserv);
                    
                    EntregasolicitacaoDAO daoentsol = new EntregasolicitacaoDAO(conn);
                    Entregasolicitacao entsol = (Entregasolicitacao)session.getAttribute("minutaentregasolicitacao");
                    // The delivery object from irpasso3 has no solicitation code of its own, so it
                    // is copied from the solicitation before the update.
                    entsol.setSolserCodigo(solserv.getSolserCodigo());
                    daoentsol.update(entsol);
                }
                // One commit covers every insert, delete and update from either path.
                conn.commit();
                RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/minutaconcluida.jsp");
                rd.forward(request, response);
            }
            catch(Exception e)
            {
                e.printStackTrace();
                if(e instanceof NotariumError)
                request.setAttribute("erro", e);
                // Failures in this step go to the general error page, not back to a wizard page.
                RequestDispatcher rd = request.getRequestDispatcher("/erro.jsp");
                rd.forward(request, response);
            }
            finally
            {
                Conexao.fechar(conn);
            }
        }
    }

    // <editor-fold defaultstate="collapsed" desc="HttpServlet methods. Click on the + sign on the left to edit the code.">
    /**
     * Handles the HTTP <code>GET</code> method.
     * @param request servlet request
     * @param response servlet response
     * @throws ServletException if a servlet-specific error occurs
     * @throws IOException if an I/O error occurs
     */
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
        // GET and POST share the same dispatcher, so any acao works with either method.
        processRequest(request, response);
    } 

    /**
     * Handles the HTTP <code>POST</code> method.
     * @param request servlet request
     * @param response servlet response
     * @throws ServletException if a servlet-specific error occurs
     * @throws IOException if an I/O error occurs
     */
    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
        // POST goes to processRequest too, handled exactly like GET.
        processRequest(request, response);
    }

    /**
     * Returns a short description of the servlet.
     * @return a String containing servlet description
     */
    @Override
    public String getServletInfo() {
        return "Short description";
    }// </editor-fold>
}
