<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>Cartório Modelo - Minuta solicitada</title></head>
<body>
<h1>Solicitação de minuta registrada</h1>
<p>Acompanhe o atendimento em <a href="menu.acao?acao=minutas">Minutas</a>.</p>
</body>
</html>
