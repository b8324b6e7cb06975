<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>Cartório Modelo</title></head>
<body>
<h1>Operação concluída</h1>
<p><a href="menu.acao?acao=home">Voltar ao início</a></p>
</body>
</html>
