<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>Cartório Modelo - Forma de entrega</title></head>
<body>
<h1>Forma de entrega da minuta</h1>
<%@ include file="/WEB-INF/erro.jspf" %>
<ul>
    <li><a href="minuta.acao?acao=formaentregadigital">Digital (por e-mail)</a></li>
    <li><a href="minuta.acao?acao=formaentregacorreios">Pelos Correios</a></li>
    <li><a href="minuta.acao?acao=formaentregaemmaos">Em mãos, no cartório</a></li>
</ul>
</body>
</html>
