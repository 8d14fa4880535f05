package standin;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.RemoteException;

import com.gs.core.pm.GsPackageManager;
import com.gs.core.pm.IGsPackageManager;
import com.gs.core.pm.IInstallTaskListener;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the device's package install service, "gs_package_service". It takes file URIs
 * only (there is no network here): the APK is "downloaded" by copying it into downloadDir (target/
 * in a build), read with the platform's package parser and installed into Robolectric's package
 * manager. Any other URI is INVALID_URI, a file that cannot be read DOWNLOAD_FAIL, and one that is
 * no APK INSTALL_FAIL.
 */
public class PackageService extends IGsPackageManager.Stub {
    public final List<String> installedNotices = new CopyOnWriteArrayList<>();
    public File downloadDir = new File("target/standin-downloads");

    @Override public void addInstallTask(Uri uri, IInstallTaskListener listener) throws RemoteException {
        if (!"file".equals(uri.getScheme()) || uri.getPath() == null) {
            listener.onDownloadFail(uri, GsPackageManager.ErrorCode.INVALID_URI.getValue());
            return;
        }
        File source = new File(uri.getPath());
        File apk = new File(downloadDir, source.getName());
        try {
            Files.createDirectories(downloadDir.toPath());
            Files.copy(source.toPath(), apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            listener.onDownloadFail(uri, GsPackageManager.ErrorCode.DOWNLOAD_FAIL.getValue());
            return;
        }
        listener.onDownloadSuccess(uri);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apk.getPath(), 0);
        if (info == null) {
            listener.onInstallFail(uri, GsPackageManager.ErrorCode.INSTALL_FAIL.getValue());
            return;
        }
        shadowOf(pm).installPackage(info);
        listener.onInstallSuccess(uri, info.packageName);
    }

    @Override public void onPackageInstalled(String pkgName) {
        installedNotices.add(pkgName);
    }
}
