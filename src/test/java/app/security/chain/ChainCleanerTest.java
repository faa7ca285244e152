package app.security.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Test;

public class ChainCleanerTest {

    /** Trusts the certificates it holds, found by the issuer's name and checked by signature. */
    private static final class MapRootIndex implements TrustRootIndex {
        private final Map<String, X509Certificate> roots = new HashMap<>();

        MapRootIndex(X509Certificate... trusted) {
            for (X509Certificate c : trusted) {
                roots.put(c.getSubjectX500Principal().getName(), c);
            }
        }

        @Override
        public X509Certificate findRoot(X509Certificate cert) {
            X509Certificate root = roots.get(cert.getIssuerX500Principal().getName());
            try {
                if (root != null) {
                    cert.verify(root.getPublicKey());
                }
                return root;
            } catch (Exception e) {
                return null;
            }
        }
    }

    private static final class Cert {
        final KeyPair keys;
        final X509Certificate cert;

        Cert(String name, Cert issuer) throws Exception {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("EC");
            gen.initialize(256);
            keys = gen.generateKeyPair();
            String issuerName = issuer == null ? name : issuer.cert.getSubjectX500Principal().getName();
            PrivateKey signer = issuer == null ? keys.getPrivate() : issuer.keys.getPrivate();
            cert = sign(name, issuerName, keys.getPublic(), signer);
        }
    }

    private static long serial = 1;

    private static X509Certificate sign(String subject, String issuer, PublicKey key, PrivateKey signer) throws Exception {
        Date now = new Date();
        JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(new X500Name(issuer),
                BigInteger.valueOf(serial++), new Date(now.getTime() - 60000), new Date(now.getTime() + 3600000),
                new X500Name(subject), key);
        return new JcaX509CertificateConverter().getCertificate(
                builder.build(new JcaContentSignerBuilder("SHA256withECDSA").build(signer)));
    }

    @Test
    public void unrelatedCandidatesAreDroppedAndTheTrustedRootCompletesTheChain() throws Exception {
        Cert root = new Cert("CN=Root", null);
        Cert intermediate = new Cert("CN=Intermediate", root);
        Cert leaf = new Cert("CN=example.com", intermediate);
        Cert stranger = new Cert("CN=Stranger", null);

        List<Certificate> cleaned = new ChainCleaner(new MapRootIndex(root.cert)).clean(
                Arrays.<Certificate>asList(leaf.cert, stranger.cert, intermediate.cert), "example.com");

        assertEquals(Arrays.<Certificate>asList(leaf.cert, intermediate.cert, root.cert), cleaned);
    }

    @Test
    public void loneTrustedSelfSignedCertificateComesBackAlone() throws Exception {
        Cert self = new Cert("CN=self.example.com", null);

        List<Certificate> cleaned = new ChainCleaner(new MapRootIndex(self.cert))
                .clean(Arrays.<Certificate>asList(self.cert), "self.example.com");

        assertEquals(Arrays.<Certificate>asList(self.cert), cleaned);
    }

    @Test
    public void chainSignedByNoTrustedCertificateIsRefused() throws Exception {
        Cert root = new Cert("CN=Root", null);
        Cert leaf = new Cert("CN=example.com", root);
        Cert other = new Cert("CN=Other", null);

        SSLPeerUnverifiedException e = assertThrows(SSLPeerUnverifiedException.class,
                () -> new ChainCleaner(new MapRootIndex(other.cert))
                        .clean(Arrays.<Certificate>asList(leaf.cert, root.cert), "example.com"));
        assertTrue(e.getMessage().startsWith("Failed to find a trusted cert that signed"));
    }

    @Test
    public void chainOfMoreThanNineLinksIsTooLong() throws Exception {
        Cert root = new Cert("CN=Root", null);
        List<Cert> links = new ArrayList<>();
        Cert issuer = root;
        for (int i = 0; i < 10; i++) {
            issuer = new Cert("CN=Link" + i, issuer);
            links.add(0, issuer);
        }
        List<Certificate> chain = new ArrayList<>();
        for (Cert c : links) {
            chain.add(c.cert);
        }

        SSLPeerUnverifiedException e = assertThrows(SSLPeerUnverifiedException.class,
                () -> new ChainCleaner(new MapRootIndex(root.cert)).clean(chain, "example.com"));
        assertTrue(e.getMessage().startsWith("Certificate chain too long"));
    }
}
