<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>Cartório Modelo - Entrar</title></head>
<body>
<h1>Cartório Modelo</h1>
<%@ include file="/WEB-INF/erro.jspf" %>
<form method="post" action="pessoa.acao">
    <input type="hidden" name="acao" value="login">
    <p>Login: <input type="text" name="login"></p>
    <p>Senha: <input type="password" name="senha"></p>
    <p><input type="submit" value="Entrar"></p>
</form>
</body>
</html>
