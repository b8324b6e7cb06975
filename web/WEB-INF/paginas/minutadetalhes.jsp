<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="java.util.*, java.sql.Connection, br.com.solrofen.utils.Conexao, br.com.solrofen.dao.cart.*, br.com.solrofen.dao.web.*" %>
<% Solicitacaoservico solser = (Solicitacaoservico) session.getAttribute("minutasolicitacao");
   Documento documento = (Documento) session.getAttribute("minutadocumento");
   List participantes = (List) session.getAttribute("documentoparticipantes");
   Entregasolicitacao entrega = (Entregasolicitacao) session.getAttribute("minutaentregasolicitacao");
   Connection conn = new Conexao().getConexao();
   try {
       Tipatos tipato = new TipatosDAO(conn).selectPK(documento.getTipatoCodigo());
       Natureza natureza = new NaturezaDAO(conn).selectPK(documento.getTipatoCodigo(), documento.getNaturezaCodigo());
       Formaentrega forma = entrega == null ? null : new FormaentregaDAO(conn).selectPK(entrega.getForentCodigo());
       PapelDAO daopapel = new PapelDAO(conn);
       StatusDAO daostatus = new StatusDAO(conn); %>
<html>
<head><title>Cartório Modelo - Minuta <%= solser.getSolserCodigo() %></title></head>
<body>
<h1>Minuta nº <%= solser.getSolserCodigo() %></h1>
<%@ include file="/WEB-INF/erro.jspf" %>
<p>Tipo de ato: <%= tipato == null ? "" : tipato.getTipatoDescricao() %></p>
<p>Natureza: <%= natureza == null ? "" : natureza.getNaturezaDescricao() %></p>
<p>Objeto do ato: <%= documento.getDocObjato() %></p>
<h2>Participantes</h2>
<ul>
<% for (Object o : participantes) {
       DocumentoParticipantes dp = (DocumentoParticipantes) o;
       Papel papel = daopapel.selectPK(dp.getPapCodigo()); %>
    <li><%= dp.getTipoPessoa().intValue() == 2 ? dp.getPessoaTemp().getPesNome() : dp.getPessoa().getPesNome() %>
        (<%= papel == null ? "" : papel.getPapDescri() %>)</li>
<% } %>
</ul>
<p>Entrega: <%= forma == null ? "" : forma.getForentDescri() %>
   <%= entrega != null && entrega.getEntsolEmail() != null ? entrega.getEntsolEmail() : "" %>
   <%= entrega != null && entrega.getEntsolComple() != null ? entrega.getEntsolComple() : "" %></p>
<h2>Andamento</h2>
<table border="1">
    <tr><th>Data</th><th>Descrição</th><th>Situação</th><th>Valor</th></tr>
<% for (Detalheservico d : new DetalheservicoDAO(conn).getColecaoSolicitacao(solser.getSolserCodigo())) { %>
    <tr><td><%= d.getDetserDatcad() %></td><td><%= d.getDetserDescri() %></td>
        <td><%= daostatus.selectPK(d.getStatusCodigo()).getStatusDescri() %></td><td><%= d.getDetserValor() %></td></tr>
<% } %>
</table>
<p><a href="menu.acao?acao=minutas">Voltar às minutas</a></p>
</body>
</html>
<% } finally {
       conn.close();
   } %>
