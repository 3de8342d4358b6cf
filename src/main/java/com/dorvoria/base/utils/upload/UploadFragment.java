/*
 * Runs an image flow from a view-less fragment that is kept across configuration changes.
 * takePhoto (request 22) or pickImage (request 99) starts an external app, and onActivityResult
 * hands the captured temp file or the picked URI to cropImage (request 77). A returned crop result
 * fires onCropped. The crop is written to one fixed temp file, which uploadFile later sends to the
 * storage SDK. The caller therefore uploads after onCropped, and each new capture or crop
 * overwrites the previous image.
 */
package com.dorvoria.base.utils.upload;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;


import com.drasalia.utils.ToastUtils;
import com.dorvoria.live.R;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;

import org.json.JSONObject;

public class UploadFragment extends Fragment {
    
    /**
     * One file name is shared by the capture, the crop output and the upload; getTempFile rebuilds
     * the same path on every call.
     */
    private String tempFileName = "saveTemp.png";
    
    private UploadCallback callback;
    
    private Uri toContentUri(File file){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileProvider", file);
        } else {
            return Uri.fromFile(file);
        }
    }
    
    
    
    private File getTempFile(){
        File pictureDir;
        // From Android Q the app-specific pictures directory is used, and earlier releases use the
        // external storage root. A null directory falls back to the internal cache directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            pictureDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else {
            pictureDir = Environment.getExternalStorageDirectory();
        }
        if (pictureDir == null){
            pictureDir = getContext().getCacheDir();
        }
        return new File(pictureDir.getAbsolutePath() + File.separator + tempFileName);
    }
    
    
    public void cropImage(Uri uri){
        try{
            Intent intent = new Intent("com.android.camera.action.CROP");
    
            intent.setDataAndType(uri, "image/*");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.putExtra("crop", "true");
            // Requests a square crop scaled to 200x200 pixels.
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 200);
            intent.putExtra("outputY", 200);
            intent.putExtra("return-data", true);
            // The crop app writes the temp file through this app's provider, with a write grant.
            Uri output = toContentUri(getTempFile());
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
            // Every activity that can handle the crop intent gets the write grant, since any of
            // them may be the one that runs.
            for (ResolveInfo crop : getContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                getContext().grantUriPermission(crop.activityInfo.packageName, output, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            startActivityForResult(intent, 77);
        }catch (ActivityNotFoundException e) {
            // A device with no crop activity gets a toast and no callback.
            ToastUtils.showToast(R.string.no_upload_device);
        }
    }
    
    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }
    
    public void uploadFile(final String token, final String prefix, final String key){
    
        // The system property qiniu.upload_host (host:port, http) replaces the SDK's own upload hosts.
        String uploadHost = System.getProperty("qiniu.upload_host");
        UploadManager uploadManager = uploadHost == null ? new UploadManager()
                : new UploadManager(new Configuration.Builder().zone(new FixedZone(new String[]{uploadHost})).useHttps(false).build());
        // Uploads the temp file under the given key with the caller's token and no extra upload
        // options. On success, the URL passed on is the prefix plus the key the SDK reports; for
        // example, "img/" and "a.png" give "img/a.png".
        uploadManager.put(getTempFile(), key, token, new UpCompletionHandler() {
            @Override
            public void complete(String uploadedKey, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    if (callback != null) {
                        // Success is reported on whatever thread invokes complete, unlike the
                        // failure path below, which posts to the main thread.
                        callback.onUploadSuccess(prefix+uploadedKey);
                    }
                } else {
                    if (callback != null) {
                        // A network failure arrives on the SDK's OkHttp thread: report it on the main thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onUploadFailed();
                            }
                        });
                    }
                }
            }
        }, null);
    }
    
    
    //相册
    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 99);
    }
    
    //相机
    public void takePhoto(){
        Intent intent = new Intent();
        Uri uri = toContentUri(getTempFile());
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT, the camera writes the photo into the temp file instead of returning
        // it in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivityForResult(intent, 22);
    }
    
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 22) {
            //拍照
            if (resultCode == Activity.RESULT_CANCELED) {
                // A cancelled capture or pick shows a toast and returns early, skipping the
                // superclass call; no callback fires.
                ToastUtils.showToast(R.string.no_take_photo);
                return;
            } else if (toContentUri(getTempFile()) != null) {
                // The captured file becomes the crop input, and the crop then writes back into the
                // same temp file.
                cropImage(toContentUri(getTempFile()));
            }
            
        } else if (requestCode == 77) {
            // Any non-null result intent counts as a finished crop, whatever the result code.
            if (data != null && callback != null) {
                callback.onCropped();
            }
        } else if (requestCode == 99) {
            if (resultCode == Activity.RESULT_CANCELED) {
                ToastUtils.showToast (R.string.no_pick_photo);
                return;
            } else if (data != null && data.getData() != null) {
                cropImage(data.getData());
            }
        }
        
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it its callback, when the activity is recreated, which
        // lets UploadHelper find it again by tag.
        setRetainInstance(true);
    }
    
}
