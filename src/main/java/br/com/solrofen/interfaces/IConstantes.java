/*
 * Holds the project's shared constants: keystore and signature settings, file paths under the web
 * application's WEB-INF, numeric service and status codes with their descriptions, and fixed texts
 * for the certificate PDF. GeraCRL reads the signature algorithm, provider name and CRL paths,
 * while GeraPDF and FileSigner read the certificate paths and the signature reason and location.
 * Interface fields are implicitly static and final, and these literal values are compile-time
 * constants copied into the classes that use them, so changing one needs those classes recompiled.
 */
package br.com.solrofen.interfaces;

/**
 * Interface com as constantes usadas no projeto
 **/

public interface IConstantes {
	
	public static final String NOME_ARQUIVO 				  	= "Certificado.p12";
	public static final String NOME_CERTIDAO_CONFERE 			= "CertConfere.pdf";	
	/**
	 * GeraCRL passes this name to the CRL generator as its signing algorithm, so it must be a name
	 * the registered provider accepts.
	 */
	public static final String ALGORITMO_ASSINATURA			  	= "SHA256WithRSAEncryption";		
	public static final String ALGORITMO_REQUISICAO		      	= "SHA256withRSA";
	public static final String EMISSOR_CERTIFICADO		   	  	= "CN=Cartório Modelo";	
	public static final String ALGORITMO_RSA				    = "RSA";
	public static final String PROVIDER_CRIPTOGRAFIA			= "BC";
	public static final String KEY_STORE_PKCS12 				= "pkcs12";
	public static final String ALIAS_CERTIFICADO			  	= "aliasCertificate";
	/**
	 * These paths are appended to a WEB-INF directory path in GeraPDF, so they keep the leading
	 * separator '/', which Java takes on every platform.
	 */
	public static final String CAMINHO_CERTIDAO_VERIF_INP	  	= "/temp/ArqConfereInp.pdf";
	public static final String CAMINHO_CERTIDAO_VERIF_OUT     	= "/temp/ArqConfereOut.pdf";
	public static final String CAMINHO_CERTIFICADO 			  	= "/temp/Certificado.p12";
	/**
	 * GeraPDF appends this to its webinfPath and loads the file as a PKCS#12 keystore, using the
	 * password taken from web.xml.
	 */
	public static final String CAMINHO_CERTIFICADO_ROOT     	= "/tabelionato/Certificado.p12";
	public static final String CAMINHO_CHAVE_PUBLICA_ROOT 	  	= "/tabelionato/Certificado.cer";	
	/**
	 * GeraCRL resolves PASTA_WEB_INF plus this through the servlet context when the application's
	 * real path contains no "build" segment.
	 */
	public static final String CAMINHO_CRL 						= "/tabelionato/Revogados.crl";	
	public static final String CAMINHO_PASTA_WEB  				= "/web";
	public static final String CAMINHO_RAIZ_APP   				= "/";
	/**
	 * GeraCRL appends this to the real path cut just before "build", so it has no leading slash:
	 * "/srv/app/build/web/" gives "/srv/app/web/WEB-INF/tabelionato/Revogados.crl", the same file
	 * as CAMINHO_PASTA_WEB + PASTA_WEB_INF + CAMINHO_CRL under "/srv/app".
	 */
	public static final String CAMINHO_CRL_EXT    				= "web/WEB-INF/tabelionato/Revogados.crl";
	public static final String PASTA_WEB_INF      				= "/WEB-INF";
	/**
	 * GeraPDF reads webinfPath plus this and takes the keystore password from the parameter whose
	 * param-name is "Senha".
	 */
	public static final String WEB_XML            				= "/web.xml";
	public static final String BUILD_XML          				= "/build.xml";
	/**
	 * GeraPDF.assinarPDF picks its file paths by COD_SOLIC_CERTIDAO and COD_SOLIC_VERIF_REG_DOCS.
	 */
	public static final int 	COD_SOLIC_MINUTA    			= 1;
	public static final String  DESCR_SERVICO_SOLIC_MINUTA  	= "Solicitação de Minuta";
	public static final int 	COD_SOLIC_CERTIDAO  			= 2;
	public static final String  DESCR_SERVICO_CERTIDAO  	    = "Certidão";
	public static final int 	COD_SOLIC_CERT_DIGI 			= 3;
	public static final String  DESCR_SERVICO_CERT_DIGI 	    = "Geração de Certificado Digital";
	public static final int 	COD_SOLIC_REG_DOCS  			= 4;
	public static final String  DESCR_SERVICO_REG_DOC     	    = "Registro de Documentos";
	public static final int 	COD_SOLIC_VERIF_REG_DOCS    	= 5;
	public static final String  DESCR_SERVICO_VERIF_REG_DOC     = "Verificar Registro de Documentos";
	public static final String  DESCR_SERVICO_ENVIO_ARQUIVO_DOWNLOAD   = "Envio de arquivo da minuta para download.";
	
	/**
	 * Zero marks a public service and lies outside the 1 to 5 range of the service codes above;
	 * the status codes below reuse 1 to 5 in their own numbering, so a bare number only has
	 * meaning together with the field it is stored in.
	 */
	public static final int COD_SOLIC_SERVICO_PUBLICO 			= 0;
	public static final int COD_STATUS_NAO_ATENDIDO         	= 1;
	public static final int COD_STATUS_EM_ATENDIMENTO      	 	= 2;
	public static final int COD_STATUS_AGUARD_APROV         	= 3;
	public static final int COD_STATUS_RECUSADA_EM_ATEND    	= 4;
	public static final int COD_STATUS_CONCLUIDO            	= 5;

	public static final String  SERVLET_SOLIC_CERT_DIGI     	= "soliccertdigi";
	public static final String  SERVLET_REG_DOC_DIGI    	    = "regdocdigi";
	/**
	 * Read as a DecimalFormat pattern, this always prints two decimals and groups thousands, so
	 * 1234.5 becomes R$ 1,234.50 with English symbols.
	 */
	public static final String  FORMATO_DINHEIRO    	        = "R$ ###,###,###,##0.00";	
	/**
	 * FileSigner sets this and LOCATION as the reason and location recorded in the PDF signature.
	 */
	public static final String  REASON    	                    = "Certidão emitida pelo Cartório Modelo";
	public static final String  LOCATION    	                = "Cartório Modelo";
	public static final String  CERT_TITULO                     = "CERTIDÃO";
	public static final String  CERT_TEXTO1                     = "Era somente o que se continha em dito livro e folhas que bem e fielmente, fiz extrair a presente, ao qual me reporto e dou fé.";
	public static final String  CERT_TEXTO2                     = "Certidão emitida em: ";
	public static final String  CERT_TEXTO3                     = "Esta certidão NÃO é expedida gratuitamente. Porém sua autenticidade poderá ser confirmada gratuitamente na página do Cartório Modelo na Internet, no endereço: http://www.cartorio-modelo.example, através do código: ";
	public static final String  CERT_TABELIAO                   = "FULANO DE TAL EXEMPLO";
	public static final String  CERT_NUM_TABELIAO               = "4º Tabelião";
	/**
	 * For COD_SOLIC_CERTIDAO, GeraPDF.assinarPDF reads the unsigned PDF from the OUT path and
	 * writes the signed copy to the INP path; the VERIF pair works the same way for
	 * COD_SOLIC_VERIF_REG_DOCS.
	 */
	public static final String  CAMINHO_CERTIDAO_INP            = "/temp/ArqCertidaoInp.pdf";
	public static final String  CAMINHO_CERTIDAO_OUT            = "/temp/ArqCertidaoOut.pdf";

	

}
