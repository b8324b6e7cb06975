<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="br.com.solrofen.dao.cart.Pessoa" %>
<% Pessoa usuario = (Pessoa) session.getAttribute("usuario"); %>
<%! String valor(Object o) { return o == null ? "" : o.toString(); } %>
<html>
<head><title>Cartório Modelo - Atualizar cadastro</title></head>
<body>
<h1>Atualizar cadastro</h1>
<%@ include file="/WEB-INF/erro.jspf" %>
<form method="post" action="pessoa.acao">
    <input type="hidden" name="acao" value="salvar">
    <input type="hidden" name="pescodigo" value="<%= usuario.getPesCodigo() %>">
    <p>Nome: <%= usuario.getPesNome() %></p>
    <p>Senha atual: <input type="password" name="senhaatual"></p>
    <p>Nova senha: <input type="password" name="nsenha1"> Confirme: <input type="password" name="nsenha2"></p>
    <p>CEP: <input type="text" name="cep" value="<%= valor(usuario.getPesEndCep()) %>"></p>
    <p>Número (CEP cadastrado) ou complemento: <input type="text" name="complemento"
        value="<%= usuario.getPesEndNro() != null ? usuario.getPesEndNro() : valor(usuario.getPesComplemento()) %>"></p>
    <p>Código da cidade: <input type="text" name="loccodigo" value="<%= valor(usuario.getPesEndCidade()) %>">
       Código da UF: <input type="text" name="ufcodigo" value="<%= valor(usuario.getPesEndUf()) %>"></p>
    <p>Telefone 1: <input type="text" name="fone1" value="<%= valor(usuario.getPesTelefone1()) %>">
       Telefone 2: <input type="text" name="fone2" value="<%= valor(usuario.getPesTelefone2()) %>"></p>
    <p><input type="submit" value="Salvar"></p>
</form>
<p><a href="menu.acao?acao=home">Voltar ao início</a></p>
</body>
</html>
