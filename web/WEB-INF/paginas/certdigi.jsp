<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>Cartório Modelo - Certificação digital</title></head>
<body>
<h1>Certificação digital</h1>
<%@ include file="/WEB-INF/erro.jspf" %>
<ul>
    <li><a href="menu.acao?acao=warning2">Solicitar certificado digital</a></li>
    <li><a href="menu.acao?acao=warning1">Registrar documento digital</a></li>
    <li><a href="menu.acao?acao=verifregdocdigi">Verificar documento registrado</a></li>
</ul>
<p><a href="menu.acao?acao=home">Voltar ao início</a></p>
</body>
</html>
