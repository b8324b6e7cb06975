<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="java.util.*, java.sql.Connection, br.com.solrofen.utils.Conexao, br.com.solrofen.dao.web.*" %>
<% Documento documento = (Documento) session.getAttribute("minutadocumento");
   Connection conn = new Conexao().getConexao();
   try {
       List<Papel> papeis = new PapelDAO(conn).getPapeisNatureza(documento.getNaturezaCodigo(), documento.getTipatoCodigo()); %>
<html>
<head><title>Cartório Modelo - Incluir participante não cadastrado</title></head>
<body>
<h1>Incluir participante não cadastrado</h1>
<%@ include file="/WEB-INF/erro.jspf" %>
<form method="post" action="participante.acao">
    <input type="hidden" name="acao" value="addpessoatemp">
    <p>Papel: <select name="papel">
<% for (Papel papel : papeis) { %>
        <option value="<%= papel.getPapCodigo() %>"><%= papel.getPapDescri() %></option>
<% } %>
    </select></p>
    <p>Nome: <input type="text" name="nome"></p>
    <p>CPF: <input type="text" name="cpf"> RG: <input type="text" name="rg"></p>
    <p>Sexo: <input type="radio" name="sexo" value="M" checked> M <input type="radio" name="sexo" value="F"> F</p>
    <p>Nascimento (dd/mm/aaaa): <input type="text" name="dtnasc"></p>
    <p>Mãe: <input type="text" name="mae"> Pai: <input type="text" name="pai"></p>
    <p>Endereço: <input type="text" name="complemento"> Cidade: <input type="text" name="cidade"></p>
    <p>CEP: <input type="text" name="cep"> Telefone: <input type="text" name="fone"></p>
    <p>Código da cidade: <input type="text" name="loccodigo"> Código da UF: <input type="text" name="ufcodigo"></p>
    <p><input type="submit" value="Incluir"></p>
</form>
<p><a href="minuta.acao?acao=alterarnatureza&natcod=<%= documento.getNaturezaCodigo() %>">Voltar à minuta</a></p>
</body>
</html>
<% } finally {
       conn.close();
   } %>
