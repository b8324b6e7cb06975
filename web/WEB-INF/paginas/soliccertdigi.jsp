<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>Cartório Modelo - Solicitar certificado digital</title></head>
<body>
<h1>Solicitar certificado digital</h1>
<%@ include file="/WEB-INF/erro.jspf" %>
<form method="post" action="certificado.acao">
    <input type="hidden" name="acao" value="solic">
    <p>Nome: <input type="text" name="nome"></p>
    <p>E-mail: <input type="text" name="email"></p>
    <p>Senha do certificado: <input type="password" name="senha"> Confirme: <input type="password" name="confsenha"></p>
    <p><input type="submit" value="Gerar certificado"></p>
</form>
<p><a href="menu.acao?acao=certdigi">Voltar</a></p>
</body>
</html>
