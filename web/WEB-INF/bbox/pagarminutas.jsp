<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="java.text.DecimalFormat, java.sql.Connection, br.com.solrofen.utils.Conexao, br.com.solrofen.dao.cart.PessoaDAO, br.com.solrofen.dao.web.*, br.com.solrofen.interfaces.IConstantes" %>
<% DecimalFormat dinheiro = new DecimalFormat(IConstantes.FORMATO_DINHEIRO);
   Connection conn = new Conexao().getConexao();
   try {
       PessoaDAO daopessoa = new PessoaDAO(conn);
       DetalheservicoDAO daodetalhe = new DetalheservicoDAO(conn); %>
<html>
<head><title>Cartório Modelo - Registrar pagamentos</title></head>
<body>
<h1>Registrar pagamentos de minutas</h1>
<table border="1">
    <tr><th>Nº</th><th>Solicitante</th><th>Valor</th><th>Pago</th><th>Pagamento</th></tr>
<% for (Solicitacaoservico s : new SolicitacaoservicoDAO(conn).getColecao()) {
       if (s.getTipsolCodigo().intValue() != IConstantes.COD_SOLIC_MINUTA) continue; %>
    <tr><td><%= s.getSolserCodigo() %></td><td><%= daopessoa.selectPK(s.getPesCodigo()).getPesNome() %></td>
        <td><%= dinheiro.format(daodetalhe.getSomaValoresSolicitacao(s.getSolserCodigo())) %></td>
        <td><%= dinheiro.format(daodetalhe.getSomaValoresPagosSolicitacao(s.getSolserCodigo())) %></td>
        <td><form method="post" action="bbox.acao">
            <input type="hidden" name="acao" value="efetuarpagamentominuta">
            <input type="hidden" name="solser" value="<%= s.getSolserCodigo() %>">
            <input type="text" name="valor" size="8"> <input type="submit" value="Registrar">
        </form></td></tr>
<% } %>
</table>
<p><a href="bbox.acao?acao=menubbox">Voltar</a></p>
</body>
</html>
<% } finally {
       conn.close();
   } %>
