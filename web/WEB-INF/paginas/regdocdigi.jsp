<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>Cartório Modelo - Registrar documento digital</title></head>
<body>
<h1>Registrar documento digital</h1>
<%@ include file="/WEB-INF/erro.jspf" %>
<form method="post" action="docarq.acao" enctype="multipart/form-data">
    <input type="hidden" name="acao" value="regdocdig">
    <p>Documento: <input type="file" name="userfile"></p>
    <p><input type="submit" value="Registrar"></p>
</form>
<p><a href="menu.acao?acao=certdigi">Voltar</a></p>
</body>
</html>
