/*
 * Edits the participant list of a document draft kept in the session as the ArrayList under
 * documentoparticipantes, whose entries are DocumentoParticipantes. addpessoa appends a registered
 * person loaded through PessoaDAO (tipo pessoa 1), addpessoatemp builds a PessoaTemp from form
 * fields (tipo pessoa 2), and delparticipante rebuilds the list without a given code.
 * addparticipante and addparttemp only validate the Documento under minutadocumento before showing
 * the selection forms. The session must already hold that list and document; list operations end
 * at solminuta.jsp.
 */
package br.com.solrofen.act;

import br.com.solrofen.dao.cart.Pessoa;
import br.com.solrofen.dao.cart.PessoaDAO;
import br.com.solrofen.dao.web.Documento;
import br.com.solrofen.dao.web.DocumentoParticipantes;
import br.com.solrofen.dao.web.PessoaTemp;
import br.com.solrofen.utils.Conexao;
import br.com.solrofen.utils.NotariumError;

import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Holds no fields; the draft and its participants live only in the session.
 */
public class ParticipanteAct extends HttpServlet {

    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
                
        // The acao values tested below are all different, so at most one of the separate if blocks
        // runs for a request.
        String acao = request.getParameter("acao");
        
        if (acao.equals("addparticipante")) {
            
            try {                
                HttpSession session = request.getSession();
                // A missing minutadocumento makes documento null, and the getter call throws; it
                // is caught below and returns to solminuta.jsp without an erro attribute.
                Documento documento = (Documento) session.getAttribute("minutadocumento");
                Integer tipato = documento.getTipatoCodigo();
                Integer natcod = documento.getNaturezaCodigo();
            
                // The null checks come before the zero checks because calling equals on a null
                // Integer would throw; a code of 0 is rejected just like a missing one.
                if (tipato==null) throw new NotariumError("Tipo de Documento Não Informado/Inválido!");
                if (natcod==null) throw new NotariumError("Natureza do Documento Não Informado/Inválido!");
                if (tipato.equals(new Integer(0))) throw new NotariumError("Tipo de Documento Não Informado/Inválido!");
                if (natcod.equals(new Integer(0))) throw new NotariumError("Natureza do Documento Não Informado/Inválido!");

                // Opens the search form with tipobusca=1 and an empty nome as its starting query.
                RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/minutaaddparticipante.jsp?tipobusca=1&nome=");
                rd.forward(request, response);
                    
            } catch (Exception e) {
                e.printStackTrace();
                if (e instanceof NotariumError)
                        request.setAttribute("erro", e);
                // Any failure returns to the draft page; only NotariumError messages reach it as
                // erro.
                RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/solminuta.jsp");
                rd.forward(request, response);
            }
        
        }
        
        // Applies the same validation as addparticipante and differs only in the form it opens,
        // minutaaddparttemp.jsp.
        if (acao.equals("addparttemp")) {
            
            try {                
                HttpSession session = request.getSession();
                Documento documento = (Documento) session.getAttribute("minutadocumento");
                Integer tipato = documento.getTipatoCodigo();
                Integer natcod = documento.getNaturezaCodigo();
            
                if (tipato==null) throw new NotariumError("Tipo de Documento Não Informado/Inválido!");
                if (natcod==null) throw new NotariumError("Natureza do Documento Não Informado/Inválido!");
                if (tipato.equals(new Integer(0))) throw new NotariumError("Tipo de Documento Não Informado/Inválido!");
                if (natcod.equals(new Integer(0))) throw new NotariumError("Natureza do Documento Não Informado/Inválido!");

                RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/minutaaddparttemp.jsp");
                rd.forward(request, response);
                    
            } catch (Exception e) {
                e.printStackTrace();
                if (e instanceof NotariumError)
                        request.setAttribute("erro", e);
                RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/solminuta.jsp");
                rd.forward(request, response);
            }
            
        }
        
