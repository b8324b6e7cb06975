<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>Cartório Modelo - Certificado gerado</title></head>
<body>
<h1>Certificado digital gerado</h1>
<p><a href="certificado.acao?acao=downcert&codpess=<%= session.getAttribute("codpessoa") %>">Baixar o certificado (Certificado.p12)</a></p>
<p>O arquivo é protegido pela senha informada.</p>
<p><a href="menu.acao?acao=home">Voltar ao início</a></p>
</body>
</html>
