<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>Cartório Modelo - Validar certidão</title></head>
<body>
<h1>Validar certidão</h1>
<%@ include file="/WEB-INF/erro.jspf" %>
<form method="post" action="certidao.acao">
    <input type="hidden" name="acao" value="validarcert">
    Código: <input type="text" name="p1" size="4">.<input type="text" name="p2" size="4">.<input type="text" name="p3" size="4">-<input type="text" name="p4" size="6">
    <input type="submit" value="Validar">
</form>
<p><a href="menu.acao?acao=home">Voltar ao início</a></p>
</body>
</html>
