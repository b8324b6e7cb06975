<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>Cartório Modelo - Revogação do certificado</title></head>
<body>
<h1>Você já possui um certificado digital</h1>
<p>Ao solicitar um novo certificado, o certificado atual será revogado.</p>
<p><a href="menu.acao?acao=soliccertdigi&go=SIM">Continuar</a> |
   <a href="menu.acao?acao=soliccertdigi">Cancelar</a></p>
</body>
</html>
