<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="java.sql.Connection, br.com.solrofen.utils.Conexao, br.com.solrofen.dao.cart.PessoaDAO, br.com.solrofen.dao.web.*, br.com.solrofen.interfaces.IConstantes" %>
<% Connection conn = new Conexao().getConexao();
   try {
       PessoaDAO daopessoa = new PessoaDAO(conn);
       DetalheservicoDAO daodetalhe = new DetalheservicoDAO(conn);
       StatusDAO daostatus = new StatusDAO(conn); %>
<html>
<head><title>Cartório Modelo - Atender minutas</title></head>
<body>
<h1>Minutas solicitadas</h1>
<table border="1">
    <tr><th>Nº</th><th>Data</th><th>Solicitante</th><th>Situação</th><th></th></tr>
<% for (Solicitacaoservico s : new SolicitacaoservicoDAO(conn).getColecao()) {
       if (s.getTipsolCodigo().intValue() != IConstantes.COD_SOLIC_MINUTA) continue;
       Detalheservico ultimo = daodetalhe.selectUtimoDetalhe(s.getSolserCodigo()); %>
    <tr><td><%= s.getSolserCodigo() %></td><td><%= s.getSolserDatcad() %></td>
        <td><%= daopessoa.selectPK(s.getPesCodigo()).getPesNome() %></td>
        <td><%= ultimo == null ? "" : daostatus.selectPK(ultimo.getStatusCodigo()).getStatusDescri() %></td>
        <td><a href="bbox.acao?acao=enviarminuta&solser=<%= s.getSolserCodigo() %>">Enviar arquivo</a></td></tr>
<% } %>
</table>
<p><a href="bbox.acao?acao=menubbox">Voltar</a></p>
</body>
</html>
<% } finally {
       conn.close();
   } %>
