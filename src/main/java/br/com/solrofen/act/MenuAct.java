/*
 * Routes a menu choice, sent as the acao request parameter, to a page or another action by
 * forwarding the request; GET and POST both go through processRequest. Before any routing it
 * checks the session for codpessoa and sends requests without it to login.jsp. Several branches
 * write session attributes (codPageCaller, servlet, revoga, passouWrn) that outlive the request,
 * and the certificate flow depends on their order: warning2 sets revoga, which soliccertdigi later
 * reads, and passouWrn toggles so the warning page is shown once before the request form. Any
 * exception ends at erro.jsp.
 */
package br.com.solrofen.act;

import br.com.solrofen.interfaces.IConstantes;
import br.com.solrofen.utils.NotariumError;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Declares no fields, so all per-user state lives in the HttpSession and one servlet instance can
 * serve concurrent requests.
 */
public class MenuAct extends HttpServlet {
   
	/** 
	 * Processes requests for both HTTP <code>GET</code> and <code>POST</code> methods.
	 * @param request servlet request
	 * @param response servlet response
	 * @throws ServletException if a servlet-specific error occurs
	 * @throws IOException if an I/O error occurs
	 */
	protected void processRequest(HttpServletRequest request, HttpServletResponse response)
	throws ServletException, IOException {
		// Set before forwarding, so the forwarded page's output is sent with this type and charset
		// unless that page changes it.
		response.setContentType("text/html;charset=UTF-8");
		PrintWriter out = response.getWriter();
		try {
                    
                    // Chooses the branch below; it is compared with equals, so a request without
                    // acao throws NullPointerException, which the catch turns into erro.jsp. A
                    // value matching no branch forwards nowhere.
                    String acao = request.getParameter("acao");
                    
                   
                    // getSession() creates a session when none exists, so a first visit reaches
                    // the codpessoa check with an empty session and goes to login.
                    HttpSession session = request.getSession();
                    // codpessoa is the only marker of a logged-in user checked here; every branch
                    // below runs only when it is present.
                    if (session.getAttribute("codpessoa")==null) {
                        RequestDispatcher rd = request.getRequestDispatcher("login.jsp");
                        rd.forward(request, response);
                    } else {
                    
                        if (acao.equals("minutas")) {

                            RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/minutas.jsp");
                            rd.forward(request, response);
                        } else if (acao.equals("extrato")) {

                            RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/extratoservicos.jsp");
                            rd.forward(request, response);
                        } else if (acao.equals("procurarfirma")) {

                            // The query string is added to the forwarded request, so the
                            // pessoa.acao handler sees acao=procfirma, tipo=0 and an empty nome;
                            // these take precedence over same-named parameters of the original
                            // request.
                            RequestDispatcher rd = request.getRequestDispatcher("pessoa.acao?acao=procfirma&tipo=0&nome=");
                            rd.forward(request, response);
                        } else if (acao.equals("procurarsinpub")) {

                            // Same pattern as procurarfirma, forwarding to the sinpub.acao handler
                            // with acao=procsinpub, tipo=0 and an empty nome.
                            RequestDispatcher rd = request.getRequestDispatcher("sinpub.acao?acao=procsinpub&tipo=0&nome=");
                            rd.forward(request, response);
                        } else if (acao.equals("loccep")) {

                            String cep = request.getParameter("cep");
                            String comple = request.getParameter("comple");
                            String edicao = request.getParameter("edicao");

                            // The three values are joined into the query string as they are, with
                            // no encoding; a missing parameter becomes the text null.
                            RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/showenderecodocep.jsp?cep=" + cep + "&comple=" + comple + "&edicao=" + edicao);
                            rd.forward(request, response);
                        } else if (acao.equals("certidao")) {
                            
                            // Stored in the session rather than the request, so the value stays
                            // available after the forwarded page and on later requests.
                            session.setAttribute("codPageCaller", IConstantes.COD_SOLIC_CERTIDAO);
                            RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/certidao.jsp");
                            rd.forward(request, response);
                        
                        
                        } else if (acao.equals("home")) {

                            RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/index.jsp");
                            rd.forward(request, response);
                        }else if (acao.equals("ajuda")) {

                            RequestDispatcher rd = request.getRequestDispatcher("/help/Index.jsp");
                            rd.forward(request, response);
                        } else if (acao.equals("certdigi")) {

                            RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/certdigi.jsp");
                            rd.forward(request, response);
                        } else if (acao.equals("regdocdigi")) { //ao clicar em registro de pdf

                            // "SIM".equals tolerates an absent go parameter; any value other than
                            // SIM, including none, goes back to certdigi.jsp.
                            if ("SIM".equals(request.getParameter("go"))) {

                                RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/regdocdigi.jsp");
                                rd.forward(request, response);
                            } else {

                                RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/certdigi.jsp");
                                rd.forward(request, response);
                            }
                        } else if (acao.equals("soliccertdigi")){//ao clicar em certificacao digital
                            if ("SIM".equals(request.getParameter("go"))) {
                            
                                boolean passouWrn = false;
                                // revoga is written only by the warning2 branch, so warning2 must
                                // have run earlier in the session; if it is absent, toString
                                // throws and the request ends at erro.jsp.
                                boolean revoga = Boolean.valueOf(session.getAttribute("revoga").toString());
                                // An absent passouWrn counts as false, which is the state of a
                                // session that has not yet seen the warning.
                                if (session.getAttribute("passouWrn") != null) passouWrn = Boolean.valueOf(session.getAttribute("passouWrn").toString());
                                
                                // Example with revoga true: the first request finds passouWrn
                                // false, sets it true and shows warning.jsp; the next request with
                                // go=SIM finds it true, resets it and opens soliccertdigi.jsp.
                                // With revoga false the form opens at once.
                                if (passouWrn || !revoga) {
                                
                                    // Reset before forwarding so the next attempt shows the
                                    // warning again.
                                    session.setAttribute("passouWrn", false);
                                    RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/soliccertdigi.jsp");
                                    rd.forward(request, response);
                                
                                } else {
                                    
                                    session.setAttribute("passouWrn", true);
                                    RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/warning.jsp");
                                    rd.forward(request, response);
                                
                                }
                                
                            
                            } else {
                                
                                // Cancelling also clears passouWrn, so leaving the flow never
                                // skips the warning on the next visit.
                                session.setAttribute("passouWrn", false);
                                RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/certdigi.jsp");
                                rd.forward(request, response);
                            }
                        } else if (acao.equals("verifregdocdigi")) { //ao clicar em validacao
                            session.setAttribute("codPageCaller", IConstantes.COD_SOLIC_VERIF_REG_DOCS);
                            RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/verifregdocdigi.jsp");
                            rd.forward(request, response);
                        } else if (acao.equals("atualcad")) {

                            RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/atualcad.jsp");
                            rd.forward(request, response);
                        } else if (acao.equals("warning1")) {

                            // warning.jsp is shared by two flows; servlet and codPageCaller tell
                            // it which flow called it, here the document registration one.
                            session.setAttribute("servlet", IConstantes.SERVLET_REG_DOC_DIGI);
                                
                            session.setAttribute("codPageCaller", IConstantes.COD_SOLIC_REG_DOCS);                            
                            RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/warning.jsp");
                            rd.forward(request, response);
                        } else if (acao.equals("warning2")) {

                            // Same warning page as warning1, but tagged with the certificate
                            // request servlet and caller code.
                            session.setAttribute("servlet", IConstantes.SERVLET_SOLIC_CERT_DIGI);                            
                            session.setAttribute("codPageCaller", IConstantes.COD_SOLIC_CERT_DIGI);
                            
                            // The presence of usercert decides revoga: with no certificate the
                            // plain warning is shown; with one, confrevoga.jsp is shown, and
                            // revoga true later makes soliccertdigi show the warning before the
                            // form.
                            if (session.getAttribute("usercert")==null) { //nao possui certificado digital
                                session.setAttribute("revoga", false);
                                RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/warning.jsp");
                                rd.forward(request, response);
                            } else { //possui certificado digital
                                session.setAttribute("revoga", true);
                                RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/confrevoga.jsp");
                                rd.forward(request, response);
                            }
                        }
                    }
		} catch (Exception e) {
			// The stack trace goes to the server's standard error; the user sees only the error
			// page.
			e.printStackTrace();
			// Only NotariumError is exposed as the erro attribute; any other exception reaches
			// erro.jsp without it.
			if (e instanceof NotariumError)
				request.setAttribute("erro", e);
			RequestDispatcher rd = request.getRequestDispatcher("erro.jsp");
			rd.forward(request, response);
		}
		out.close();
	} 
    
    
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
		// GET and POST behave the same; both delegate all work to processRequest.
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
		// Delegates exactly as doGet does.
		processRequest(request, response);
	  }

	/** 
	 * Returns a short description of the servlet.
	 */
	@Override
	  public String getServletInfo() {
	  return "Short description";
	  }
}
