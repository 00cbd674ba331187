package com.galdatro.passenger.comm.net;

import com.galdatro.passenger.comm.config.ServerConfig;

import java.net.URI;
import java.net.URISyntaxException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class ApiHostnameVerifier implements HostnameVerifier {
    // Checks the peer certificate against the configured API host when the API base URL's host was requested,
    // and against the requested host otherwise.
    @Override
    public boolean verify(String hostname, SSLSession session) {
        String expectedHost = hostname;
        // The result is null when the base URL is unset, cannot be parsed, or has no host.
        String baseHost = baseUrlHost();
        // The match ignores case. This covers a base URL whose host, for example a bare address,
        // is not a name the certificate carries.
        if (hostname != null && baseHost != null && hostname.equalsIgnoreCase(baseHost)) {
            expectedHost = ServerConfig.apiHost;
        }
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(expectedHost, session);
    }

    private static String baseUrlHost() {
        if (ServerConfig.apiBaseUrl == null) {
            return null;
        }
        try {
            return new URI(ServerConfig.apiBaseUrl).getHost();
        } catch (URISyntaxException e) {
            return null;
        }
    }
}
