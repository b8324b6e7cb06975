<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>Cartório Modelo - Entrega digital</title></head>
<body>
<h1>Entrega digital</h1>
<form method="post" action="minuta.acao">
    <input type="hidden" name="acao" value="irpasso3">
    <input type="hidden" name="forentcodigo" value="1">
    <input type="hidden" name="cep" value="">
    <p>E-mail: <input type="text" name="entsolemail"></p>
    <p><input type="submit" value="Próximo passo"></p>
</form>
</body>
</html>
