<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="java.text.DecimalFormat, br.com.solrofen.interfaces.IConstantes" %>
<html>
<head><title>Cartório Modelo - Pagamento da certidão</title></head>
<body>
<h1>Pagamento</h1>
<p>Valor da certidão: <%= new DecimalFormat(IConstantes.FORMATO_DINHEIRO).format(session.getAttribute("minutaprecocusto")) %></p>
<form method="post" action="certidao.acao">
    <input type="hidden" name="acao" value="salvar">
    <input type="submit" value="Confirmar solicitação">
</form>
</body>
</html>
