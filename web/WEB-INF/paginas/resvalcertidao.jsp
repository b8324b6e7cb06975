<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>Cartório Modelo - Validação de certidão</title></head>
<body>
<% if ("autentica".equals(request.getParameter("tipo"))) { %>
<h1>Certidão autêntica</h1>
<p>O código corresponde a uma certidão emitida por este cartório (documento nº <%= request.getParameter("doccod") %>).</p>
<% } else { %>
<h1>Certidão falsa</h1>
<p>Nenhuma certidão foi emitida com este código.</p>
<% } %>
<p><a href="menu.acao?acao=home">Voltar ao início</a></p>
</body>
</html>
