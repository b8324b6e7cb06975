/*
 * Serves the bbox web screens by dispatching on the acao request parameter. Plain menu actions
 * forward to their JSP. enviararquivominuta stores an uploaded file against the document of a
 * service request, and efetuarpagamentominuta records a payment for a service request. GET and
 * POST both go through processRequest, and database actions open a connection from Conexao that
 * the finally block closes. A failure forwards to the error page, with a NotariumError attached as
 * the erro attribute.
 */
package br.com.solrofen.act;

import br.com.solrofen.dao.web.Detalhepagamento;
import br.com.solrofen.dao.web.DetalhepagamentoDAO;
import br.com.solrofen.dao.web.Documentoarquivo;
import br.com.solrofen.dao.web.DocumentoarquivoDAO;
import br.com.solrofen.dao.web.Solicitacaoservico;
import br.com.solrofen.dao.web.SolicitacaoservicoDAO;
import br.com.solrofen.utils.Conexao;
import br.com.solrofen.utils.CriptoUtils;
import br.com.solrofen.utils.NotariumError;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.util.Date;
import java.util.Hashtable;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import javazoom.upload.MultipartFormDataRequest;
import javazoom.upload.UploadFile;

public class BBoxAct extends HttpServlet {

    /**
     * The action names are all distinct, so at most one branch forwards. An unknown acao forwards
     * nowhere and leaves the response body empty. A missing acao throws NullPointerException on
     * equals, which the outer catch turns into the error page.
     */
    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        response.setContentType("text/html;charset=ISO8859-1");
        PrintWriter out = response.getWriter();
        Connection conn = null;
        try {
            //pega a acao
            String acao = request.getParameter("acao");

            if (acao.equals("menubbox")) {
                RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/bbox/menubbox.jsp");
                rd.forward(request, response);
            } else if (acao.equals("atenderminutas")) {
                RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/bbox/atenderminutas.jsp");
                rd.forward(request, response);
            }
            if (acao.equals("pagarminutas")) {
                RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/bbox/pagarminutas.jsp");
                rd.forward(request, response);
            }

            if (acao.equals("enviarminuta")) {
                RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/bbox/enviarminuta.jsp");
                rd.forward(request, response);
            }

            // The form is multipart, so solser must be read from mrequest, not from request. It
            // must parse as an integer naming an existing service request, because that request's
            // document code keys the stored file.
            if (acao.equals("enviararquivominuta")) {
                //obtem a conexao
                Conexao con = new Conexao();
                //obtem a conexao
                conn = con.getConexao();

                MultipartFormDataRequest mrequest = new MultipartFormDataRequest(request);

                String solser = mrequest.getParameter("solser");

                byte[] byArquivo = getFile("arquivo", mrequest);

                //recupera a solicitacao
                SolicitacaoservicoDAO daosolser = new SolicitacaoservicoDAO(conn);
                Solicitacaoservico varsolser = daosolser.selectPK(new Integer(solser));

                //obtem a data atual
                Date date = new Date();

                //calcula os hashes md5 e sha1
                CriptoUtils cripto = new CriptoUtils();
                // Both digests are stored with the file, and each byte array becomes a String
                // using the platform default charset.
                byte[] byArq1MD5 = cripto.md5(byArquivo);
                byte[] byArq1SHA = cripto.sha1(byArquivo);

                String sArq1MD5 = new String(byArq1MD5);
                String sArq1SHA1 = new String(byArq1SHA);

                Documentoarquivo docarq = new Documentoarquivo();
                docarq.setDocCodigo(varsolser.getDocCodigo());
                docarq.setDocArquivo(byArquivo);
                docarq.setMD5(sArq1MD5);
                docarq.setSHA(sArq1SHA1);
                docarq.setNomeArquivo("");
                DocumentoarquivoDAO daodocarq = new DocumentoarquivoDAO(conn);
                daodocarq.insert(docarq);
                RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/bbox/menubbox.jsp");
                rd.forward(request, response);
            }

            // This branch has its own handler, so a failure here forwards to /erro.jsp directly.
            // The outer finally still closes the connection.
            if (acao.equals("efetuarpagamentominuta")) {
                try {
                    //obtem a conexao
                    Conexao con = new Conexao();
                    //obtem a conexao
                    conn = con.getConexao();
                    String solser = request.getParameter("solser");
                    String valor = request.getParameter("valor");

                    Detalhepagamento detpag = new Detalhepagamento();
                    DetalhepagamentoDAO daodetpag = new DetalhepagamentoDAO(conn);
                    // The new key is one above the current highest code, so if the largest stored
                    // code is 41, this payment gets 42.
                    int detpagcod = daodetpag.maxDetpagCodigo();
                    detpagcod++;
                    Date date = new Date();
                    detpag.setSolserCodigo(new Integer(solser));
                    detpag.setDetpagCodigo(detpagcod);
                    detpag.setDetpagDescri("Pagamento");
                    // valor must parse as a Double, such as 150.75. A non-numeric value throws
                    // NumberFormatException, which the handler below reports.
                    detpag.setDetpagValpag(new Double(valor));
                    detpag.setDetpagDatcad(date);

                    daodetpag.insert(detpag);
                    conn.commit();

                    RequestDispatcher rd = request.getRequestDispatcher("/WEB-INF/bbox/menubbox.jsp");
                    rd.forward(request, response);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof NotariumError) {
                        request.setAttribute("erro", e);
                    }
                    RequestDispatcher rd = request.getRequestDispatcher("/erro.jsp");
                    rd.forward(request, response);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof NotariumError) {
                request.setAttribute("erro", e);
            }
            RequestDispatcher rd = request.getRequestDispatcher("erro.jsp");
            rd.forward(request, response);
        } finally {
            // conn is still null for the forward-only actions, so fechar receives null in those
            // cases.
            Conexao.fechar(conn);
        }
        out.close();
    }

    /**
     * Returns the bytes of the uploaded file sent under the form field nomeArq. If no such field
     * was sent, get returns null and getData throws NullPointerException, which processRequest
     * reports through its error page.
     */
    public byte[] getFile(String nomeArq, MultipartFormDataRequest mreq) {
        Hashtable ht = mreq.getFiles();
        UploadFile up = (UploadFile) ht.get(nomeArq);
        return up.getData();
    }

    /**
     * GET requests take the same dispatch as POST, so every action, uploads included, is reached
     * through processRequest.
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        processRequest(request, response);
    }

    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        processRequest(request, response);
    }

    @Override
    public String getServletInfo() {
        return "Short description";
    }
}
