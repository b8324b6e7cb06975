<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="java.sql.Connection, br.com.solrofen.utils.Conexao, br.com.solrofen.dao.cart.*" %>
<% String nome = request.getParameter("nome") == null ? "" : request.getParameter("nome");
   Connection conn = new Conexao().getConexao();
   try { %>
<html>
<head><title>Cartório Modelo - Solicitar certidão</title></head>
<body>
<h1>Atos de <%= nome %></h1>
<%@ include file="/WEB-INF/erro.jspf" %>
<table border="1">
    <tr><th>Livro</th><th>Folhas</th><th>Lavrado em</th><th>Papel</th><th></th></tr>
<% for (Atoslav a : new AtoslavDAO(conn).getAtosLavLikeNome("%" + nome + "%")) { %>
    <tr><td><%= a.getAtosLivnro() %></td><td><%= a.getAtosFlsnro() %></td>
        <td><%= a.getAtosDatlavratura() %></td><td><%= a.getPapel() %></td>
        <td><a href="certidao.acao?acao=certidaopgto&atoslav=<%= a.getAtosCodigo() %>">Solicitar certidão</a></td></tr>
<% } %>
</table>
<p><a href="menu.acao?acao=certidao">Voltar</a></p>
</body>
</html>
<% } finally {
       conn.close();
   } %>
