<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="java.util.*, java.sql.Connection, br.com.solrofen.utils.Conexao, br.com.solrofen.dao.cart.*, br.com.solrofen.dao.web.*" %>
<% Documento documento = (Documento) session.getAttribute("minutadocumento");
   String tipobusca = request.getParameter("tipobusca");
   String nome = request.getParameter("nome") == null ? "" : request.getParameter("nome");
   Connection conn = new Conexao().getConexao();
   try {
       List<Papel> papeis = new PapelDAO(conn).getPapeisNatureza(documento.getNaturezaCodigo(), documento.getTipatoCodigo());
       PessoaDAO dao = new PessoaDAO(conn);
       List<Pessoa> pessoas = nome.equals("") ? new ArrayList<Pessoa>()
               : "2".equals(tipobusca) ? dao.getPessoasLikeCpf("%" + nome + "%") : dao.getPessoasLikeNome("%" + nome + "%"); %>
<html>
<head><title>Cartório Modelo - Incluir participante</title></head>
<body>
<h1>Incluir participante cadastrado</h1>
<form method="post" action="pessoa.acao">
    <input type="hidden" name="acao" value="procfirmaparticipante">
    <input type="radio" name="tipobusca" value="1" <%= "2".equals(tipobusca) ? "" : "checked" %>> Nome
    <input type="radio" name="tipobusca" value="2" <%= "2".equals(tipobusca) ? "checked" : "" %>> CPF
    <input type="text" name="nome" value="<%= nome %>"> <input type="submit" value="Procurar">
</form>
<% for (Pessoa p : pessoas) { %>
<form method="post" action="participante.acao">
    <input type="hidden" name="acao" value="addpessoa">
    <input type="hidden" name="codpessoa" value="<%= p.getPesCodigo() %>">
    <%= p.getPesNome() %> (CPF <%= p.getPesCpf() %>)
    <select name="codpapel">
<%     for (Papel papel : papeis) { %>
        <option value="<%= papel.getPapCodigo() %>"><%= papel.getPapDescri() %></option>
<%     } %>
    </select>
    <input type="submit" value="Incluir">
</form>
<% } %>
<p><a href="minuta.acao?acao=alterarnatureza&natcod=<%= documento.getNaturezaCodigo() %>">Voltar à minuta</a></p>
</body>
</html>
<% } finally {
       conn.close();
   } %>
