package com.drasalia.utils.permisson;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 运行时权限申请：已全部授权时直接回调 onGranted，否则向系统申请未授权的权限。
 * 系统的申请结果由一个无界面的 Fragment 收下，再交给同一个 listener。
 */
public class PermissionRequester {
    private final Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public void requestPermissions(String[] permissions, PermissionListener listener) {
        List<String> denied = notGranted(activity, Arrays.asList(permissions));
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            AnswerFragment answer = new AnswerFragment();
            answer.asked = denied;
            answer.listener = listener;
            activity.getFragmentManager().beginTransaction().add(answer, null).commit();
            activity.getFragmentManager().executePendingTransactions();
            answer.requestPermissions(denied.toArray(new String[0]), 1);
        }
    }

    private static List<String> notGranted(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * Receives the system's answer and tells the listener: onGranted when all asked are now granted, else
     * onNeverAskAgain when a refused one may no longer be asked, else onDenied with the refused ones.
     */
    public static class AnswerFragment extends Fragment {
        private List<String> asked;
        private PermissionListener listener;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // Re-created by the system after the process was gone, there is no one to tell.
            if (listener == null) {
                return;
            }
            List<String> refused = notGranted(getActivity(), asked);
            boolean neverAskAgain = false;
            for (String permission : refused) {
                neverAskAgain |= !shouldShowRequestPermissionRationale(permission);
            }
            if (refused.isEmpty()) {
                listener.onGranted();
            } else if (neverAskAgain) {
                listener.onNeverAskAgain(asked);
            } else {
                listener.onDenied(refused);
            }
        }
    }
}
