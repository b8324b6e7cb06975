/*
 * Servlet that reads the "acao" request parameter and runs the matching branch. "procfirma" and
 * "procfirmaparticipante" forward to a search JSP. "salvar" loads a person, checks the current and
 * new passwords, fills the address from a CEP lookup or from form fields, then updates and
 * commits. "login" checks the login and password against the stored person, puts that person in a
 * new session and forwards to the index page. Each database branch opens its own connection
 * through Conexao and closes it in finally; NotariumError messages go back to the form page as the
 * "erro" attribute.
 */
package br.com.solrofen.act;

import br.com.solrofen.dao.cart.Cep;
import br.com.solrofen.dao.cart.CepDAO;
import br.com.solrofen.dao.cart.Pessoa;
import br.com.solrofen.dao.cart.PessoaDAO;
import br.com.solrofen.utils.Conexao;
import br.com.solrofen.utils.NotariumError;

import java.io.IOException;
import java.sql.Connection;
import java.util.Iterator;
import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class PessoaAct extends HttpServlet {

    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        
        // acao must be present, since every branch calls equals on it. The four ifs are not
        // chained with else, but each compares against a different literal, so at most one branch
        // runs.
        String acao = request.getParameter("acao");
        /*Se Ação For "procfirma" redireciona para pagina procurarfirma.jsp*/
        if( acao.equals("procfirma") ) {
            String tipobusca = request.getParameter("tipobusca");
            String nome = request.getParameter("nome");
            // tipobusca and nome are appended as received, so the forwarded JSP reads them as
            // request parameters; a missing one appears as the text "null".
            String newurl = "/WEB-INF/paginas/procurarfirma.jsp?tipobusca=" + tipobusca + "&nome=" + nome;
            RequestDispatcher rd = request.getRequestDispatcher(newurl);
            rd.forward(request, response);
        }
        /*Se Ação For "procfirmaparticipante" redireciona para pagina minutaaddparticipante.jsp*/
        if( acao.equals("procfirmaparticipante") ) {
            String tipobusca = request.getParameter("tipobusca");
            String nome = request.getParameter("nome");
            String newurl = "/WEB-INF/paginas/minutaaddparticipante.jsp?tipobusca=" + tipobusca + "&nome=" + nome;
            RequestDispatcher rd = request.getRequestDispatcher(newurl);
            rd.forward(request, response);
        }
        /*Se Ação For "salvar" atualiza o cadastro da pessoa*/
        if( acao.equals("salvar") ) {
            // Declared outside the try so finally can close it; it stays null if an error occurs
            // before getConexao returns.
            Connection conn = null;
            try {
                String senhaatual = request.getParameter("senhaatual");
                
                String nsenha1 = request.getParameter("nsenha1");
                String nsenha2 = request.getParameter("nsenha2");
                String cep = request.getParameter("cep");
                String fone1 = request.getParameter("fone1");
                String fone2 = request.getParameter("fone2");
                String pescodigo = request.getParameter("pescodigo");
                String complemento = request.getParameter("complemento");
                String loccod = request.getParameter("loccodigo");
                String ufcod = request.getParameter("ufcodigo");
                
              
                Conexao con = new Conexao();
                conn = con.getConexao();
                
                PessoaDAO daopessoa = new PessoaDAO(conn);
                // pescodigo goes through new Integer, so a missing or non-numeric code throws
                // NumberFormatException and lands in the numeric-digits handler.
                Pessoa pessoa = daopessoa.selectPK(new Integer(pescodigo));

                // Strips the hyphen, so "12345-678" becomes "12345678"; the stripped form is used
                // for the lookup and is also the value saved on the person.
                cep = cep.replace("-","");
                
                //select pesquisa pelo cep
                CepDAO daocep = new CepDAO(conn);
                List <Cep> res2 = daocep.getCep( cep );
                Cep vcep = null;
                Iterator <Cep> iResultado = res2.iterator();
                // Only the first match is used; an empty result leaves vcep null, which selects
                // the manual UF/city path below.
                if( iResultado.hasNext() ) {
                    vcep = iResultado.next();
                }
                
   
                //validações
                if ( senhaatual.equals("") ) {
                    throw new NotariumError("Senha Atual Não Informada/Inválido!");
                }

                // UF and city are required only when the CEP lookup found nothing.
                if ( vcep == null ){
                    if ( ufcod.equals("") ) {
                        throw new NotariumError("Uf Não Informado/Inválido!");
                    } 
                    if ( loccod.equals("") ) {
                        throw new NotariumError("Cidade Não Informado/Inválido!");
                    }  
                }
                
                
                // Wrong and empty current passwords give the same message, so the page cannot tell
                // which check failed.
                if( ! pessoa.getPesSenha().equals(senhaatual) ) {
                    throw new NotariumError("Senha Atual Não Informada/Inválido!");
                }
                
                // With both new-password fields empty this passes, and the check below keeps the
                // stored password unchanged.
                if( ! nsenha1.equals(nsenha2) ) {
                    throw new NotariumError("Nova senha Não Confere/Inválido!");
                }
                
                if( ! nsenha1.equals("") ) {
                    pessoa.setPesSenha(nsenha1);
                }
                
                // Without a CEP match, UF and city come from the form and complemento is stored as
                // text. With a match, city, UF and bairro come from the CEP record and complemento
                // is parsed as the house number, so "12A" raises NumberFormatException.
                if(vcep == null){
                    pessoa.setPesEndUf( new Integer(ufcod) );
                    pessoa.setPesEndCidade(new Integer(loccod));
                    pessoa.setPesComplemento(complemento);
                }else{
                    pessoa.setPesEndCidade(vcep.getCeplogLoc());
                    pessoa.setPesEndUf(vcep.getCeplogUf());
                    pessoa.setPesEndBairro(vcep.getCeplogBai());
                    pessoa.setPesEndNro( new Integer(complemento) );
                }
                
                pessoa.setPesTelefone1(fone1);
                pessoa.setPesTelefone2(fone2);
                pessoa.setPesEndCep(cep);
                daopessoa.update( pessoa );
                // Reached only after every validation and the update have succeeded; any exception
                // above skips it.
                conn.commit();
                
                RequestDispatcher rd = request.getRequestDispatcher(
                        "/WEB-INF/paginas/operconcl.jsp");
                rd.forward(request, response);
                
            } catch (NumberFormatException  nfe) {
                
                // This catch must come before catch (Exception), since Java rejects a handler for
                // a subclass placed after its superclass.
                NotariumError m = new NotariumError("(*) Informe apenas digitos numéricos (valores inteiros).");
                request.setAttribute("erro", m);
                RequestDispatcher rd = request.getRequestDispatcher(
                        "/WEB-INF/paginas/atualcad.jsp");
                rd.forward(request, response);
            } catch (Exception e) {
                e.printStackTrace();
                if ( e instanceof NotariumError) {
                    request.setAttribute("erro", e);
                }
                
                RequestDispatcher rd = request.getRequestDispatcher(
                        "/WEB-INF/paginas/atualcad.jsp");
                rd.forward(request, response);
            } finally {
                // Runs on success and failure alike, so the connection opened in this branch is
                // always handed to Conexao.fechar.
                Conexao.fechar(conn);
            }
            
        }
        if (acao.equals("login")) {
            Connection conn = null;
            try {
                
                // Both parameters are checked before a connection is opened, so these errors leave
                // conn null for the finally block.
                if ( request.getParameter("login")==null || "".equals(request.getParameter("login")) ) {
                    throw new NotariumError("(*) Login Não Informado/Inválido!");
                }
                if ( request.getParameter("senha")==null || "".equals(request.getParameter("senha")) ) {
                    throw new NotariumError("(*) Senha Não Informado/Inválido!");
                }
                
                Conexao     con     = new Conexao();
                conn                = con.getConexao();
                PessoaDAO pessoaDao = new PessoaDAO( conn );
                
                // The person is found by login; the login and password read back from it are
                // compared with the typed values below.
                Pessoa  pessoa      = pessoaDao.selectLogin( request.getParameter("login") );
                String    senha     = pessoa.getPesSenha();

                
                // Valores de Loagin e Senha digitados da form Login
                String logind = request.getParameter("login");
                String senhad = request.getParameter("senha");
		
		String login = pessoa.getPesLogin();
                
                // Both values must match exactly with String.equals, so case and surrounding
                // spaces count.
                if ( ! login.equals(logind)
                     || ! senha.equals(senhad) ) {
                    throw new NotariumError("(*) Login ou Senha Inválidos!");
                }
                // getSession creates a session if none exists; changeSessionId needs one and
                // throws IllegalStateException otherwise.
                HttpSession session = request.getSession();
                // Nova identificação da sessão a cada login
                request.changeSessionId();
                // The person object, its certificate and its code are stored separately under
                // three session keys.
                session.setAttribute("usuario", pessoa);
                session.setAttribute("usercert", pessoa.getPesCertificado());
                session.setAttribute("codpessoa", pessoa.getPesCodigo());
                
                
                RequestDispatcher rd = request.getRequestDispatcher(
                        "/WEB-INF/paginas/index.jsp");
                rd.forward(request, response);
            } catch (NumberFormatException  nfe) {
                
                NotariumError m = new NotariumError("(*) Informe apenas digitos numéricos (valores inteiros).");
                request.setAttribute("erro", m);
                RequestDispatcher rd = request.getRequestDispatcher(
                        "login.jsp");
                rd.forward(request, response);
            } catch (Exception e) {
                e.printStackTrace();
                if ( e instanceof NotariumError) {
                    request.setAttribute("erro", e);
                }
                
                RequestDispatcher rd = request.getRequestDispatcher(
                        "login.jsp");
                rd.forward(request, response);
            } finally {
                Conexao.fechar(conn);
            }
            
        }
    }

    // <editor-fold defaultstate="collapsed" desc="HttpServlet methods. Click on the + sign on the left to edit the code.">
    /** 
     * Handles the HTTP <code>GET</code> method.
     * @param request servlet request
     * @param response servlet response
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
        // GET and POST share processRequest, so acao and the other values can come from the query
        // string or a form body.
        processRequest(request, response);
    }
    
    /** 
     * Handles the HTTP <code>POST</code> method.
     * @param request servlet request
     * @param response servlet response
     */
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
        processRequest(request, response);
    }
    
    /**
     * Returns a short description of the servlet.
     */
    public String getServletInfo() {
        return "Short description";
    }
    // </editor-fold>
}
