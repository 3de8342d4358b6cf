/*
 * Finishes the in-app update: on a download-complete broadcast for the id AppUpdateHelper
 * recorded, it unregisters itself and opens the APK at AppUpdateHelper.downloadPath with the
 * package installer.
 */
package com.dorvoria.live.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.dorvoria.live.utils.AppUpdateHelper;

import java.io.File;

/**
 * 下载完成后打开安装包（AppUpdateHelper 注册，只处理它的下载id）
 */
public class AppUpdateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        // A broadcast without the extra yields -1 and is ignored, as is any other download
        // finishing.
        if (id == -1 || id != AppUpdateHelper.downloadId) {
            return;
        }
        context.unregisterReceiver(this);
        File apk = new File(AppUpdateHelper.downloadPath);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", apk);
        } else {
            uri = Uri.fromFile(apk);
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(install);
    }
}
