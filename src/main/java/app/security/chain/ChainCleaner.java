package app.security.chain;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 *
 * Class that extracts a certificate chain from a collection of certificates.
 *
 * <p>Given a set of candidate certificates and a root CA, this class builds
 * the best certificate chain it can. The returned chain's first element is
 * the same as the first element of the input chain. Subsequent elements are
 * either from the input chain or the trust manager's list of trusted CAs.
 *
 */
public final class ChainCleaner extends CertificateCleaner {

    private final TrustRootIndex rootIndex;

    public ChainCleaner(TrustRootIndex rootIndex) {
        this.rootIndex = rootIndex;
    }

    @Override
    public List<Certificate> clean(List<Certificate> chain, String hostname)
            throws SSLPeerUnverifiedException {
        // Check each certificate against its predecessor.
        ArrayDeque<Certificate> queue = new ArrayDeque<Certificate>(
                chain);  // Remaining candidates.
        List<Certificate> result = new ArrayList<Certificate>();
        result.add(queue.removeFirst());
        boolean foundTrustedCertificate = false;

        // How many times will we try to find the anchor certificate in the chain?
        final int maxSignatureCheckAttempts = 9;

        check:
        for (int c = 0; c < maxSignatureCheckAttempts; c++) {
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);

            // If this cert has been signed by a trusted cert, use that. Add the
            // trusted certificate to the end of the chain unless it's already (a)
            // in the chain, or (b) the self-signed "certificate".
            X509Certificate trustedCa = rootIndex.findRoot(toVerify);
            if (trustedCa != null) {
                if (result.size() > 1 || !toVerify.equals(trustedCa)) {
                    result.add(trustedCa);
                }
                if (signedBy(trustedCa, trustedCa)) {
                    return result; // A self-signed certificate. The chain is complete.
                }
                foundTrustedCertificate = true;
                continue;
            }

            // Search for a certificate in the candidate set that directly signed the
            // current certificate. If one is found, verify that it is
            // trusted.
            Iterator<Certificate> i = queue.iterator();
            while (i.hasNext()) {
                X509Certificate signingCert = (X509Certificate) i.next();
                if (signedBy(toVerify, signingCert)) {
                    i.remove();
                    result.add(signingCert);
                    continue check;
                }
            }

            if (foundTrustedCertificate) {
                return result; // We've hit the CA in the chain.
            }

            // No candidate signed this certificate and no trusted cert was found.
            throw new SSLPeerUnverifiedException(
                    "Failed to find a trusted cert that signed " + toVerify);
        }

        throw new SSLPeerUnverifiedException(
                "Certificate chain too long: " + result);
    }

    /**
     * Returns true if {#code toVerify} was signed by {@code signingCert}.
     */
    private boolean signedBy(X509Certificate toVerify,
                             X509Certificate signingCert) {
        if (!toVerify.getIssuerDN().equals(signingCert.getSubjectDN())) {
            return false;
        }

        try {
            toVerify.verify(signingCert.getPublicKey());
            return true;
        } catch (GeneralSecurityException verifyFailed) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return rootIndex.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        return other == this
                || other instanceof ChainCleaner
                   && ((ChainCleaner) other).rootIndex.equals(rootIndex);
    }
}
