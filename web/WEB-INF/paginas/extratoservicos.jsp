<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="java.util.*, java.text.DecimalFormat, java.sql.Connection, br.com.solrofen.utils.Conexao, br.com.solrofen.dao.web.*, br.com.solrofen.interfaces.IConstantes" %>
<% DecimalFormat dinheiro = new DecimalFormat(IConstantes.FORMATO_DINHEIRO);
   Connection conn = new Conexao().getConexao();
   try {
       List<Solicitacaoservico> solicitacoes = new SolicitacaoservicoDAO(conn)
               .getColecaoPessoa((Integer) session.getAttribute("codpessoa"), "%");
       TiposolicitacaoDAO daotipo = new TiposolicitacaoDAO(conn);
       DetalheservicoDAO daodetalhe = new DetalheservicoDAO(conn); %>
<html>
<head><title>Cartório Modelo - Extrato de serviços</title></head>
<body>
<h1>Extrato de serviços</h1>
<table border="1">
    <tr><th>Nº</th><th>Data</th><th>Serviço</th><th>Valor</th><th>Pago</th></tr>
<% for (Solicitacaoservico s : solicitacoes) { %>
    <tr><td><%= s.getSolserCodigo() %></td><td><%= s.getSolserDatcad() %></td>
        <td><%= daotipo.selectPK(s.getTipsolCodigo()).getTipsolDescri() %></td>
        <td><%= dinheiro.format(daodetalhe.getSomaValoresSolicitacao(s.getSolserCodigo())) %></td>
        <td><%= dinheiro.format(daodetalhe.getSomaValoresPagosSolicitacao(s.getSolserCodigo())) %></td></tr>
<% } %>
</table>
<p><a href="menu.acao?acao=home">Voltar ao início</a></p>
</body>
</html>
<% } finally {
       conn.close();
   } %>
