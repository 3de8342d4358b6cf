/*
 * Callback for a runtime permission request: all granted, the refused ones, or every asked one
 * when asking again is blocked.
 */
package com.drasalia.utils.permisson;

import java.util.List;

/**
 * 运行时权限申请的结果
 */
public interface PermissionListener {
    void onGranted();

    void onDenied(List<String> deniedPermissions);

    void onNeverAskAgain(List<String> allPermissions);
}
