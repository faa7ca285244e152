package app.security.chain;

import java.security.cert.X509Certificate;

/**
 * Finds the trusted CA certificate that signed a given certificate, or null if none is trusted.
 */
public interface TrustRootIndex {

    X509Certificate findRoot(X509Certificate cert);
}
