<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="java.util.*, java.sql.Connection, br.com.solrofen.utils.Conexao, br.com.solrofen.dao.web.*, br.com.solrofen.interfaces.IConstantes" %>
<% Connection conn = new Conexao().getConexao();
   try {
       List<Solicitacaoservico> minutas = new SolicitacaoservicoDAO(conn)
               .getColecaoPessoa((Integer) session.getAttribute("codpessoa"), "" + IConstantes.COD_SOLIC_MINUTA);
       DetalheservicoDAO daodetalhe = new DetalheservicoDAO(conn);
       StatusDAO daostatus = new StatusDAO(conn); %>
<html>
<head><title>Cartório Modelo - Minutas</title></head>
<body>
<h1>Minutas</h1>
<%@ include file="/WEB-INF/erro.jspf" %>
<p><a href="minuta.acao?acao=novaminuta">Solicitar nova minuta</a></p>
<table border="1">
    <tr><th>Nº</th><th>Data</th><th>Situação</th><th></th></tr>
<% for (Solicitacaoservico s : minutas) {
       Detalheservico ultimo = daodetalhe.selectUtimoDetalhe(s.getSolserCodigo());
       int status = ultimo == null ? 0 : ultimo.getStatusCodigo().intValue();
       Status situacao = daostatus.selectPK(status); %>
    <tr><td><%= s.getSolserCodigo() %></td><td><%= s.getSolserDatcad() %></td>
        <td><%= situacao == null ? "" : situacao.getStatusDescri() %></td>
        <td><a href="minuta.acao?acao=detalharminuta&solser=<%= s.getSolserCodigo() %>">Detalhar</a>
<%     if (status == IConstantes.COD_STATUS_NAO_ATENDIDO) { %>
            | <a href="minuta.acao?acao=alterarminuta&solser=<%= s.getSolserCodigo() %>">Alterar</a>
<%     } else if (status == IConstantes.COD_STATUS_AGUARD_APROV) { %>
            | <a href="minuta.acao?acao=download&solser=<%= s.getSolserCodigo() %>">Baixar</a>
            | <a href="minuta.acao?acao=aprovar&solser=<%= s.getSolserCodigo() %>">Aprovar</a>
            | <a href="minuta.acao?acao=recusar&solser=<%= s.getSolserCodigo() %>">Recusar</a>
<%     } %></td></tr>
<% } %>
</table>
<p><a href="menu.acao?acao=home">Voltar ao início</a></p>
</body>
</html>
<% } finally {
       conn.close();
   } %>
