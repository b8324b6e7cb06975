/*
 * Computes whole-array MD5 or SHA-1 digests and compares two byte arrays; each hash call fetches a
 * new MessageDigest into a field, so concurrent calls on one instance share that field.
 */
package br.com.solrofen.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CriptoUtils {
	private MessageDigest sha1;
	private MessageDigest md5;
	
	public byte[] md5(byte[] arquivo) throws NoSuchAlgorithmException {
		md5 = MessageDigest.getInstance("MD5");
		md5.reset();
		return md5.digest(arquivo);
	}
	
	public byte[] sha1(byte[] arquivo) throws NoSuchAlgorithmException {
		sha1 = MessageDigest.getInstance("SHA");
		sha1.reset();
		return sha1.digest(arquivo);
	}
	
	public boolean compare(byte[] arq1, byte[] arq2) {
		// isEqual compares the length and every byte.
		return MessageDigest.isEqual(arq1, arq2);
	}
}
