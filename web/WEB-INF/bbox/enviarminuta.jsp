<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="java.sql.Connection, br.com.solrofen.utils.Conexao, br.com.solrofen.dao.web.*, br.com.solrofen.interfaces.IConstantes" %>
<% String solser = request.getParameter("solser");
   // DocumentoArquivoAct lê o serviço chamador antes de tudo
   session.setAttribute("codPageCaller", IConstantes.COD_SOLIC_MINUTA);
   Connection conn = new Conexao().getConexao();
   try {
       Solicitacaoservico s = new SolicitacaoservicoDAO(conn).selectPK(new Integer(solser));
       Documento documento = new DocumentoDAO(conn).selectPK(s.getDocCodigo()); %>
<html>
<head><title>Cartório Modelo - Enviar minuta <%= solser %></title></head>
<body>
<h1>Minuta nº <%= solser %></h1>
<p>Objeto do ato: <%= documento.getDocObjato() %></p>
<ul>
<% for (DocumentoParticipantes dp : new DocumentoParticipantesDAO(conn).getParticipantesDocumento(s.getDocCodigo())) { %>
    <li><%= dp.getTipoPessoa().intValue() == 2 ? dp.getPessoaTemp().getPesNome() + " (CPF " + dp.getPessoaTemp().getPesCpf() + ")"
                                               : dp.getPessoa().getPesNome() + " (CPF " + dp.getPessoa().getPesCpf() + ")" %></li>
<% } %>
</ul>
<form method="post" action="docarq.acao" enctype="multipart/form-data">
    <input type="hidden" name="acao" value="enviararquivominuta">
    <input type="hidden" name="solser" value="<%= solser %>">
    <p>Arquivo da minuta: <input type="file" name="arquivo"></p>
    <p><input type="submit" value="Enviar"></p>
</form>
<p><a href="bbox.acao?acao=atenderminutas">Voltar</a></p>
</body>
</html>
<% } finally {
       conn.close();
   } %>
