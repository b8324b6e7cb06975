<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>Cartório Modelo - Entrega pelos Correios</title></head>
<body>
<h1>Entrega pelos Correios</h1>
<form method="post" action="minuta.acao">
    <input type="hidden" name="acao" value="irpasso3">
    <input type="hidden" name="forentcodigo" value="3">
    <p>Logradouro, número e complemento: <input type="text" name="complemento"></p>
    <p>CEP: <input type="text" name="cep"></p>
    <p>Código da cidade: <input type="text" name="loccodigo"> Código da UF: <input type="text" name="ufcodigo"></p>
    <p><input type="submit" value="Próximo passo"></p>
</form>
</body>
</html>
