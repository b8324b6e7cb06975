<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>Cartório Modelo - Entrega em mãos</title></head>
<body>
<h1>Entrega em mãos</h1>
<p>A minuta será retirada no cartório.</p>
<form method="post" action="minuta.acao">
    <input type="hidden" name="acao" value="irpasso3">
    <input type="hidden" name="forentcodigo" value="2">
    <input type="hidden" name="cep" value="">
    <p><input type="submit" value="Próximo passo"></p>
</form>
</body>
</html>
