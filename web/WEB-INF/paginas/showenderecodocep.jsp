<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="java.util.List, br.com.solrofen.dao.cart.*, br.com.solrofen.utils.Conexao, java.sql.Connection" %>
<% String cep = request.getParameter("cep").replace("-", "").trim();
   Connection conn = new Conexao().getConexao();
   List<Cep> ceps;
   try {
       ceps = new CepDAO(conn).getCep(cep);
   } finally {
       conn.close();
   } %>
<html>
<head><title>Cartório Modelo - Endereço do CEP</title></head>
<body>
<h1>Endereço do CEP <%= cep %></h1>
<% if (ceps.isEmpty()) { %>
<p>CEP não encontrado.</p>
<% } else { Cep c = ceps.get(0); %>
<p>Logradouro: <%= c.getCeplogNome() %> (tipo <%= c.getCeplogTipo() %>)</p>
<p>Bairro: <%= c.getCeplogBai() %></p>
<p>Cidade: <%= c.getCeplogLoc() %></p>
<p>UF: <%= c.getCeplogUf() %></p>
<% } %>
<p><a href="menu.acao?acao=home">Voltar ao início</a></p>
</body>
</html>
