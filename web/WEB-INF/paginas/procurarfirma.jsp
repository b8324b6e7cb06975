<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="java.util.List, br.com.solrofen.dao.cart.*, br.com.solrofen.utils.Conexao, java.sql.Connection" %>
<% String tipobusca = request.getParameter("tipobusca");
   String nome = request.getParameter("nome") == null ? "" : request.getParameter("nome"); %>
<html>
<head><title>Cartório Modelo - Procurar firma</title></head>
<body>
<h1>Procurar firma</h1>
<form method="post" action="pessoa.acao">
    <input type="hidden" name="acao" value="procfirma">
    <input type="radio" name="tipobusca" value="1" <%= "2".equals(tipobusca) ? "" : "checked" %>> Nome
    <input type="radio" name="tipobusca" value="2" <%= "2".equals(tipobusca) ? "checked" : "" %>> CPF
    <input type="text" name="nome" value="<%= nome %>"> <input type="submit" value="Procurar">
</form>
<% if (!nome.equals("")) {
       Connection conn = new Conexao().getConexao();
       try {
           PessoaDAO dao = new PessoaDAO(conn);
           List<Pessoa> pessoas = "2".equals(tipobusca) ? dao.getPessoasLikeCpf("%" + nome + "%")
                                                        : dao.getPessoasLikeNome("%" + nome + "%"); %>
<table border="1">
    <tr><th>Nome</th><th>CPF</th><th>RG</th></tr>
<%         for (Pessoa p : pessoas) { %>
    <tr><td><%= p.getPesNome() %></td><td><%= p.getPesCpf() %></td><td><%= p.getPesRg() %></td></tr>
<%         } %>
</table>
<%         if (pessoas.isEmpty()) { %><p>Nenhuma firma encontrada.</p><% }
       } finally {
           conn.close();
       }
   } %>
<p><a href="menu.acao?acao=home">Voltar ao início</a></p>
</body>
</html>
