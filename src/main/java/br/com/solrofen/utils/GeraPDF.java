/*
 * Builds an A4 certificate PDF with a fixed header, body paragraphs driven by an action list, a
 * timestamp and a verification code, then signs it. gerarPDF writes the unsigned file to path and
 * hands off to assinarPDF, which picks the input and output files from codigo, reads the password
 * from web.xml, loads the PKCS#12 root keystore and passes the streams to FileSigner. The signed
 * file is reopened and returned as a stream. gerarCodigoValidacao and getNumAleatorio build random
 * codes from one shared SecureRandom.
 */
package br.com.solrofen.utils;

import br.com.solrofen.interfaces.IConstantes;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;
import com.sun.net.ssl.internal.ssl.PKCS12KeyStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class GeraPDF {

	/**
	 * A single generator serves all instances and threads; SecureRandom is thread-safe and seeds
	 * itself on first use.
	 */
	private static final SecureRandom ALEATORIO = new SecureRandom();

	/**
	 * Gerador de Certidão em formato PDF
	 * 
	 * @param acoes = As acoes a serem realizadas {0 = adiciona texto (no add), 1 = limpa paragraph, 2 = altera align, 3 = adiciona parag. em documento (do add)}
	 * @param textos = O texto a ser realizado ou na adicao do paragraph, ou na adicao de texto, se opcao = 2 (altera align) o vetor mapeado esta preenchido com o valor correto.
	 * @param mapa = As opcoes de align do valor citado, no caso estao em mapa.          
	 * */
	public FileInputStream gerarPDF(int acoes[],String[] textos,HashMap mapa,String path,
			                        String webinfPath,int codigo,String codVerfi) 
			                            throws IOException,DocumentException, 
			                            ParserConfigurationException, SAXException, 
			                            FileNotFoundException,NoSuchAlgorithmException,
			                            CertificateException, DocumentException,
			                            UnrecoverableKeyException {
		
		Document document = new Document();
	
		document.setPageSize(PageSize.A4);
		File file = new File(path);
		// The boolean result is ignored: the FileOutputStream below creates the file or truncates
		// an existing one either way, so a leftover PDF at path is overwritten.
		file.createNewFile();
		
		FileOutputStream fiospdf = new FileOutputStream(file);
		// The writer has to be attached before open so that every element added afterwards is
		// written to fiospdf.
		PdfWriter.getInstance(document, fiospdf);
		document.open();
		
		Paragraph paragraph = new Paragraph();
		Font font = FontFactory.getFont(FontFactory.HELVETICA_BOLDOBLIQUE, 18, Font.BOLD);
		
		Paragraph cabecalho1 = new Paragraph("",font);
		cabecalho1.setAlignment(Element.ALIGN_CENTER);
		cabecalho1.add("Cartório Modelo");
		document.add(cabecalho1);
		cabecalho1.clear();
		
		font = FontFactory.getFont(FontFactory.HELVETICA_BOLDOBLIQUE, 14, Font.BOLD);
		
		Paragraph cabecalho2 = new Paragraph("",font);
		cabecalho2.setAlignment(Element.ALIGN_CENTER);
		cabecalho2.add("4º Ofício de Notas da Comarca de Cidade Modelo/UF");
		document.add(cabecalho2);
		cabecalho2.clear();
		
		font = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 10, Font.BOLD);
		
		Paragraph cabecalho3 = new Paragraph("",font);
		cabecalho3.setAlignment(Element.ALIGN_CENTER);
		cabecalho3.add("Rua Exemplo 100 - Centro - Cidade Modelo UF");
		document.add(cabecalho3);
		cabecalho3.clear();
		cabecalho3.add(" ");
		document.add(cabecalho3);	
		
		// textos is read at the same index as acoes, so it must be at least as long; codes outside 0
		// to 3 are ignored. For example, {2,0,3} with {"c","text",""} aligns by mapa.get("c"),
		// adds "text", then writes.
		for(int k=0; k<=acoes.length-1; k++) { 

			switch(acoes[k]) {
				case 0:
					paragraph.add(textos[k]);
					break;
					
				case 1:
					paragraph.clear();
					break;
			
				case 2:
					// mapa must map this text to an Integer alignment such as
					// Element.ALIGN_CENTER; a key with no entry yields null and the intValue call
					// throws NullPointerException.
					Integer i  = (Integer) mapa.get(textos[k]);
					paragraph.setAlignment(i.intValue());
					break;
				
				// Writing does not clear the paragraph, so without a following action 1 the next 0
				// appends to the same text and a later 3 writes all of it again.
				case 3:
					document.add(paragraph);
					break;
			}
		}
		
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		Date data = new Date();
		String dataFormatada = format.format(data);
		
		// Clearing here drops any text the actions added after their last 3, so only what action 3
		// wrote reaches the body.
		paragraph.setAlignment(Element.ALIGN_CENTER);
		paragraph.clear();
		paragraph.add("Certidão emitida em: " + dataFormatada);				
		document.add(paragraph);
		paragraph.clear();
		
		paragraph.add(" ");
		document.add(paragraph);
		paragraph.clear(); 
		
		paragraph.add("FULANO DE TAL EXEMPLO");
		document.add(paragraph);
		paragraph.clear();
		
		paragraph.add("4º Tabelião");
		document.add(paragraph);
		paragraph.clear();
		
		paragraph.add(" ");
		document.add(paragraph);
		
		font = FontFactory.getFont("Times-Roman", 11, Font.BOLDITALIC);	
		Paragraph paragraph1 = new Paragraph("",font);
		paragraph1.setAlignment(Element.ALIGN_CENTER);
		paragraph1.clear();
		paragraph1.add("A autenticidade desta certidão poderá ser confirmada gratuitamente na página do Cartório Modelo na Internet, no endereço: http://www.cartorio-modelo.example, através do código: : " + codVerfi);
		document.add(paragraph1);	
		// The document is closed and the stream flushed and closed before signing, because
		// assinarPDF reopens the file by path and needs the finished PDF.
		document.close();
		fiospdf.flush();
		fiospdf.close();
		
		// The signer reads webinfPath plus the OUT path for codigo, so path must name that same
		// file for this PDF to be the one signed.
		return assinarPDF(webinfPath,codigo);
	}
	
	private FileInputStream assinarPDF(String webinfPath,int codigo) 
	                                    throws ParserConfigurationException, 
	                                           SAXException, 
	                                           FileNotFoundException, IOException, 
	                                           NoSuchAlgorithmException, CertificateException, DocumentException, UnrecoverableKeyException {
		
		String pathCertidaoAssinada = null;
		String pathCertidaoGerada = null;
		
		// Only the certidão and verification codes set the paths; any other code leaves them null,
		// and opening the input stream below then throws.
		switch(codigo) {
			case IConstantes.COD_SOLIC_CERTIDAO:
				pathCertidaoAssinada = webinfPath + IConstantes.CAMINHO_CERTIDAO_INP;
				pathCertidaoGerada = webinfPath + IConstantes.CAMINHO_CERTIDAO_OUT;
				break;
				
			case IConstantes.COD_SOLIC_VERIF_REG_DOCS:
				pathCertidaoAssinada = webinfPath + IConstantes.CAMINHO_CERTIDAO_VERIF_INP;
				pathCertidaoGerada = webinfPath + IConstantes.CAMINHO_CERTIDAO_VERIF_OUT;
				break;
		}
		
		String pathXml = webinfPath + IConstantes.WEB_XML;
		String[] valoresXml = {pathXml,"param-name","param-value"};
		XMLReader xml = new XMLReader();
		Map map = xml.getParamValue(valoresXml);
		
		// A web.xml without a "Senha" parameter leaves this null and the toCharArray call below
		// throws; the same password later unlocks the private key in FileSigner.
		String senhaTabeliao = (String) map.get("Senha"); 
		String certPath = webinfPath + IConstantes.CAMINHO_CERTIFICADO_ROOT;
		
		FileInputStream arquivoCert = new FileInputStream(certPath);
		PKCS12KeyStore rootCertFile = new PKCS12KeyStore();
		try {
			rootCertFile.engineLoad(arquivoCert,senhaTabeliao.toCharArray());
		} finally {
	        arquivoCert.close();
		}
        
        FileInputStream input = new FileInputStream(pathCertidaoGerada);
		FileOutputStream output = new FileOutputStream(pathCertidaoAssinada);
		
        try {
	        FileSigner signer = new FileSigner();
	        signer.setPdfPathIn(input);
	        signer.setPdfPathOut(output);
	        signer.setCertIn(arquivoCert);
	        // FileSigner returns the same stream it was given, so output still refers to the
	        // stream the finally block closes.
	        output = signer.assinarPDF(senhaTabeliao, rootCertFile);  
	        
	        output.flush();
        } finally {
	        output.close();
	        input.close();
        }
				
		// A fresh stream on the signed file is returned; the caller owns it and must close it.
		return new FileInputStream(pathCertidaoAssinada);
	}
	
	public String gerarCodigoValidacao(int ano,int solser) {
		char nextNum;
		String letras = "ABCDEFGHIJKLMNOPQRSTUVXYZ0123456789";
		// The code takes the form ano.XXXX.XXXX-solser, with eight characters drawn from letras
		// and a dot after the fourth; for ano 5 and solser 42 it looks like 5.K3PA.9ZQ1-42.
		String codigo = ano + ".";
		
		for(int i=1;i<=8; i++) {
			// getNumAleatorio inclui o proprio maximo, por isso o ultimo indice valido
			nextNum = letras.charAt(getNumAleatorio(letras.length() - 1));
			if (i==5) {
				codigo = codigo + ".";
			}
			codigo = codigo + nextNum;
		}
		codigo = codigo + "-" + solser;
		
		return codigo;
	}
	
	/**
	 * Returns a uniform value from 0 to max inclusive: max 34 becomes nextInt(35), giving 0 to 34;
	 * a negative max, or Integer.MAX_VALUE whose increment overflows, returns 0.
	 */
	public int getNumAleatorio(int max) {
		max = max + 1;
		return max > 0 ? ALEATORIO.nextInt(max) : 0;
	}
}
