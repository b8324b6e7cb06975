<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="java.util.List, br.com.solrofen.dao.cart.*, br.com.solrofen.utils.Conexao, java.sql.Connection" %>
<% String tipo = request.getParameter("tipo") == null ? "0" : request.getParameter("tipo");
   String nome = request.getParameter("nome") == null ? "" : request.getParameter("nome");
   String[] tipos = { "Nome do cartório", "Cidade", "Nome do tabelião", "Nome do escrevente" }; %>
<html>
<head><title>Cartório Modelo - Procurar sinal público</title></head>
<body>
<h1>Procurar sinal público</h1>
<form method="post" action="sinpub.acao">
    <input type="hidden" name="acao" value="procsinpub">
    <select name="tipo">
<% for (int i = 0; i < tipos.length; i++) { %>
        <option value="<%= i %>" <%= tipo.equals("" + i) ? "selected" : "" %>><%= tipos[i] %></option>
<% } %>
    </select>
    <input type="text" name="nome" value="<%= nome %>"> <input type="submit" value="Procurar">
</form>
<% if (!nome.equals("")) {
       Connection conn = new Conexao().getConexao();
       try {
           CartorioDAO daocartorio = new CartorioDAO(conn);
           List<SinPub> sinais = new SinPubDAO(conn).SelectSinPub("%" + nome.toUpperCase() + "%", tipo); %>
<table border="1">
    <tr><th>Nome</th><th>Cartório</th><th>Telefone</th><th>Validade</th></tr>
<%         for (SinPub s : sinais) {
               Cartorio cartorio = daocartorio.selectPK(s.getCrtCodigo()); %>
    <tr><td><%= s.getSinpubNome() %></td><td><%= cartorio.getCrtNome() %></td>
        <td><%= cartorio.getCrtTelefone() %></td><td><%= s.getSinpubDataValidade() %></td></tr>
<%         } %>
</table>
<%         if (sinais.isEmpty()) { %><p>Nenhum sinal público encontrado.</p><% }
       } finally {
           conn.close();
       }
   } %>
<p><a href="menu.acao?acao=home">Voltar ao início</a></p>
</body>
</html>
