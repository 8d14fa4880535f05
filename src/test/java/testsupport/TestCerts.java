/*
 * Builds the test key store and certificates by running keytool from the running JDK, and makes
 * them once. make only rebuilds when any of the three files is absent, and then clears the
 * directory first.
 */
package testsupport;

import java.io.File;
import java.io.IOException;

/**
 * Certificates made at run time with the JDK's keytool, under target/test-certs: a PKCS#12 key
 * store (password PASSWORD) whose certificate is issued to CN=dev01, that certificate as PEM, and
 * a second certificate (CN=intermediate) as DER.
 */
public final class TestCerts {
    public static final String PASSWORD = "secret";
    public static final File DIR = new File("target/test-certs");
    public static final File P12 = new File(DIR, "dev01.p12");
    public static final File PEM = new File(DIR, "dev01.pem");
    public static final File DER = new File(DIR, "intermediate.der");

    private TestCerts() {
    }

    /**
     * Prepends the keytool path to the arguments and waits for it. A nonzero exit throws with the
     * full command, so the failing step can be seen.
     */
    private static void keytool(String... args) throws IOException, InterruptedException {
        String[] command = new String[args.length + 1];
        // keytool is taken from java.home, so it matches the JVM running the tests rather than
        // whatever is on the PATH.
        command[0] = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        System.arraycopy(args, 0, command, 1, args.length);
        Process process = new ProcessBuilder(command).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + String.join(" ", command));
        }
    }

    private static void keyPair(File store, String cn) throws IOException, InterruptedException {
        // RSA 2048 under alias key, valid 3650 days, with the same password for the store and the
        // key so later exports need only PASSWORD.
        keytool("-genkeypair", "-alias", "key", "-keyalg", "RSA", "-keysize", "2048",
                "-dname", "CN=" + cn, "-validity", "3650", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD);
    }

    /** Makes the files once per build. */
    public static synchronized void make() throws IOException, InterruptedException {
        // All three files must exist to skip; if any one is missing, everything is rebuilt so the
        // PEM and DER always come from the current stores.
        if (P12.isFile() && PEM.isFile() && DER.isFile()) {
            return;
        }
        DIR.mkdirs();
        // Clears stale stores, since -genkeypair fails when the alias key already exists in the
        // file.
        for (File file : DIR.listFiles()) {
            file.delete();
        }
        keyPair(P12, "dev01");
        // -rfc makes the export Base64 text, which is the PEM form.
        keytool("-exportcert", "-rfc", "-alias", "key", "-keystore", P12.getPath(),
                "-storepass", PASSWORD, "-file", PEM.getPath());
        // This store only serves as the source of the second certificate, exported without -rfc so
        // it comes out as binary DER.
        File inter = new File(DIR, "intermediate.p12");
        keyPair(inter, "intermediate");
        keytool("-exportcert", "-alias", "key", "-keystore", inter.getPath(),
                "-storepass", PASSWORD, "-file", DER.getPath());
    }
}
