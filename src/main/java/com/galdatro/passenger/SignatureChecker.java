/*
 * Checks the app's own signing certificate against an expected value by turning both into
 * time-bucketed MD5 tokens and comparing them. The constructor builds the expected token and reads
 * the SHA-1 fingerprint of the first signing certificate as colon-separated uppercase hex. verify
 * then hashes that fingerprint, turns it into a token the same way and compares the two. Each
 * token uses the 10-second bucket current when it is built, so tokens built in different buckets
 * compare unequal.
 */
package com.galdatro.passenger;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.galdatro.passenger.comm.util.CommUtils;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SignatureChecker {

	private Context context;
	private String actualSignature = null;
	private String expectedSignature = null;

	/**
	 * Works on its argument, which shadows the field. It returns an empty string for empty input
	 * or when the marker pattern is absent. Otherwise it removes the marker and returns the MD5
	 * hex of the rest with the current time in 10-second units appended. For example, at
	 * 1,700,000,005,000 ms the suffix is 170000000.
	 */
	public String buildToken(String expectedSignature) {
		String token = "";
		if (TextUtils.isEmpty(expectedSignature)) {

			return token;
		}
		String pattern = "";
		if (!expectedSignature.contains(pattern)) {
			return token;
		}

		expectedSignature = expectedSignature.replace(pattern, "");
		// 以10秒为粒度的时间戳
		long time = System.currentTimeMillis() / 1000 / 10;
		token = CommUtils.md5Hex(expectedSignature + time);
		return token;
	}

	/**
	 * Parses the first signature as an X.509 certificate, digests its encoded form with SHA-1 and
	 * formats the result with bytesToHex. A checked failure is only printed and leaves its
	 * variable null, so the following step then throws a NullPointerException.
	 */
	public String computeSignatureHash() {
		PackageManager pm = context.getPackageManager();
		String packageName = context.getPackageName();
		PackageInfo packageInfo = null;
		try {
			packageInfo =
					pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Only the first signer is hashed. Any other signatures in the array are ignored.
		byte[] bytes = packageInfo.signatures[0].toByteArray();
		ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
		CertificateFactory cf = null;

		try {
			cf = CertificateFactory.getInstance("");
		} catch (CertificateException e) {
			e.printStackTrace();
		}

		X509Certificate cert = null;

		try {
			cert = (X509Certificate) cf.generateCertificate(inputStream);
		} catch (CertificateException e) {
			e.printStackTrace();
		}

		String toBase64 = null;
		try {
			final MessageDigest instance = MessageDigest.getInstance("SHA1");
			final byte[] digest = instance.digest(cert.getEncoded());
			toBase64 = bytesToHex(digest);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (CertificateEncodingException e) {
			e.printStackTrace();
		}
		return toBase64;
	}

	public SignatureChecker(Context context) {
		this(context, "");
	}

	/**
	 * Order matters: context must be set before computeSignatureHash, which reaches the package
	 * manager through it.
	 */
	public SignatureChecker(Context context, String expectedSignature) {
		this.context = context;
		this.expectedSignature = buildToken(expectedSignature);
		this.actualSignature = computeSignatureHash();
	}

	/**
	 * Integer.toHexString sign-extends a negative byte to eight hex digits, so only the last two
	 * are kept. For example, (byte)0xAB gives "ffffffab" and becomes "AB". The bytes {0xAB, 0x3F}
	 * give "AB:3F".
	 */
	private String bytesToHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder(2 * bytes.length);
		for (int i = 0; i < bytes.length; i++) {
			String ss = Integer.toHexString(bytes[i]);
			int m = ss.length();
			if (m == 1) ss = "" + ss;
			if (m > 2) ss = ss.substring(m - 2, m);
			sb.append(ss.toUpperCase());
			if (i < bytes.length - 1) {
				sb.append(":");
			}
		}
		return sb.toString();
	}

	/**
	 * Logs and returns false when there is no expected token. Otherwise the fingerprint is
	 * trimmed, MD5-hashed, upper-cased and passed through buildToken, then compared with the
	 * trimmed expected token. actualSignature is overwritten in place, so a second call starts
	 * from the previous result rather than the fingerprint.
	 */
	public boolean verify() {
		boolean b = false;
		if (expectedSignature != null) {
			actualSignature = actualSignature.trim();
			actualSignature = actualSignature.replaceAll("", "");

			actualSignature = actualSignature.replaceAll("", "");

			actualSignature = CommUtils.md5Hex(actualSignature);
			actualSignature = actualSignature.toUpperCase();

			actualSignature = actualSignature.concat("");

			actualSignature = buildToken(actualSignature);

			expectedSignature = expectedSignature.trim();
			b = actualSignature.equals(expectedSignature);
			return b;
		} else {
			Log.e("SignCheck", "");
		}
		return b;
	}
}
