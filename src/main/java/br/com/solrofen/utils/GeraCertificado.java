package br.com.solrofen.utils;

import br.com.solrofen.interfaces.IConstantes;

import com.sun.net.ssl.internal.ssl.PKCS12KeyStore;

import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Vector;

import javax.security.auth.x500.X500Principal;
import javax.servlet.ServletContext;

import org.bouncycastle.asn1.x509.X509Name;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.x509.X509V3CertificateGenerator;

/**
 * Gera o certificado digital de uma pessoa, emitido e assinado pela chave do certificado raiz
 * do tabelionato, e o grava em um arquivo PKCS12 protegido pela senha da pessoa.
 */
public class GeraCertificado {

	private static final long UM_ANO = 365L * 24 * 60 * 60 * 1000;

	private String nome;
	private String email;
	private char[] senha;
	private X509Certificate userCertificate;

	public GeraCertificado() {
		// O provider "BC" assina a CRL (GeraCRL) e serve a fábrica "X509" antes dos demais
		if (Security.getProvider(IConstantes.PROVIDER_CRIPTOGRAFIA) == null) {
			Security.insertProviderAt(new BouncyCastleProvider(), 1);
		}
	}

	/**
	 * Gera o par de chaves e o certificado da pessoa, emitido pelo certificado raiz (o do
	 * tabelionato, ou, com geraRoot, um raiz gerado para isso), e grava o PKCS12 em
	 * WEB-INF/temp/Certificado[codPessoa].p12.
	 */
	public void buildChain(ServletContext sc, boolean geraRoot, PKCS12KeyStore root, String rootPassword,
			X509Certificate rootCert, Integer codPessoa) throws Exception {
		KeyPairGenerator kpg = KeyPairGenerator.getInstance(IConstantes.ALGORITMO_RSA);
		kpg.initialize(2048);
		PrivateKey rootKey;
		if (geraRoot) {
			KeyPair rootPair = kpg.generateKeyPair();
			X500Principal emissor = new X500Principal(IConstantes.EMISSOR_CERTIFICADO);
			X509V3CertificateGenerator geradorRaiz = novoGerador(emissor, rootPair.getPublic());
			geradorRaiz.setSubjectDN(emissor);
			rootKey = rootPair.getPrivate();
			rootCert = geradorRaiz.generate(rootKey, IConstantes.PROVIDER_CRIPTOGRAFIA);
		} else {
			rootKey = (PrivateKey) root.engineGetKey(IConstantes.ALIAS_CERTIFICADO, rootPassword.toCharArray());
		}
		Vector oids = new Vector();
		Vector valores = new Vector();
		oids.add(X509Name.CN);
		valores.add(nome);
		oids.add(X509Name.EmailAddress);
		valores.add(email);
		KeyPair par = kpg.generateKeyPair();
		X509V3CertificateGenerator gerador = novoGerador(rootCert.getSubjectX500Principal(), par.getPublic());
		gerador.setSubjectDN(new X509Name(oids, valores));
		userCertificate = gerador.generate(rootKey, IConstantes.PROVIDER_CRIPTOGRAFIA);

		KeyStore ks = KeyStore.getInstance(IConstantes.KEY_STORE_PKCS12, "SUN");
		ks.load(null, null);
		ks.setKeyEntry(IConstantes.ALIAS_CERTIFICADO, par.getPrivate(), senha,
				new Certificate[] { userCertificate, rootCert });
		String caminho = sc.getRealPath(IConstantes.PASTA_WEB_INF)
				+ IConstantes.CAMINHO_CERTIFICADO.replace(".p12", codPessoa + ".p12");
		FileOutputStream saida = new FileOutputStream(caminho);
		ks.store(saida, senha);
		saida.close();
	}

	private X509V3CertificateGenerator novoGerador(X500Principal emissor, PublicKey chave) {
		X509V3CertificateGenerator gerador = new X509V3CertificateGenerator();
		Date agora = new Date();
		gerador.setSerialNumber(new BigInteger(64, new SecureRandom()));
		gerador.setIssuerDN(emissor);
		gerador.setNotBefore(agora);
		gerador.setNotAfter(new Date(agora.getTime() + UM_ANO));
		gerador.setPublicKey(chave);
		gerador.setSignatureAlgorithm(IConstantes.ALGORITMO_REQUISICAO);
		return gerador;
	}

	/** O certificado da pessoa (DER) gerado pelo último buildChain. */
	public byte[] getUserCertificate() throws Exception {
		return userCertificate.getEncoded();
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setSenha(char[] senha) {
		this.senha = senha;
	}
}
