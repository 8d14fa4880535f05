package standin;

import com.gs.core.security.GsCertContext.CERT_OPT_CODE;
import com.gs.core.security.ISecurityManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the device's security service, "gs_security_service": a small certificate store.
 * CA and intermediate CA files (PEM or DER) are read from the path given and kept under an alias
 * made from their SHA-1; each also gets a file of its own under storeDir (target/ in a build).
 * PKCS#12 files are opened with their password and their certificate kept under the type's app
 * name. Files that the device would write elsewhere (combineCAs) are kept in memory, by path.
 * Results use the CERT_OPT_CODE values.
 */
public class SecurityService extends ISecurityManager.Stub {
    public final Map<String, X509Certificate> systemCas = new ConcurrentHashMap<>();
    public final Map<String, X509Certificate> intermediateCas = new ConcurrentHashMap<>();
    public final Map<String, X509Certificate[]> userCerts = new ConcurrentHashMap<>();
    public final Map<String, byte[]> passwords = new ConcurrentHashMap<>();
    /** The files written through combineCAs, path to text. */
    public final Map<String, String> writtenFiles = new ConcurrentHashMap<>();
    public File storeDir = new File("target/standin-certs");

    private static String[] failed(CERT_OPT_CODE code) {
        return new String[] {String.valueOf(code.code), ""};
    }

    private static String pem(Certificate cert) throws GeneralSecurityException {
        return "-----BEGIN CERTIFICATE-----\n"
                + Base64.getMimeEncoder(64, new byte[] {'\n'}).encodeToString(cert.getEncoded())
                + "\n-----END CERTIFICATE-----\n";
    }

    /** The PEM of each certificate in order, or null when one cannot be encoded. */
    private static String pems(List<X509Certificate> certs) {
        StringBuilder out = new StringBuilder();
        try {
            for (X509Certificate cert : certs) {
                out.append(pem(cert));
            }
        } catch (GeneralSecurityException e) {
            return null;
        }
        return out.toString();
    }

    private String[] installCa(String path, String prefix, Map<String, X509Certificate> store,
            CERT_OPT_CODE formatError) {
        if (path == null || !new File(path).isFile()) {
            return failed(CERT_OPT_CODE.OPT_ERR_READ_FILE);
        }
        try (InputStream in = new FileInputStream(path)) {
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(in);
            StringBuilder alias = new StringBuilder(prefix);
            for (byte b : MessageDigest.getInstance("SHA-1").digest(cert.getEncoded())) {
                alias.append(String.format("%02x", b));
            }
            File file = new File(storeDir, alias.toString());
            Files.createDirectories(storeDir.toPath());
            Files.write(file.toPath(), pem(cert).getBytes());
            store.put(alias.toString(), cert);
            return new String[] {"0", alias.toString()};
        } catch (IOException e) {
            return failed(CERT_OPT_CODE.OPT_ERR_READ_FILE);
        } catch (GeneralSecurityException e) {
            return failed(formatError);
        }
    }

    private X509Certificate ca(String alias) {
        if (alias == null) {
            return null;
        }
        X509Certificate cert = systemCas.get(alias);
        return cert != null ? cert : intermediateCas.get(alias);
    }

    @Override public List<String> getSystemCaAliases() {
        return new ArrayList<>(systemCas.keySet());
    }

    @Override public List<String> getIntermediateCaAliases() {
        return new ArrayList<>(intermediateCas.keySet());
    }

    @Override public byte[] decodeCaAlias(String caAlias) {
        try {
            X509Certificate cert = ca(caAlias);
            return cert == null ? null : cert.getEncoded();
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    @Override public String[] installCaAlias(String path) {
        return installCa(path, "system:", systemCas, CERT_OPT_CODE.OPT_ERR_CA_FORMAT);
    }

    @Override public String[] installIntermediateCa(String path) {
        return installCa(path, "intermediate:", intermediateCas, CERT_OPT_CODE.OPT_ERR_INTERMEDIATE_CA_FORMAT);
    }

    @Override public void deleteCaAlias(String alias) {
        if (ca(alias) != null) {
            systemCas.remove(alias);
            intermediateCas.remove(alias);
            new File(storeDir, alias).delete();
        }
    }

    @Override public int installPKCS12(String path, String appName, String password) {
        if (path == null || !new File(path).isFile()) {
            return CERT_OPT_CODE.OPT_ERR_READ_FILE.code;
        }
        try (InputStream in = new FileInputStream(path)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, password == null ? new char[0] : password.toCharArray());
            for (Enumeration<String> aliases = store.aliases(); aliases.hasMoreElements(); ) {
                String alias = aliases.nextElement();
                Certificate[] chain = store.getCertificateChain(alias);
                if (store.isKeyEntry(alias) && chain != null && chain.length > 0) {
                    X509Certificate[] certs = new X509Certificate[chain.length];
                    for (int i = 0; i < chain.length; i++) {
                        certs[i] = (X509Certificate) chain[i];
                    }
                    userCerts.put(appName, certs);
                    return CERT_OPT_CODE.OPT_SUCCESS.code;
                }
            }
            return CERT_OPT_CODE.OPT_ERR_IMPORT_UKEY.code;
        } catch (IOException e) {
            return e.getCause() instanceof UnrecoverableKeyException
                    ? CERT_OPT_CODE.OPT_ERR_PASSWORD.code : CERT_OPT_CODE.OPT_ERR_PKCS12_LOAD.code;
        } catch (GeneralSecurityException e) {
            return CERT_OPT_CODE.OPT_ERR_PKCS12_LOAD.code;
        }
    }

    @Override public byte[] decodeUserAlias(String appName) {
        X509Certificate[] certs = appName == null ? null : userCerts.get(appName);
        try {
            return certs == null ? null : certs[0].getEncoded();
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    @Override public boolean isUserCertInstalled(String appName) {
        return appName != null && userCerts.containsKey(appName);
    }

    @Override public void deleteUserCert(String appName) {
        if (appName != null) {
            userCerts.remove(appName);
        }
    }

    /** The key type's prefix and the app name, as "USRCERT_machine"; null when none is installed. */
    @Override public String getUserCertAlias(String appName, String keyPrefix) {
        return isUserCertInstalled(appName) ? keyPrefix + appName : null;
    }

    @Override public String fileForCaAlias(String caAlias) {
        return ca(caAlias) == null ? null : new File(storeDir, caAlias).getAbsolutePath();
    }

    @Override public void combineCAs(List<String> caAliases, String file) {
        writtenFiles.put(file, exportCAs(caAliases));
    }

    /** The PEM of every known alias in the list, in its order; unknown ones are skipped. */
    @Override public String exportCAs(List<String> caAliases) {
        List<X509Certificate> certs = new ArrayList<>();
        for (String alias : caAliases) {
            X509Certificate cert = ca(alias);
            if (cert != null) {
                certs.add(cert);
            }
        }
        String out = pems(certs);
        return out == null ? "" : out;
    }

    /** The PEM of the user certificate and its chain, or null when none is installed. */
    @Override public String combineUserCert(String appName) {
        X509Certificate[] certs = appName == null ? null : userCerts.get(appName);
        return certs == null ? null : pems(Arrays.asList(certs));
    }

    @Override public int savePassword(String alias, byte[] password) {
        if (alias == null || password == null) {
            return CERT_OPT_CODE.OPT_FAILED.code;
        }
        passwords.put(alias, password.clone());
        return CERT_OPT_CODE.OPT_SUCCESS.code;
    }

    @Override public byte[] loadPassword(String alias) {
        byte[] password = alias == null ? null : passwords.get(alias);
        return password == null ? null : password.clone();
    }
}
