package com.gs.core.pm;

import android.net.Uri;

interface IInstallTaskListener {
    void onInstallSuccess(in Uri uri, String pkgName);
    void onInstallFail(in Uri uri, int error);
    void onDownloadSuccess(in Uri uri);
    void onDownloadFail(in Uri uri, int error);
}
