/*
 * Drives GsPackageManager install tasks against the standin Device and an APK built by TestApk. A
 * shared listener records each download and install callback as text and asserts that it runs on
 * the main looper's thread. Each test queues tasks, idles the main looper, then compares the
 * recorded sequence. Coverage spans a full download and install, per-URI error codes, and refused
 * arguments.
 */
package com.gs.core.pm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.Device;
import testsupport.TestApk;

@RunWith(RobolectricTestRunner.class)
public class GsPackageManagerTest {
    private final List<String> results = new ArrayList<>();
    /**
     * Every callback checks its thread before recording, so a callback delivered off the main
     * thread fails the test inside the callback.
     */
    private final InstallTaskListener listener = new InstallTaskListener() {
        private void add(String result) {
            assertEquals(Looper.getMainLooper().getThread(), Thread.currentThread());
            results.add(result);
        }

        @Override public void onInstallSuccess(Uri uri, String pkgName) {
            add("installed " + pkgName);
        }

        @Override public void onInstallFail(Uri uri, GsPackageManager.ErrorCode code) {
            add("install failed " + code);
        }

        @Override public void onDownloadSuccess(Uri uri) {
            add("downloaded " + uri.getLastPathSegment());
        }

        @Override public void onDownloadFail(Uri uri, GsPackageManager.ErrorCode code) {
            add("download failed " + code);
        }
    };

    @Before
    public void setUp() {
        Device.install();
    }

    // J46
    @Test
    public void installTaskDownloadsAndInstallsOnTheMainThread() throws Exception {
        Uri apk = Uri.fromFile(TestApk.make());
        assertTrue(GsPackageManager.instance().addInstallTask(apk, listener));
        // Nothing is reported until the main looper is idled; then the download callback comes
        // before the install callback.
        assertTrue(results.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("downloaded hello.apk", "installed " + TestApk.PACKAGE), results);
        assertEquals(TestApk.PACKAGE, RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(TestApk.PACKAGE, 0).packageName);

        // onPackageInstalled must reach the standin, whose installedNotices list should end with
        // this package.
        GsPackageManager.instance().onPackageInstalled(TestApk.PACKAGE);
        assertEquals(TestApk.PACKAGE, Device.PACKAGES.installedNotices.get(Device.PACKAGES.installedNotices.size() - 1));
    }

    @Test
    public void unusableUrisAndFilesReportTheirErrorCodes() throws Exception {
        File text = new File("target/not-an-apk.apk");
        Files.write(text.toPath(), "text".getBytes());
        // One batch of three URIs: http gives INVALID_URI, a missing file gives DOWNLOAD_FAIL, and
        // a text file named .apk downloads but fails to install. Results keep the list order.
        assertTrue(GsPackageManager.instance().addInstallTasks(Arrays.asList(
                Uri.parse("http://example.org/app.apk"), Uri.fromFile(new File("target/no-such.apk")),
                Uri.fromFile(text)), listener));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("download failed INVALID_URI", "download failed DOWNLOAD_FAIL",
                "downloaded not-an-apk.apk", "install failed INSTALL_FAIL"), results);
    }

    @Test
    public void missingArgumentsAreRefused() {
        GsPackageManager pm = GsPackageManager.instance();
        assertFalse(pm.addInstallTask(null, listener));
        assertFalse(pm.addInstallTask(Uri.parse("file:///x.apk"), null));
        // An empty list and a null list are refused like null arguments, and code 9 matches no
        // ErrorCode.
        assertFalse(pm.addInstallTasks(Collections.emptyList(), listener));
        assertFalse(pm.addInstallTasks(null, listener));
        assertEquals(null, GsPackageManager.ErrorCode.findErrorCode(9));
    }
}
