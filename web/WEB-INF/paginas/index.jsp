<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="br.com.solrofen.dao.cart.Pessoa" %>
<% Pessoa usuario = (Pessoa) session.getAttribute("usuario"); %>
<html>
<head><title>Cartório Modelo - Serviços</title></head>
<body>
<h1>Cartório Modelo</h1>
<p>Bem-vindo(a), <%= usuario.getPesNome() %></p>
<ul>
    <li><a href="menu.acao?acao=minutas">Minutas</a></li>
    <li><a href="menu.acao?acao=extrato">Extrato de serviços</a></li>
    <li><a href="menu.acao?acao=certidao">Certidões</a></li>
    <li><a href="certidao.acao?acao=validarcertidao">Validar certidão</a></li>
    <li><a href="menu.acao?acao=certdigi">Certificação digital</a></li>
    <li><a href="menu.acao?acao=procurarfirma">Procurar firma</a></li>
    <li><a href="menu.acao?acao=procurarsinpub">Procurar sinal público</a></li>
    <li><a href="menu.acao?acao=atualcad">Atualizar cadastro</a></li>
    <li><a href="menu.acao?acao=ajuda">Ajuda</a></li>
</ul>
<form method="post" action="menu.acao">
    <input type="hidden" name="acao" value="loccep">
    <input type="hidden" name="comple" value="">
    <input type="hidden" name="edicao" value="">
    Localizar endereço pelo CEP: <input type="text" name="cep"> <input type="submit" value="Localizar">
</form>
</body>
</html>
