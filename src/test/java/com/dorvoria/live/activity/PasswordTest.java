/*
 * Drives the password screens end to end under Robolectric against the test backend that
 * AccountTests provides. Each test launches a real activity, types into its fields and clicks its
 * buttons, then checks toasts, the UserSession singleton and the next started intent. Most tests
 * end by asking the backend whether a password login succeeds. Network work is awaited with
 * Screens.waitUntil, while settings rows go through tap so that the main looper runs. Each test
 * uses its own phone number so accounts created at the backend do not collide, and the dialog and
 * toast helpers read Robolectric's latest-shown records, so they must be called right after the
 * action that shows them.
 */
package com.dorvoria.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvoria.live.R;
import com.drasalia.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.network.UserSession;
import host.Screens;

/** Set a password, reset it by SMS, log out (PwdSetting/PwdReset/PwdRecovery, SettingActivity). */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends AccountTests {
    /**
     * Launch tag passed as the "tag" extra. The tests expect the screen after the password step to
     * be MyMatchActivity with its "tab" extra "1", which is the query value in this string.
     */
    private static final String TAG = "mojiety://my_match?tab=1#1";

    /**
     * Replaces the whole text of the EditText with the given id; the cast fails with
     * ClassCastException if the id names another kind of view.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String toast() {
        // Text of the most recent toast, or null if none was shown. An earlier toast stays here
        // until a newer one replaces it, so a check after an action that shows nothing would still
        // see the old text.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in at the backend and fills the session as a login does. */
    private static void loggedIn(String mobile, boolean hasPassword) throws Exception {
        Screens.login(mobile);
        // The session is filled by hand because the login screen is skipped. hasPassword decides
        // what the settings row shows and whether the reset screen asks for a code, as the
        // settings tests check.
        UserSession.getInstance().setPhoneNumber(mobile);
        UserSession.getInstance().setHasPassword(hasPassword);
    }

    /** Taps a settings row (a debounced ButterKnife click) and lets the looper run. */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs everything queued on the main looper, so work the click posted there has
        // happened before the caller looks for a dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog keeps the last dialog even after it closes, so this check fails the test
        // instead of returning one that is already dismissed.
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void newUserSetsAPasswordAfterTheFirstLoginAndGoesOnToTheTag() throws Exception {
        // First login of a number the backend has not seen; after it the login screen goes to
        // PwdSettingActivity instead of the tag's screen.
        String mobile = "13913020001";
        LoginActivity login = Screens.launch(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("tag", TAG));
        type(login, R.id.et_ph_number, mobile);
        login.findViewById(R.id.tv_code).performClick();
        // The SMS code is read from the backend's record, so the wait ends only once the send
        // request has reached the server.
        assertTrue(Screens.waitUntil(() -> backend.smsCode(mobile) != null));
        type(login, R.id.et_code, backend.smsCode(mobile));
        login.findViewById(R.id.tv_login).performClick();
        // isFinishing turning true marks that the login answer arrived; only then is the screen
        // that login started looked up.
        assertTrue(Screens.waitUntil(login::isFinishing));
        Activity setting = Screens.follow(login);
        assertTrue(setting instanceof PwdSettingActivity);

        // A five-character password is refused on the spot: the error toast is checked right after
        // the click, without waiting, and the screen stays open.
        type(setting, R.id.et_pwd, "short");
        setting.findViewById(R.id.tv_confirm).performClick();
        assertEquals(setting.getString(R.string.pwd_error), toast());
        assertFalse(setting.isFinishing());

        // Seven characters with letters and digits pass; the screen finishes, the session records
        // a password and the tag's screen is started with tab "1".
        type(setting, R.id.et_pwd, "first88");
        setting.findViewById(R.id.tv_confirm).performClick();
        assertTrue(Screens.waitUntil(setting::isFinishing));
        assertEquals(setting.getString(R.string.pwd_success), toast());
        assertTrue(UserSession.getInstance().isHasPassword());
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(MyMatchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("tab"));
        // passwordLogin gives 0 for a successful login here, so this proves the backend stored the
        // new password.
        assertEquals(0, AccountTests.passwordLogin(mobile, "first88"));
    }

    @Test
    public void skippingThePasswordStillGoesOnToTheTag() throws Exception {
        String mobile = "13913020002";
        // Launched as a login would launch it, with the tag and is_new, so no backend step is
        // needed before backing out.
        loggedIn(mobile, false);
        PwdSettingActivity setting = Screens.launch(PwdSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PwdSettingActivity.class).putExtra("tag", TAG).putExtra("is_new", true));
        // Backing out skips the password: the screen still finishes and goes to the tag's screen,
        // and no password exists for this number at the backend.
        setting.onBackPressed();

        assertTrue(setting.isFinishing());
        assertEquals(MyMatchActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertNotEquals(0, AccountTests.passwordLogin(mobile, "first88"));
    }

    @Test
    public void settingsSetsAPasswordWithoutCodeWhenTheUserHasNone() throws Exception {
        String mobile = "13913020003";
        loggedIn(mobile, false);
        SettingActivity settings = Screens.launch(SettingActivity.class, new Intent());
        // With hasPassword false the row offers to set a password rather than change one.
        assertEquals(settings.getString(R.string.setting_password), ((TextView) settings.findViewById(R.id.tv_pwd_set)).getText().toString());
        tap(settings, R.id.ll_pwd_setting);
        Dialog dialog = dialog();
        assertEquals(settings.getString(R.string.setting_password), ((TextView) dialog.findViewById(R.id.tv_tip)).getText().toString());
        // The dialog masks the middle four digits of the number: 13913020003 is shown as
        // 139****0003.
        assertEquals("需要给139****0003发送验证码", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        dialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(dialog.isShowing());
        Activity reset = Screens.follow(settings);
        assertTrue(reset instanceof PwdResetActivity);
        // No code section is shown because the user has no password yet, so only the new password
        // is typed.
        assertEquals(View.GONE, reset.findViewById(R.id.ll_code).getVisibility());

        type(reset, R.id.et_pwd, "second88");
        reset.findViewById(R.id.tv_confirm).performClick();
        assertTrue(Screens.waitUntil(reset::isFinishing));
        assertEquals(reset.getString(R.string.pwd_success), toast());
        assertTrue(UserSession.getInstance().isHasPassword());
        assertEquals(0, AccountTests.passwordLogin(mobile, "second88"));
    }

    @Test
    public void settingsResetsAnExistingPasswordByCode() throws Exception {
        String mobile = "13913020004";
        // The account starts with a known password so the old one can be shown to fail after the
        // reset.
        AccountTests.createAccount(mobile, "before88");
        loggedIn(mobile, true);
        SettingActivity settings = Screens.launch(SettingActivity.class, new Intent());
        assertEquals(settings.getString(R.string.change_password), ((TextView) settings.findViewById(R.id.tv_pwd_set)).getText().toString());
        tap(settings, R.id.ll_pwd_setting);
        dialog().findViewById(R.id.tv_ok).performClick();
        Activity reset = Screens.follow(settings);
        assertEquals(View.VISIBLE, reset.findViewById(R.id.ll_code).getVisibility());
        // The masked number appears among the texts of the reset screen's view tree.
        assertTrue(Screens.texts(reset.getWindow().getDecorView()).contains("139****0004"));

        reset.findViewById(R.id.tv_code).performClick();
        assertTrue(Screens.waitUntil(() -> toast() != null && toast().startsWith("验证码已发送至139****0004")));
        // After a send succeeds the code button is disabled.
        assertFalse(reset.findViewById(R.id.tv_code).isEnabled());
        type(reset, R.id.et_pwd, "after888");
        reset.findViewById(R.id.tv_confirm).performClick();
        // Confirm with an empty code field is refused at once with the captcha error.
        assertEquals(reset.getString(R.string.captcha_error), toast());
        type(reset, R.id.et_code, backend.smsCode(mobile));
        reset.findViewById(R.id.tv_confirm).performClick();
        assertTrue(Screens.waitUntil(reset::isFinishing));
        assertEquals(0, AccountTests.passwordLogin(mobile, "after888"));
        // The old password no longer works after the reset.
        assertNotEquals(0, AccountTests.passwordLogin(mobile, "before88"));
    }

    @Test
    public void forgottenPasswordIsResetByCodeFromTheLoginScreen() throws Exception {
        String mobile = "13913020005";
        AccountTests.createAccount(mobile, "lost8888");
        LoginActivity login = Screens.launch(LoginActivity.class, new Intent());
        login.findViewById(R.id.tv_pwd_lost).performClick();
        Activity recovery = Screens.follow(login);
        assertTrue(recovery instanceof PwdRecoveryActivity);

        // Ten digits, one short of the eleven-digit numbers used here, fail the phone check and
        // leave the code button enabled for another try.
        type(recovery, R.id.et_ph_number, "1391302000");
        recovery.findViewById(R.id.tv_code).performClick();
        assertEquals(recovery.getString(R.string.phone_error), toast());
        assertTrue(recovery.findViewById(R.id.tv_code).isEnabled());
        type(recovery, R.id.et_ph_number, mobile);
        recovery.findViewById(R.id.tv_code).performClick();
        assertTrue(Screens.waitUntil(() -> backend.smsCode(mobile) != null));
        String code = backend.smsCode(mobile);

        // Local checks come first and in order: a two-digit code fails the code check, then the
        // right code with a five-character password fails the password check; both toasts appear
        // without waiting.
        type(recovery, R.id.et_code, "12");
        type(recovery, R.id.et_pwd, "found888");
        recovery.findViewById(R.id.tv_confirm).performClick();
        assertEquals(recovery.getString(R.string.captcha_error), toast());
        type(recovery, R.id.et_code, code);
        type(recovery, R.id.et_pwd, "found");
        recovery.findViewById(R.id.tv_confirm).performClick();
        assertEquals(recovery.getString(R.string.pwd_error), toast());
        // A well-formed code that differs from the sent one: 1111 if the sent code is 0000,
        // otherwise 0000. Only the backend can reject it, so the test waits for the server's error
        // text and the screen stays open.
        type(recovery, R.id.et_code, code.equals("0000") ? "1111" : "0000");
        type(recovery, R.id.et_pwd, "found888");
        recovery.findViewById(R.id.tv_confirm).performClick();
        assertTrue(Screens.waitUntil(() -> "验证码错误或已过期".equals(toast())));
        assertFalse(recovery.isFinishing());

        type(recovery, R.id.et_code, code);
        recovery.findViewById(R.id.tv_confirm).performClick();
        assertTrue(Screens.waitUntil(recovery::isFinishing));
        assertEquals(recovery.getString(R.string.pwd_success), toast());
        assertEquals(0, AccountTests.passwordLogin(mobile, "found888"));
    }

    @Test
    public void logoutAfterConfirmClearsTheSessionButKeepsTheUid() throws Exception {
        String mobile = "13913020006";
        loggedIn(mobile, false);
        // A uid and a nickname are set so the test can see which session fields logout clears and
        // which it keeps.
        UserSession.getInstance().setUid("20999");
        UserSession.getInstance().setNickName("球迷0006");
        SettingActivity settings = Screens.launch(SettingActivity.class, new Intent());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_exit).getVisibility());

        tap(settings, R.id.tv_exit);
        // Cancel leaves the session logged in and the screen open.
        dialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertFalse(settings.isFinishing());

        tap(settings, R.id.tv_exit);
        dialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(settings.isFinishing());
        assertFalse(UserSession.getInstance().isLoggedIn());
        // Each key is read with "x" as the default, so getting an empty string shows the value was
        // overwritten with empty rather than removed.
        assertEquals("", SpUtils.getPreference("token", "x"));
        assertEquals("", SpUtils.getPreference("nickName", "x"));
        assertEquals("", SpUtils.getPreference("headerUrl", "x"));
        assertEquals("", SpUtils.getPreference("phoneNumber", "x"));
        assertEquals("20999", UserSession.getInstance().getUid());
        // loginStateEvents comes from AccountTests; exactly one login-state event is expected for
        // the single confirmed logout.
        assertEquals(1, loginStateEvents);

        SettingActivity again = Screens.launch(SettingActivity.class, new Intent());
        // A fresh settings screen after logout hides both the exit button and the password row.
        assertEquals(View.GONE, again.findViewById(R.id.tv_exit).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.ll_pwd_setting).getVisibility());
    }
}
