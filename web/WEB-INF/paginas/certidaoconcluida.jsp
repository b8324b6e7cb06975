<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>Cartório Modelo - Certidão emitida</title></head>
<body>
<h1>Certidão emitida</h1>
<p><a href="certidao.acao?acao=download&solser=<%= request.getParameter("solser") %>">Baixar a certidão (PDF assinado)</a></p>
<p><a href="menu.acao?acao=certidao">Voltar às certidões</a></p>
</body>
</html>
