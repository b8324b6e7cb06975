package br.com.solrofen.utils;

import br.com.solrofen.interfaces.IConstantes;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.SignatureException;
import java.security.cert.CRLException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509CRL;
import java.security.cert.X509CRLEntry;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;

import javax.servlet.ServletContext;

import org.bouncycastle.asn1.x509.CRLNumber;
import org.bouncycastle.asn1.x509.CRLReason;
import org.bouncycastle.asn1.x509.X509Extensions;
import org.bouncycastle.x509.X509V2CRLGenerator;
import org.bouncycastle.x509.extension.AuthorityKeyIdentifierStructure;

/**
 * Builds the revocation list, signs it with the root key and stores it in a file.
 */
public class GeraCRL {

	/***
	 * Cria uma Lista de Certificados Revogados CRL
	 * 
	 * @param  caCert Certificado auto assinado (certificado da Raiz)
	 * @param  userCert Certificado para revogação (certificado do Usuário)
	 * @param  caKey Chave privada do Certificado Raiz
	 * @param  revokedSerialNumber Número de série do Certificado a ser revogado
	 * @param  lista Entradas revogadas anteriormente
	 * @return  X509CRL Lista de Revogação de Certificados Digitais
	 * @throws  CertificateParsingException
	 * @throws  NoSuchProviderException
	 * @throws  SignatureException
	 * @throws  InvalidKeyException
	 */
	
	public static X509CRL createCRL(X509Certificate caCert, X509Certificate userCert,
				                     PrivateKey caKey, BigInteger revokedSerialNumber,
				                     HashSet lista)
				                     throws CertificateParsingException, NoSuchProviderException,
				                     SignatureException, InvalidKeyException {
			
			X509V2CRLGenerator crlGen = new X509V2CRLGenerator();
			Date now = new Date();
			
			crlGen.setIssuerDN(caCert.getSubjectX500Principal());
			crlGen.setThisUpdate(now);
			// The next list is due within a year, the validity of the certificates it revokes.
			crlGen.setNextUpdate(new Date(now.getTime() + 365L * 24 * 60 * 60 * 1000));
			crlGen.setSignatureAlgorithm(IConstantes.ALGORITMO_ASSINATURA);
			
			/**
			 * Gravação de entradas anteriores (revogados anteriormente) no CRL 
			 */
			Iterator ite = lista.iterator();
			X509CRLEntry entry = null;
			// The count starts at 1 and grows per prior entry to become the CRL number; three
			// earlier revocations give CRL number 4.
			long iCont = 1;
			BigInteger bigCont = null;
			
			while( ite.hasNext() ) {
				entry = (X509CRLEntry) ite.next();
				if( entry != null ) {
					// Earlier entries keep their serial number and date, but all of them get the
					// reason privilegeWithdrawn. Null elements are skipped and are not counted.
					crlGen.addCRLEntry(entry.getSerialNumber(), 
							           entry.getRevocationDate(), 
							           CRLReason.privilegeWithdrawn);
					iCont++;
				}
			}
			
			/**
			 * Gravação de novo certificado a ser revogado no CRL 
			 */
			bigCont = BigInteger.valueOf(iCont);			
			// If revokedSerialNumber is already in lista, it is listed a second time.
			crlGen.addCRLEntry(revokedSerialNumber, now, CRLReason.privilegeWithdrawn);						
			
			crlGen.addExtension(X509Extensions.AuthorityKeyIdentifier,
                              false, new AuthorityKeyIdentifierStructure(caCert));

            crlGen.addExtension(X509Extensions.CRLNumber,
                            	false, new CRLNumber(bigCont));

            // The Bouncy Castle provider must be registered under PROVIDER_CRIPTOGRAFIA for signing to work.
            return crlGen.generateX509CRL(caKey, IConstantes.PROVIDER_CRIPTOGRAFIA);
	}
	
	/**
	 * Efetua a atualização da CRL e vincula em arquivo.
	 * 
	 * @param  sc ServletContext (contexto da sessão) para apontamento de diretórios.
	 * @param  pvKeyRoot Chave privada da entidade certificadora.
	 * @param  certUser Certificado a ser revogado.	 
	 * @param  rootCert Certificado auto assinado da entidade certificadora
	 */
	public void updateCRL(ServletContext sc, PrivateKey pvKeyRoot, X509Certificate certUser, X509Certificate rootCert) throws IOException, CertificateException, CRLException, NoSuchProviderException, SignatureException, InvalidKeyException { 	
			
		String raiz = sc.getRealPath("/");	
		// "/srv/app/build/web/" becomes "/srv/app/" followed by CAMINHO_CRL_EXT. A path with no
		// "build" keeps the list in the application's own WEB-INF/tabelionato.
		int idx = raiz.indexOf("build");				
		String crlPath = idx < 0 ? sc.getRealPath(IConstantes.PASTA_WEB_INF + IConstantes.CAMINHO_CRL)
		                         : raiz.substring(0,idx) + IConstantes.CAMINHO_CRL_EXT;
		File arquivo = new File(crlPath);		
		// createNewFile returns true only when the file did not exist, and that new file is empty
		// and must not be parsed.
		boolean criou = arquivo.createNewFile();
		FileInputStream crlInput = new FileInputStream(arquivo);		
		X509CRL crl= null;
		/**
		 * Em caso da existencia arquivo de CRL anterior, o mesmo e lido do arquivo
		 * obtendo a lista de revogados anterior e um novo CRL e gerado com a inclusao
		 * do atual certificado.
		 */
		if( !criou ) {
			CertificateFactory factory = CertificateFactory.getInstance("X509");
			crl = (X509CRL) factory.generateCRL(crlInput);		
			 
			HashSet<X509CRLEntry> list = new HashSet<X509CRLEntry>();  
			// A CRL with no entries gives null, and the list stays empty.
			if (crl.getRevokedCertificates() != null) {
				list.addAll(crl.getRevokedCertificates());
			}			
			crl = createCRL(rootCert, certUser, pvKeyRoot, certUser.getSerialNumber(), list);
		} else {			
			/**
			 * Cria a CRL Inicial com apenas o certificado do usuario a ser revogado
			 * em caso de nao existir arquivo anterior
			 */
			crl = createCRL(rootCert, certUser, pvKeyRoot, certUser.getSerialNumber(), new HashSet());
		}
		
		/**
		 * Salva a lista de certificados e revogados em arquivo.
		 */
		FileOutputStream out = new FileOutputStream(crlPath);
		// The file is rewritten whole with the DER encoding, so the earlier list is replaced
		// rather than appended to.
		out.write(crl.getEncoded());
		out.flush();
		out.close();
		crlInput.close();		
	}
		
}
