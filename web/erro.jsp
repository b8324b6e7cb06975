<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>Cartório Modelo - Erro</title></head>
<body>
<h1>Não foi possível concluir a operação</h1>
<%@ include file="/WEB-INF/erro.jspf" %>
<p><a href="menu.acao?acao=home">Voltar ao início</a></p>
</body>
</html>
