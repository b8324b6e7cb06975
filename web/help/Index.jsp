<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>Cartório Modelo - Ajuda</title></head>
<body>
<h1>Ajuda</h1>
<dl>
    <dt>Minutas</dt><dd>Solicite a minuta de uma escritura, acompanhe o atendimento, baixe o arquivo e aprove ou recuse.</dd>
    <dt>Extrato de serviços</dt><dd>Todas as suas solicitações, com o valor e o que já foi pago.</dd>
    <dt>Certidões</dt><dd>Peça a certidão de um ato lavrado, em PDF assinado pelo tabelião, e valide uma certidão pelo código.</dd>
    <dt>Certificação digital</dt><dd>Solicite seu certificado digital, registre um documento digital e verifique um documento registrado.</dd>
    <dt>Procurar firma e sinal público</dt><dd>Consulte as firmas com ficha no cartório e os sinais públicos de tabeliães e escreventes.</dd>
    <dt>Atualizar cadastro</dt><dd>Altere senha, endereço e telefones.</dd>
</dl>
<p><a href="<%= request.getContextPath() %>/menu.acao?acao=home">Voltar ao início</a></p>
</body>
</html>
