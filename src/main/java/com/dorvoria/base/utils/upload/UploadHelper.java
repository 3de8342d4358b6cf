/*
 * Gives an activity a facade over a single UploadFragment stored under the tag "UPLOAD_UTIL",
 * forwarding picking, capture, callback setup and upload to it.
 */
package com.dorvoria.base.utils.upload;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public class UploadHelper {
    
    private UploadFragment fragment;
    public UploadHelper(FragmentActivity fragmentActivity){
        fragment = attachFragment(fragmentActivity);
    }
    
    private UploadFragment attachFragment(FragmentActivity fragmentActivity){
        // Reusing the tagged fragment means a recreated activity talks to the same retained
        // instance that receives the pending results.
        fragment = (UploadFragment)fragmentActivity.getSupportFragmentManager().findFragmentByTag("UPLOAD_UTIL");
        boolean isNewInstance = fragment == null;
        if(isNewInstance){
            fragment = new UploadFragment();
            FragmentManager fm = fragmentActivity.getSupportFragmentManager();
            fm.beginTransaction().add(fragment, "UPLOAD_UTIL").commitAllowingStateLoss();
            // Runs the add immediately, so the fragment is attached and has a context before any
            // forwarded call uses it; commitAllowingStateLoss also permits adding after state is
            // saved.
            fm.executePendingTransactions();
        }
        return fragment;
    }
    
    public void pickImage() {
        fragment.pickImage();
    }
    public void setCallback(UploadCallback callback) {
        fragment.setCallback(callback);
    }
    public void uploadFile(String token, String prefix, String key) {
        fragment.uploadFile(token, prefix, key);
    }
    
    public void takePhoto() {
        fragment.takePhoto();
    }
    
    
}
