package br.com.solrofen.utils;

import br.com.solrofen.interfaces.IConstantes;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfSignatureAppearance;
import com.lowagie.text.pdf.PdfStamper;
import com.sun.net.ssl.internal.ssl.PKCS12KeyStore;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;

public class FileSigner {

	/*
	 * Esta classe efetua a assinatura com Certificado Digital
	 * de um documento PDF.
	 */	
	private FileInputStream pdfPathIn;   //caminho do arquivo PDF de entrada 
	private FileOutputStream pdfPathOut; //caminho do arquivo PDF de saida (já assinado)
	private FileInputStream certIn;      //arquivo do certificado com chave privada da entidade assinadora		
	
	
	/**
	 * Signs the stream given to setPdfPathIn into the stream given to setPdfPathOut, so both
	 * setters must be called first. The returned stream is the same one that was given to
	 * setPdfPathOut.
	 */
	public FileOutputStream assinarPDF(String senha, PKCS12KeyStore keyStore) 
							throws com.lowagie.text.DocumentException, 
							NoSuchAlgorithmException, IOException, 
							UnrecoverableKeyException {
                              
        
		// pega o primeiro alias do certificado 
        String alias = (String)keyStore.engineAliases().nextElement();
        // pega  a chave privada do certificado
        PrivateKey key = (PrivateKey)keyStore.engineGetKey(alias,senha.toCharArray());
        // pega a cadeia de certificados 
        Certificate[] chain = keyStore.engineGetCertificateChain(alias);
        // abre um arquivo PDF 

        PdfReader reader = new PdfReader(pdfPathIn);
        // usa o arquivo de saida para guardar o PDF assinado
        // pega o  signature appearence
        PdfStamper stp = PdfStamper.createSignature(reader,pdfPathOut,'\0');
        PdfSignatureAppearance sap = stp.getSignatureAppearance();
        // WINCER_SIGNED makes iText build a PKCS#7 signature from this chain, and the null
        // argument leaves out an embedded CRL.
        sap.setCrypto(key,chain,null,PdfSignatureAppearance.WINCER_SIGNED);
        sap.setReason(IConstantes.REASON);
        sap.setLocation(IConstantes.LOCATION);
        //finaliza a assinatura 
        stp.close();
                          
		return pdfPathOut;
	}

	public FileInputStream getPdfPathIn() {
		return pdfPathIn;
	}

	public void setPdfPathIn(FileInputStream pdfPathIn) {
		this.pdfPathIn = pdfPathIn;
	}

	public FileOutputStream getPdfPathOut() {
		return pdfPathOut;
	}

	public void setPdfPathOut(FileOutputStream pdfPathOut) {
		this.pdfPathOut = pdfPathOut;
	}

	public FileInputStream getCertIn() {
		return certIn;
	}

	public void setCertIn(FileInputStream certIn) {
		this.certIn = certIn;
	}
}
