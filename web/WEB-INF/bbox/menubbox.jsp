<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>Cartório Modelo - Back office</title></head>
<body>
<h1>Back office</h1>
<ul>
    <li><a href="bbox.acao?acao=atenderminutas">Atender minutas</a></li>
    <li><a href="bbox.acao?acao=pagarminutas">Registrar pagamentos</a></li>
</ul>
</body>
</html>
