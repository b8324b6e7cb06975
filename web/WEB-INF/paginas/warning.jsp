<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="java.text.DecimalFormat, java.sql.Connection, br.com.solrofen.utils.Conexao, br.com.solrofen.dao.web.*, br.com.solrofen.interfaces.IConstantes" %>
<% Tiposolicitacao servico;
   Connection conn = new Conexao().getConexao();
   try {
       servico = new TiposolicitacaoDAO(conn).selectPK(new Integer(session.getAttribute("codPageCaller").toString()));
   } finally {
       conn.close();
   }
   // CertificadoAct e DocumentoArquivoAct cobram este valor
   session.setAttribute("valorservico", servico.getTipsolValor()); %>
<html>
<head><title>Cartório Modelo - <%= servico.getTipsolDescri() %></title></head>
<body>
<h1><%= servico.getTipsolDescri() %></h1>
<p>Este serviço custa <%= new DecimalFormat(IConstantes.FORMATO_DINHEIRO).format(servico.getTipsolValor()) %>. Deseja continuar?</p>
<p><a href="menu.acao?acao=<%= session.getAttribute("servlet") %>&go=SIM">Continuar</a> |
   <a href="menu.acao?acao=<%= session.getAttribute("servlet") %>">Cancelar</a></p>
</body>
</html>
