/*
 * Shows the app update dialog and downloads the new APK with the system DownloadManager. The
 * dialog renders the HTML version notes. When is_force is 1 the close icon is hidden, the dialog
 * cannot be cancelled and tapping upgrade leaves it open. downloadApk saves the file to external
 * storage under a name built from versionNum, records the download id and path in the static
 * fields and registers an AppUpdateReceiver for download-complete broadcasts.
 */
package com.dorvoria.live.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.text.html.HtmlText;

import com.dorvoria.live.R;
import com.drasalia.utils.LogUtils;
import com.dorvoria.base.network.response.UpdateAppResponse;
import com.dorvoria.live.receiver.AppUpdateReceiver;

import java.io.File;

public class AppUpdateHelper {
    /**
     * app 更新下载id
     */
    public static long downloadId = -1;
    /**
     * Absolute file path of the latest download; null until a call finds external storage mounted.
     */
    public static String downloadPath;

    /**
     * 显示版本更新对话框
     */
    public static void showUpdateDialog(Context context, UpdateAppResponse.RespBean item) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.mubu_dialog_1).create();
        View rootView = View.inflate(context, R.layout.dialog_pop_upgrade, null);
        ImageView imgClose = rootView.findViewById(R.id.img_close);
        TextView tvContent = rootView.findViewById(R.id.tv_content);
        TextView tvUpgradeNow = rootView.findViewById(R.id.tv_upgrade_now);
        dialog.show();
        // Content is set after show, replacing the AlertDialog's built-in layout with the inflated
        // view.
        dialog.setContentView(rootView);

        HtmlText.from(item.getVersion_desc()).into(tvContent);
        if(item.getIs_force() == 1){
            imgClose.setVisibility(View.GONE);
        }else {
            imgClose.setVisibility(View.VISIBLE);
        }

        dialog.setCancelable(item.getIs_force() != 1);//是否可以手动取消

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvUpgradeNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadApk(context, item.getDownload_url(), item.getVersion_num());
                // In forced mode the dialog stays open after the download starts, and with no
                // close icon and no cancel it cannot be left.
                if (item.getIs_force() != 1) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 下载app的apk
     * @param url 下载地址
     * @param versionNum 版本号
     */
    public static void downloadApk(Context context, String url, String versionNum) {
        if (!TextUtils.isEmpty(url)) {
            try {
                Uri uri = Uri.parse(url);
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setVisibleInDownloadsUi(true);
                // The version is appended directly to the app name, with no separator.
                request.setTitle(context.getResources().getString(R.string.app_name) + versionNum);
                //sd卡是否可用的状态
                String state = Environment.getExternalStorageState();
                if (state.equals(Environment.MEDIA_MOUNTED)) {
                    //设置下载文件保存的路径和文件名
                    downloadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "mojiety" + versionNum;
                    File file = new File(downloadPath);
                    if(file.exists()){
                        file.delete();
                    }
                    request.setDestinationUri(Uri.fromFile(new File(downloadPath)));
                    // Updated only when enqueue succeeds; without mounted storage the id and path
                    // of a previous download remain.
                    downloadId = downloadManager.enqueue(request);
                } else {
                    LogUtils.log("appDownload", "没有SD卡");
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs whether or not enqueue succeeded, registering a new AppUpdateReceiver for
                // download-complete broadcasts on each call with a non-empty url.
                context.registerReceiver(new AppUpdateReceiver(), new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            }
        }
    }
}