        if (acao.equals("delparticipante")) {
            
            // Only tipo 1 removes anything; any other tipo leaves the list as is and just shows
            // the draft again.
            String tipo = request.getParameter("tipo");
            String cod = request.getParameter("codigo");
            
            if (tipo.equals("1")) {                
                // Builds a new list instead of removing in place, keeping every entry whose
                // pesCodigo differs from codigo. Example: codes [5, 7, 5] with codigo 5 give [7].
                // Temporary participants all carry pesCodigo 0, so codigo 0 removes all of them.
                ArrayList colec = new ArrayList();
                HttpSession session = request.getSession();
                ArrayList colec2 = (ArrayList) session.getAttribute("documentoparticipantes");
                Iterator iter2 = colec2.iterator();
                while (iter2.hasNext()) {
                DocumentoParticipantes docpart2 = (DocumentoParticipantes) iter2.next();
                // This block has no try, so a non-numeric codigo throws NumberFormatException out
                // of the servlet instead of reaching an error page.
                Integer ncod = new Integer(cod);
                if (!(ncod.equals(docpart2.getPesCodigo()))) {
                    colec.add(docpart2);
                   }
                }
                // Replaces the session attribute with the filtered list; the old list object is no
                // longer referenced from the session.
                session.setAttribute("documentoparticipantes", colec);                
            } 
                
            RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/solminuta.jsp");
            rd.forward(request, response);                
        }
        
