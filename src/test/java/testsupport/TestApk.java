/*
 * Builds an APK once by running aapt on a manifest written here, then returns the file. Later
 * calls return the existing APK without running aapt again.
 */
package testsupport;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * A minimal APK (package PACKAGE, no code) made at run time with Debian's aapt, under
 * target/test-apks.
 */
public final class TestApk {
    public static final String PACKAGE = "com.example.hello";
    public static final File DIR = new File("target/test-apks");
    public static final File APK = new File(DIR, "hello.apk");
    private static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    private TestApk() {
    }

    /** Makes the APK once per build. */
    public static synchronized File make() throws IOException, InterruptedException {
        // An APK left by an earlier run is reused, so aapt runs at most once per build directory.
        if (APK.isFile()) {
            return APK;
        }
        DIR.mkdirs();
        File manifest = new File(DIR, "AndroidManifest.xml");
        Files.write(manifest.toPath(), ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\"\n"
                + "    package=\"" + PACKAGE + "\" android:versionCode=\"1\" android:versionName=\"1.0\">\n"
                + "    <application android:label=\"Hello\"/>\n"
                + "</manifest>\n").getBytes());
        // -f overwrites any partial output and -I supplies the framework resources that the
        // android: attributes resolve against. inheritIO shows aapt's own messages in the test
        // log.
        Process process = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.getPath(),
                "-I", FRAMEWORK, "-F", APK.getPath()).inheritIO().start();
        // A nonzero exit becomes an IOException, so callers fail rather than use a missing or
        // broken APK.
        if (process.waitFor() != 0) {
            throw new IOException("aapt failed");
        }
        return APK;
    }
}
