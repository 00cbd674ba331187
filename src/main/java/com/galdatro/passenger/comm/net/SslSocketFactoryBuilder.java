/*
 * Builds an SSLSocketFactory whose trust decisions rest on supplied X.509 certificates.
 * fromResource supplies the bundled server_cert raw resource. The certificates go into a new
 * in-memory key store, which feeds a TrustManagerFactory that initialises a TLS context with no
 * client key managers.
 */
package com.galdatro.passenger.comm.net;

import android.content.Context;

import com.galdatro.passenger.R;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class SslSocketFactoryBuilder {
    public static SSLSocketFactory fromResource(Context context) {
        return SslSocketFactoryBuilder.fromStreams(context.getResources().openRawResource(R.raw.server_cert));
    }

    // Builds a socket factory that trusts only the given certificates.
    public static SSLSocketFactory fromStreams(InputStream... certStreams) {
        try {
            KeyStore keyStore;
            // KeyStore.load(null) creates an empty store, and it must run before any entries are
            // added.
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            (keyStore = KeyStore.getInstance(KeyStore.getDefaultType())).load(null);
            int index = 0;
            // Aliases are "0", "1" and so on in stream order, so each certificate gets its own
            // entry and none overwrite another.
            int alias = 0;
            for (; index < certStreams.length; ++index) {
                InputStream inStream = certStreams[index];
                keyStore.setCertificateEntry(Integer.toString(alias++), factory.generateCertificate(inStream));
                if (inStream == null) {
                    continue;
                }
                // Each stream is closed once its certificate has been read. A failure to close is
                // only printed.
                try {
                    inStream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
                continue;
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception exception) {
            // Any failure, such as a certificate that will not parse, is printed and produces
            // null, so callers must check the result before using it.
            exception.printStackTrace();
            return null;
        }
    }
}