        if (acao.equals("addpessoa")) {
            
            // Declared outside the try so the finally block can release it on every path,
            // including when getConexao or the query fails.
            Connection conn = null;
            try {
                
                String codpessoa = request.getParameter("codpessoa");
                String papel = request.getParameter("codpapel");
                Conexao con = new Conexao();
                conn = con.getConexao();
                PessoaDAO daopessoa = new PessoaDAO(conn);
                // The person is loaded before the duplicate check, so the query runs even when the
                // person is already in the list.
                Pessoa pessoa = daopessoa.selectPK(Integer.parseInt(codpessoa));
                
                HttpSession session = request.getSession();
                ArrayList colec = (ArrayList) session.getAttribute("documentoparticipantes");
                
                DocumentoParticipantes docpart = new DocumentoParticipantes();
                boolean add = true;

                Iterator iter2 = colec.iterator();
                while (iter2.hasNext()) {
                    DocumentoParticipantes docpart2 = (DocumentoParticipantes) iter2.next();
                    // Duplicates are detected by pesCodigo. Example: adding person 12 when an
                    // entry with code 12 exists leaves the list unchanged and raises no error; the
                    // draft page is shown either way.
                    if ((Integer.parseInt(codpessoa) == docpart2.getPesCodigo())) {
                        add = false;
                    } 
                }

                if (add) {
                    docpart.setTipoPessoa(1);
                    docpart.setPesCodigo(Integer.parseInt(codpessoa));
                    docpart.setPapCodigo(Integer.parseInt(papel));
                    docpart.setPessoa(pessoa);
                    // The session list is changed in place; setting the attribute again stores the
                    // same object and signals the change to the session.
                    colec.add(docpart);
                    session.setAttribute("documentoparticipantes", colec);
                }

                RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/solminuta.jsp");
                rd.forward(request, response);
                
            } catch (Exception e) {
                e.printStackTrace();
                if (e instanceof NotariumError)
                        request.setAttribute("erro", e);
                RequestDispatcher rd = request.getRequestDispatcher("erro.jsp");
                rd.forward(request, response);
            } finally {
                // Runs after the forward or the error forward, so the connection is released once
                // the page has been rendered.
                Conexao.fechar(conn);
            }
        }
            
        
        if (acao.equals("addpessoatemp")) {
            
            try {
                
                // Temporary people have no database code, so each one is stored with pesCodigo 0.
                String codigo = "0";
                String papel = request.getParameter("papel");
                String cpf = request.getParameter("cpf");
                String rg = request.getParameter("rg");
                String nome = request.getParameter("nome");
                String sexo = request.getParameter("sexo");
                String dtnasc = request.getParameter("dtnasc");
                String mae = request.getParameter("mae");
                String pai = request.getParameter("pai");
                String comple = request.getParameter("complemento");
                String cidade = request.getParameter("cidade");
                String cep = request.getParameter("cep");
                String fone = request.getParameter("fone");
                String loccod = request.getParameter("loccodigo");
                String ufcod = request.getParameter("ufcodigo");
                
                // Only these five fields are checked for presence; cep, dtnasc, loccodigo,
                // ufcodigo and papel are used later without checks, so a missing one throws a
                // non-NotariumError and the form is shown again without a message.
                if ((cpf==null) || (cpf.equals("")))throw new NotariumError("CPF Não Informado/Inválido!");
                if ((rg==null) || (rg.equals("")))throw new NotariumError("RG Não Informado/Inválido!");
                if ((nome==null) || (nome.equals("")))throw new NotariumError("Nome Não Informado/Inválido!");
                if ((sexo==null) || (sexo.equals("")))throw new NotariumError("Sexo Não Informado/Inválido!");
                if ((fone==null) || (fone.equals("")))throw new NotariumError("FONE Não Informado/Inválido!");
                
                // Strips formatting so values are stored as digits: a CPF written 111.222.333-44
                // becomes 11122233344, and a phone written (11) 2345-6789 becomes 1123456789.
                cpf = cpf.replace(".", "");
                cpf = cpf.replace("-", "");
                cep = cep.replace("-", "");
                fone = fone.replace("(", "");
                fone = fone.replace(")", "");
                fone = fone.replace("-", "");
                fone = fone.replace(" ", "");
                fone = fone.replace(",", "");
                
                Integer Isexo;
                // Only the exact value M maps to 1; every other value, including lowercase m, maps
                // to 2.
                if (sexo.equals("M")) 
                Isexo = 1; else 
                Isexo = 2;

                // An empty location or state code is stored as 0 rather than rejected.
                Integer ILocCodigo = 0;
                Integer IUfCodigo = 0;
                if (!(loccod.equals(""))) ILocCodigo = new Integer(loccod);
                if (!(ufcod.equals(""))) IUfCodigo = new Integer(ufcod);
                // rejects a non-numeric CEP
                Integer Icep = Integer.valueOf(Integer.parseInt(cep));
                // Reorders a DD/MM/YYYY date into the YYYY-MM-DD form that java.sql.Date.valueOf
                // accepts; a shorter or differently shaped value throws and returns the user to
                // the form.
                String data = dtnasc.substring(6)+"-"+dtnasc.substring(3,5)+"-"+dtnasc.substring(0, 2);
                java.sql.Date Idatnas = java.sql.Date.valueOf(data);
                
                PessoaTemp pestemp = new PessoaTemp();
                pestemp.setPesCpf(cpf);
                pestemp.setPesRg(rg);
                pestemp.setPesNome(nome);
                pestemp.setPesSexo(Isexo);
                pestemp.setPesDataNascto(Idatnas);
                pestemp.setPesMae(mae);
                pestemp.setPesPai(pai);
                pestemp.setPesLoccodigo(ILocCodigo);
                pestemp.setPesUfcodigo(IUfCodigo);
                pestemp.setPesTelefone1(fone);
                pestemp.setPesEndcomple(comple);
                
                HttpSession session = request.getSession();
                ArrayList colec = (ArrayList) session.getAttribute("documentoparticipantes");

                DocumentoParticipantes docpart = new DocumentoParticipantes();
                boolean add = true;

                // Duplicates are detected by CPF across both kinds of entry: tipo 2 entries are
                // compared with their PessoaTemp CPF, all others with the registered Pessoa CPF,
                // against the stripped CPF from the form.
                Iterator iter2 = colec.iterator();
                while (iter2.hasNext()) {
                    DocumentoParticipantes docpart2 = (DocumentoParticipantes) iter2.next();
                    if ((docpart2.getTipoPessoa()==2)) {
                            if (cpf.equals(docpart2.getPessoaTemp().getPesCpf()))add = false;
                    } else {                        
                        if (cpf.equals(docpart2.getPessoa().getPesCpf()))add = false;
                    }
                }

                // The new entry gets tipo 2 and code 0; papel is parsed here, so a non-numeric
                // role throws and the form is shown again.
                if (add) {
                    docpart.setTipoPessoa(2);
                    docpart.setPesCodigo(Integer.parseInt(codigo));
                    docpart.setPapCodigo(Integer.parseInt(papel));
                    docpart.setPessoaTemp(pestemp);
                    colec.add(docpart);
                    session.setAttribute("documentoparticipantes", colec);
                }

                RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/solminuta.jsp");
                rd.forward(request, response);
                
            } catch (Exception e) {
                e.printStackTrace();
                if (e instanceof NotariumError)
                        request.setAttribute("erro", e);
                // Unlike the other actions, failures here return to the temporary person form, so
                // the user can correct the fields shown with the erro message.
                RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/paginas/minutaaddparttemp.jsp");
                rd.forward(request, response);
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
        // GET and POST run the same logic through processRequest.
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
    }// </editor-fold>
}
