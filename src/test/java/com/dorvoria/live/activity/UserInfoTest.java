/*
 * Drives UserInfoEditActivity through avatar and nickname changes against the test backend, and
 * checks the TitleBar and CustomDialog widgets these screens use. For the avatar the test taps the
 * header row and picks camera or gallery in a popup, then hands back the result, which makes the
 * app start a crop intent that writes to a temp file behind the app's FileProvider. The test
 * writes a real PNG into that file and delivers the crop result, after which the app uploads the
 * file and saves the new url, and uploadResult waits on the upload dialog for its final text.
 * setUp and tearDown clear the FileProvider cache and restart the backend, and setUp also resets
 * the session, so every test starts from the same state.
 */
package com.dorvoria.live.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.UserCenterInfoRequest;
import com.dorvoria.base.utils.CustomDialog;
import com.dorvoria.live.R;
import com.drasalia.utils.SpUtils;
import com.telralor.customviews.TitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import api.ApiServiceProvider;
import app.network.UserSession;
import backend.BackendServer;
import host.Backend;
import host.Screens;

/** Changing the avatar (UserInfoEditActivity, UploadHelper, UploadFragment) and the nickname. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
    /**
     * Backend from Backend.start; the avatar url is matched against its baseUrl.
     */
    private BackendServer backend;
    /**
     * Kept so the nickname test can pause and resume the same activity instance.
     */
    private ActivityController<UserInfoEditActivity> controller;
    private UserInfoEditActivity info;

    /** FileProvider keeps its roots in a static map; Robolectric gives every test a new files dir. */
    private static void forgetFileProviderRoots() throws Exception {
        // The private static cache is reached by name through reflection; once it is cleared,
        // getUriForFile resolves roots against the current test's directory.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Before
    public void setUp() throws Exception {
        forgetFileProviderRoots();
        backend = Backend.start();
        AccountTests.resetSession();
        // Storage and camera are granted up front so the popup buttons start their intents
        // directly; grantedStorageOpensTheGallery revokes storage again to take the permission
        // path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() throws Exception {
        Screens.closeAll();
        Backend.start();
        // nor do this test's roots reach the tests that follow
        forgetFileProviderRoots();
    }

    private void open(String mobile) throws Exception {
        Screens.login(mobile);
        // The nickname comes from the number: substring(7) of 13914020006 is 0006, giving the name
        // the nickname test expects on screen.
        UserSession.getInstance().setNickName("球迷" + mobile.substring(7));
        // setup runs create, start, postCreate, resume and visible, so the screen is shown and its
        // click handlers are in place.
        controller = Robolectric.buildActivity(UserInfoEditActivity.class, new Intent()).setup();
        info = controller.get();
    }

    /** Taps the avatar row, then camera or gallery in the bottom popup; returns the intent it started. */
    private Intent choose(int button) {
        info.findViewById(R.id.ll_user_header).performClick();
        // The latest popup the application showed is taken as the avatar chooser.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(button).performClick();
        // Choosing an option must dismiss the popup before its intent is returned.
        assertFalse(popup.isShowing());
        // getNextStartedActivity consumes the intent, so a later call sees only what is started
        // afterwards.
        return shadowOf(info).getNextStartedActivity();
    }

    /** Picks an image from the gallery and crops it: the crop app writes a real PNG to the temp path. */
    private byte[] pickAndCrop() throws Exception {
        Intent pick = choose(R.id.tv_gallery);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery's answer carries the picked image's content URI, which the crop intent must
        // pass on as its data.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(Uri.parse("content://media/external/images/media/7"), crop.getData());
        // outputX of 200 matches the 200 by 200 bitmap the test writes below.
        assertEquals(200, crop.getIntExtra("outputX", 0));
        // the app's own temp file, which the crop app can write only through the app's provider
        File temp = new File(info.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "saveTemp.png");
        assertEquals(FileProvider.getUriForFile(info, "com.dorvoria.live.fileProvider", temp), crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // A solid-colour image compressed as PNG at quality 100 gives real file bytes that the
        // uploaded copy can be compared with.
        Bitmap image = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.rgb(30, 140, 90));
        try (FileOutputStream out = new FileOutputStream(temp)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivering the crop result is what starts the upload; the returned bytes are read back
        // after the result was delivered.
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
        return Files.readAllBytes(temp.toPath());
    }

    /** The upload dialog once it shows a result: its text. */
    private static String uploadResult() throws Exception {
        // The dialog is captured before waiting, since any later dialog would become the latest
        // one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.tv_text);
        // The icon appearing marks the result state; the wait then goes on until the dialog
        // dismisses itself, and its final text is returned.
        assertTrue(Screens.waitUntil(() -> dialog.findViewById(R.id.iv_icon).getVisibility() == View.VISIBLE));
        assertTrue(Screens.waitUntil(() -> !dialog.isShowing()));
        return text.getText().toString();
    }

    @Test
    public void pickedAndCroppedImageIsUploadedAndBecomesTheAvatar() throws Exception {
        open("13914020001");
        byte[] png = pickAndCrop();
        assertEquals(info.getString(R.string.upload_success), uploadResult());

        String url = UserSession.getInstance().getHeaderUrl();
        // The url must be the backend's base followed by files/icon_ and fourteen digits; the dots
        // of the base are escaped so they match only literal dots.
        assertTrue(url, url.matches(backend.baseUrl().replace(".", "\\.") + "files/icon_\\d{14}"));
        // The same url is stored in preferences as well as in the session.
        assertEquals(url, SpUtils.getPreference("headerUrl", ""));
        // Downloading from that url and comparing bytes proves the server holds exactly the
        // cropped PNG.
        try (InputStream in = new URL(url).openStream(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buf = new byte[8192];
            // read returns -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            assertArrayEquals(png, out.toByteArray());
        }

        // a second change in the same visit: the dialog shows the upload going on, not the last result
        pickAndCrop();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checked right after the second crop, before the upload finishes, so the dialog must show
        // the spinner and the uploading text again.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.loading_view_2).getVisibility());
        assertEquals(info.getString(R.string.uploading), ((TextView) dialog.findViewById(R.id.tv_text)).getText().toString());
        assertEquals(info.getString(R.string.upload_success), uploadResult());
    }

    /** A new user grants storage when asked: the gallery opens and the popup closes without a second tap. */
    @Test
    public void grantedStorageOpensTheGallery() throws Exception {
        open("13914020008");
        // Storage is revoked after the screen opened, so only the gallery tap meets the permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        info.findViewById(R.id.ll_user_header).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_gallery).performClick();
        // While the permission answer is pending the popup stays open.
        assertTrue(popup.isShowing());
        Intent ask = shadowOf(info).getNextStartedActivity();
        // The permission request is recorded as a started intent whose extra lists the requested
        // names; both storage permissions are expected.
        String[] asked = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(2, asked.length);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // The answer grants both permissions, listed in the same order as asked.
        shadowOf(info).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED}));
        assertFalse(popup.isShowing());
        assertEquals(Intent.ACTION_PICK, shadowOf(info).getNextStartedActivity().getAction());
    }

    @Test
    public void cameraPhotoIsCroppedFromTheSharedTempFile() throws Exception {
        open("13914020002");
        Intent camera = choose(R.id.tv_camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera is told to write into a URI of the app's provider, and the same URI later
        // becomes the crop input.
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.dorvoria.live.fileProvider", shot.getAuthority());
        // The camera result carries no data intent, so the app must crop from the file it named in
        // EXTRA_OUTPUT.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(shot, crop.getData());
    }

    @Test
    public void cancelledPickerAndCameraAreToasted() throws Exception {
        open("13914020003");
        // Each cancel shows its own toast and starts no crop, which the final null check confirms
        // for both.
        shadowOf(info).receiveResult(choose(R.id.tv_gallery), Activity.RESULT_CANCELED, null);
        assertEquals(info.getString(R.string.no_pick_photo), ShadowToast.getTextOfLatestToast());
        shadowOf(info).receiveResult(choose(R.id.tv_camera), Activity.RESULT_CANCELED, null);
        assertEquals(info.getString(R.string.no_take_photo), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void refusedTokenShowsTheFailedState() throws Exception {
        open("13914020004");
        // A token the backend refuses is set before the upload starts.
        UserSession.getInstance().setToken("expired-token");
        pickAndCrop();
        assertEquals(info.getString(R.string.upload_failed), uploadResult());
        // The backend's login-required text reaches a toast, and the avatar url stays empty.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", UserSession.getInstance().getHeaderUrl());
    }

    @Test
    public void unreachableUploadHostShowsTheFailedState() throws Exception {
        open("13914020005");
        // Pointing the upload-host system property at port 1 of localhost makes the file upload
        // unreachable.
        System.setProperty("qiniu.upload_host", "127.0.0.1:1");
        pickAndCrop();
        assertEquals(info.getString(R.string.upload_failed), uploadResult());
        assertEquals("", UserSession.getInstance().getHeaderUrl());
    }

    @Test
    public void refusedSaveShowsTheFailedState() throws Exception {
        open("13914020007");
        pickAndCrop();
        // the token was asked for; the login runs out before the new url is saved
        UserSession.getInstance().setToken("expired-token");
        assertEquals(info.getString(R.string.upload_failed), uploadResult());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", UserSession.getInstance().getHeaderUrl());
    }

    /** The title bar of these screens, made without texts or background: texts set later show on refresh. */
    @Test
    public void titleBarWithoutAttributesShowsTextsSetLater() {
        // Built from an empty attribute set, so no texts are set and the left text starts hidden.
        TitleBar bar = new TitleBar(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        assertEquals(View.GONE, bar.getLeftTextView().getVisibility());
        // The setters chain and return the bar; after refresh both sides show and the right one
        // holds the text set here.
        bar.setLeftTvText("取消").setRightTvText("保存").refresh();
        assertEquals(View.VISIBLE, bar.getLeftTextView().getVisibility());
        assertEquals(View.VISIBLE, bar.getRightTextView().getVisibility());
        assertEquals("保存", bar.getRightTextView().getText().toString());
    }

    /** The dialog of these screens: built without setSize it wraps its content; its builder makes a second one. */
    @Test
    public void dialogWithoutSizeWrapsAndItsBuilderMakesASecondOne() {
        // A bare Activity is launched only to host the dialog.
        CustomDialog.Builder builder = new CustomDialog.Builder(Screens.launch(Activity.class, new Intent()), R.layout.dialog_name_empty);
        CustomDialog first = builder.create();
        first.show();
        // The parent of the confirm button is the dialog's content view; with no setSize its width
        // stays WRAP_CONTENT.
        View content = (View) builder.getView(R.id.tv_confirm).getParent();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, content.getLayoutParams().width);
        first.dismiss();
        CustomDialog second = builder.create();
        second.show();
        // assertSame proves the second dialog shows the builder's existing view rather than a
        // newly inflated one.
        assertSame(content, second.findViewById(R.id.tv_confirm).getParent());
        second.dismiss();
    }

    @Test
    public void nicknameIsCheckedSavedAndShownOnReturn() throws Exception {
        open("13914020006");
        // Set by open from the number's last four digits.
        assertEquals("球迷0006", ((TextView) info.findViewById(R.id.tv_user_name)).getText().toString());
        info.findViewById(R.id.ll_nick_name).performClick();
        Activity edit = Screens.follow(info);
        assertTrue(edit instanceof UserNickNameEditActivity);
        EditText field = edit.findViewById(R.id.et_nick_name);
        assertEquals("球迷0006", field.getText().toString());
        View save = edit.findViewById(R.id.tv_right);

        // iv_delete clears the field; saving an empty name shows a dialog rather than a toast, and
        // its confirm only dismisses it.
        edit.findViewById(R.id.iv_delete).performClick();
        save.performClick();
        Dialog empty = ShadowDialog.getLatestDialog();
        assertTrue(empty.isShowing());
        empty.findViewById(R.id.tv_confirm).performClick();
        assertFalse(empty.isShowing());

        // A space, a full-width stop and a percent sign are each refused; resetting toasts first
        // makes every assertion see the toast of its own save, and the bad name is the failure
        // message.
        for (String bad : new String[]{"a b", "名字。", "x%y"}) {
            ShadowToast.reset();
            field.setText(bad);
            save.performClick();
            assertEquals(bad, edit.getString(R.string.name_illegality), ShadowToast.getTextOfLatestToast());
        }
        assertFalse(edit.isFinishing());

        // A name mixing CJK characters, Latin letters, a digit and an underscore passes the check.
        field.setText("绿茵_Fan2");
        save.performClick();
        assertTrue(Screens.waitUntil(edit::isFinishing));
        assertEquals(edit.getString(R.string.name_edit_success), ShadowToast.getTextOfLatestToast());
        assertEquals("绿茵_Fan2", SpUtils.getPreference("nickName", ""));
        // The name is read back from the backend's user-centre info, proving the save reached the
        // server and not only local preferences.
        BaseRequest request = new UserCenterInfoRequest();
        assertEquals("绿茵_Fan2", ApiServiceProvider.createApiService().getUserCenterInfo(request.getSign(), request.getRequestMap())
                .blockingFirst().getResp().get(0).getUser_info().getNick_name());
        // Pausing and resuming the info screen makes it show the saved name.
        controller.pause().resume();
        assertEquals("绿茵_Fan2", ((TextView) info.findViewById(R.id.tv_user_name)).getText().toString());
    }
}
