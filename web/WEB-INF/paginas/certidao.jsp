<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="java.sql.Connection, br.com.solrofen.utils.Conexao, br.com.solrofen.dao.web.*, br.com.solrofen.interfaces.IConstantes" %>
<% Connection conn = new Conexao().getConexao();
   try { %>
<html>
<head><title>Cartório Modelo - Certidões</title></head>
<body>
<h1>Certidões</h1>
<%@ include file="/WEB-INF/erro.jspf" %>
<form method="post" action="certidao.acao">
    <input type="hidden" name="acao" value="novacertidao">
    Nome de quem participou do ato: <input type="text" name="nome"> <input type="submit" value="Procurar atos">
</form>
<h2>Minhas certidões</h2>
<table border="1">
    <tr><th>Nº</th><th>Data</th><th></th></tr>
<% for (Solicitacaoservico s : new SolicitacaoservicoDAO(conn).getColecaoPessoa(
           (Integer) session.getAttribute("codpessoa"), "" + IConstantes.COD_SOLIC_CERTIDAO)) { %>
    <tr><td><%= s.getSolserCodigo() %></td><td><%= s.getSolserDatcad() %></td>
        <td><a href="certidao.acao?acao=download&solser=<%= s.getSolserCodigo() %>">Baixar</a></td></tr>
<% } %>
</table>
<p><a href="menu.acao?acao=home">Voltar ao início</a></p>
</body>
</html>
<% } finally {
       conn.close();
   } %>
