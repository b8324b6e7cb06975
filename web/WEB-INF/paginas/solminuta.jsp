<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="java.util.*, java.sql.Connection, br.com.solrofen.utils.Conexao, br.com.solrofen.dao.cart.*, br.com.solrofen.dao.web.*" %>
<% Documento documento = (Documento) session.getAttribute("minutadocumento");
   // nenhum act grava o tipo de ato escolhido: esta página o guarda no documento da sessão
   String tipato = request.getParameter("tipato");
   if (tipato != null && !tipato.equals("")) {
       documento.setTipatoCodigo(new Integer(tipato));
   }
   List participantes = (List) session.getAttribute("documentoparticipantes");
   Connection conn = new Conexao().getConexao();
   try {
       List<Tipatos> tipos = new TipatosDAO(conn).getColecao();
       List<Natureza> naturezas = documento.getTipatoCodigo() == null ? new ArrayList<Natureza>()
               : new NaturezaDAO(conn).getColecao(documento.getTipatoCodigo().toString());
       PapelDAO daopapel = new PapelDAO(conn); %>
<html>
<head><title>Cartório Modelo - Solicitação de minuta</title></head>
<body>
<h1>Solicitação de minuta</h1>
<%@ include file="/WEB-INF/erro.jspf" %>
<form method="post" action="minuta.acao">
    <input type="hidden" name="acao" value="alterarnatureza">
    <p>Tipo de ato: <select name="tipato">
        <option value="">-- escolha --</option>
<% for (Tipatos t : tipos) { %>
        <option value="<%= t.getTipatoCodigo() %>" <%= t.getTipatoCodigo().equals(documento.getTipatoCodigo()) ? "selected" : "" %>><%= t.getTipatoDescricao() %></option>
<% } %>
    </select>
    Natureza: <select name="natcod">
        <option value="0">-- escolha --</option>
<% for (Natureza n : naturezas) { %>
        <option value="<%= n.getNaturezaCodigo() %>" <%= n.getNaturezaCodigo().equals(documento.getNaturezaCodigo()) ? "selected" : "" %>><%= n.getNaturezaDescricao() %></option>
<% } %>
    </select>
    <input type="submit" value="Alterar"></p>
</form>
<h2>Participantes</h2>
<table border="1">
    <tr><th>Nome</th><th>CPF</th><th>Papel</th><th></th></tr>
<% for (Object o : participantes) {
       DocumentoParticipantes dp = (DocumentoParticipantes) o;
       Papel papel = daopapel.selectPK(dp.getPapCodigo());
       boolean temporaria = dp.getTipoPessoa().intValue() == 2; %>
    <tr><td><%= temporaria ? dp.getPessoaTemp().getPesNome() : dp.getPessoa().getPesNome() %></td>
        <td><%= temporaria ? dp.getPessoaTemp().getPesCpf() : dp.getPessoa().getPesCpf() %></td>
        <td><%= papel == null ? "" : papel.getPapDescri() %></td>
        <td><% if (!temporaria) { %><a href="participante.acao?acao=delparticipante&tipo=1&codigo=<%= dp.getPesCodigo() %>">Remover</a><% } %></td></tr>
<% } %>
</table>
<p><a href="participante.acao?acao=addparticipante">Incluir pessoa cadastrada</a> |
   <a href="participante.acao?acao=addparttemp">Incluir pessoa não cadastrada</a></p>
<form method="post" action="minuta.acao">
    <input type="hidden" name="acao" value="irpasso2">
    <p>Objeto do ato:<br><textarea name="objato" rows="5" cols="60"><%= documento.getDocObjato() == null ? "" : documento.getDocObjato() %></textarea></p>
    <p><input type="submit" value="Próximo passo"></p>
</form>
<p><a href="menu.acao?acao=minutas">Voltar às minutas</a></p>
</body>
</html>
<% } finally {
       conn.close();
   } %>
