package com.gs.core.pm;

import android.net.Uri;
import com.gs.core.pm.IInstallTaskListener;

interface IGsPackageManager {
    void addInstallTask(in Uri uri, IInstallTaskListener listener);
    void onPackageInstalled(String pkgName);
}
