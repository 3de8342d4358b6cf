/*
 * Receives UploadFragment's results: a finished crop, an uploaded URL, or a failure.
 */
package com.dorvoria.base.utils.upload;

public interface UploadCallback {
    void onUploadSuccess(String url);
    void onUploadFailed();
    void onCropped();
}
