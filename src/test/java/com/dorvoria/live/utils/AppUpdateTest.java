/*
 * Robolectric tests of the app update flow. SettingActivity's automatic check only shows a text
 * notice, while tapping the update row opens a closable dialog. MainActivity's alert, fed by a
 * backend copy whose data sets is_force and if_alert, opens a dialog that cannot be closed or
 * dismissed. Both paths start a DownloadManager request whose id is read from
 * AppUpdateHelper.downloadId, and only that id's completion broadcast opens the package installer.
 * When the installed version code is 121, the automatic check stays silent and an explicit check
 * only toasts.
 */
package com.dorvoria.live.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.dorvoria.live.R;
import com.dorvoria.live.activity.MainActivity;
import com.dorvoria.live.activity.SettingActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.network.UserSession;
import backend.BackendServer;
import host.Backend;
import host.Screens;

/** The update check from settings and the home alert, the download and the install. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    /**
     * The shared backend; its base URL is the expected download host in the settings test.
     */
    private BackendServer backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        UserSession.getInstance().setToken("");
        app = RuntimeEnvironment.getApplication();
        // Reports external storage as mounted, matching the external-storage destination asserted
        // for the download.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static Dialog dialog() throws InterruptedException {
        // Polls the looper for up to 10 s until the latest dialog exists and is showing; the test
        // fails otherwise.
        assertTrue(Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    private static ShadowDownloadManager.ShadowRequest download(Context context) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The request is looked up by the static id AppUpdateHelper keeps from its last enqueue,
        // so it reflects only the most recent download.
        return shadowOf(shadowOf(manager).getRequest(AppUpdateHelper.downloadId));
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void settingsOffersTheUpdateDownloadsItAndOpensThePackage() throws Exception {
        SettingActivity setting = Screens.launch(SettingActivity.class, new Intent());
        TextView notify = setting.findViewById(R.id.tv_update_notify);
        // the automatic check only shows the notice
        assertTrue(Screens.waitUntil(() -> "发现新版本 1.2.1".equals(notify.getText().toString())));
        assertNull(ShadowDialog.getLatestDialog());

        // An explicit check via the update row opens the dialog; because the data is not forced,
        // the close icon stays visible.
        setting.findViewById(R.id.ll_update).performClick();
        Dialog dialog = dialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.img_close).getVisibility());
        assertTrue(Screens.texts(dialog.findViewById(R.id.tv_content)).contains("直播间体验优化"));
        dialog.findViewById(R.id.tv_upgrade_now).performClick();
        // In the non-forced case, tapping upgrade dismisses the dialog; the forced test expects
        // the opposite.
        assertFalse(dialog.isShowing());

        ShadowDownloadManager.ShadowRequest request = download(setting);
        assertEquals(backend.baseUrl() + "download/dorvoria-1.2.1.apk", request.getUri().toString());
        // The destination is the external storage root plus "/mojiety" and the version name,
        // giving ".../mojiety1.2.1".
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath() + "/mojiety1.2.1", request.getDestination().getPath());
        assertEquals("足球直播1.2.1", request.getTitle().toString());

        // another download finishing is not ours; ours opens the package installer
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, AppUpdateHelper.downloadId + 100));
        Screens.run(100);
        assertNull(shadowOf(app).getNextStartedActivity());
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, AppUpdateHelper.downloadId));
        Intent install = Screens.started(app);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets a FileProvider content URI under the "external" path, not a raw file
        // path.
        assertEquals("content://com.dorvoria.live.fileProvider/external/mojiety1.2.1", install.getDataString());
    }

    @Test
    public void homeAlertOffersAForcedUpdateThatCannotBeClosed() throws Exception {
        // Serves a copy of the data with is_force and if_alert switched from 0 to 1, and throws if
        // that text is missing. The app stays pointed at this server until Backend.start runs
        // again.
        BackendServer forced = Backend.startEdited("\"is_force\":0,\"if_alert\":0", "\"is_force\":1,\"if_alert\":1");
        try {
            Screens.launch(MainActivity.class, new Intent());
            Dialog dialog = dialog();
            assertEquals(View.GONE, dialog.findViewById(R.id.img_close).getVisibility());
            // Not cancelable, so back or an outside tap cannot close the forced dialog either.
            assertFalse(shadowOf(dialog).isCancelable());
            dialog.findViewById(R.id.tv_upgrade_now).performClick();
            // A forced dialog stays up after the tap, yet the download is still requested from the
            // edited server.
            assertTrue(dialog.isShowing());
            assertEquals(forced.baseUrl() + "download/dorvoria-1.2.1.apk", download(app).getUri().toString());
        } finally {
            forced.stop();
        }
    }

    @Test
    public void latestVersionIsToastedOnlyWhenAskedFor() throws Exception {
        // Sets the installed version code to 121; the assertions below expect the backend's 1.2.1
        // then to count as the latest version.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 121;
        SettingActivity setting = Screens.launch(SettingActivity.class, new Intent());
        // Gives the automatic check 1.5 s of real and looper time, and it must not toast.
        Screens.run(1500);
        assertEquals(0, ShadowToast.shownToastCount());
        setting.findViewById(R.id.ll_update).performClick();
        assertTrue(Screens.waitUntil(() -> ShadowToast.shownToastCount() == 1));
        assertEquals(setting.getString(R.string.latest_version), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
