/*
 * Drives LoginActivity under Robolectric against the backend field inherited from AccountTests.
 * Each test types into the screen's fields, taps its buttons, then waits on the backend, a toast
 * or the activity finishing. requestCode is the shared first step of every code login and returns
 * the SMS code the backend recorded for the number. Results are read from the UserSession
 * singleton, stored preferences, the inherited loginStateEvents counter and the next started
 * activity. Each test uses a different phone number, so backend state for one number never meets
 * another test's.
 */
package com.dorvoria.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvoria.live.R;
import com.drasalia.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.network.UserSession;
import host.Screens;

/** SMS code and login by code or password (LoginActivity). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountTests {
    /**
     * Route passed in the "tag" extra; the known-user test shows it leads to MyMatchActivity with
     * tab "0" once login succeeds.
     */
    private static final String TAG = "mojiety://my_match?tab=0#1";

    /**
     * Starts LoginActivity through Screens.launch with the route in the "tag" extra; with a null
     * tag a password login starts no further screen.
     */
    private static LoginActivity open(String tag) {
        return Screens.launch(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("tag", tag));
    }

    /** Types the phone, taps "get code" and waits for the backend's answer. */
    private String requestCode(LoginActivity login, String mobile) throws Exception {
        ((EditText) login.findViewById(R.id.et_ph_number)).setText(mobile);
        login.findViewById(R.id.tv_code).performClick();
        // Both conditions must hold: the backend has stored a code for this number and a toast has
        // appeared, so callers can assert on the toast straight after.
        assertTrue(Screens.waitUntil(() -> backend.smsCode(mobile) != null && ShadowToast.getTextOfLatestToast() != null));
        return backend.smsCode(mobile);
    }

    @Test
    public void codeButtonNeedsElevenDigitsCountsDownAndToastsTheAnswer() throws Exception {
        LoginActivity login = open(null);
        EditText phone = login.findViewById(R.id.et_ph_number);
        TextView code = login.findViewById(R.id.tv_code);
        // The button starts disabled with an empty phone, and ten digits still leave it off; only
        // the eleven-digit number below enables it.
        assertFalse(code.isEnabled());
        phone.setText("1391301000");
        assertFalse(code.isEnabled());

        requestCode(login, "13913010001");
        // The answer toast masks the middle four digits of the number: 13913010001 shows as
        // 139****0001.
        assertEquals("验证码已发送至139****0001，5分钟内有效", ShadowToast.getTextOfLatestToast());
        assertFalse(code.isEnabled());
        // During the countdown the button stays disabled and shows the seconds left; the pattern
        // accepts 50 to 69 followed by "s", allowing for ticks already run during the wait.
        assertTrue(code.getText().toString(), code.getText().toString().matches("[56]\\ds"));

        // Advancing the main looper sixty seconds runs the countdown out, after which the button
        // is enabled again with its original label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(code.isEnabled());
        assertEquals(login.getString(R.string.get_captcha), code.getText().toString());
    }

    @Test
    public void newUserCodeLoginStoresTheSessionAndGoesOnToSetAPassword() throws Exception {
        String mobile = "13913010002";
        LoginActivity login = open(TAG);
        EditText code = login.findViewById(R.id.et_code);
        View submit = login.findViewById(R.id.tv_login);
        String sms = requestCode(login, mobile);
        // Two digits keep the login button disabled; the real code enables it.
        code.setText("12");
        assertFalse(submit.isEnabled());
        code.setText(sms);
        assertTrue(submit.isEnabled());

        submit.performClick();
        // A successful login finishes the activity; session and preferences are checked only after
        // that.
        assertTrue(Screens.waitUntil(login::isFinishing));
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals(mobile, SpUtils.getPreference("phoneNumber", ""));
        // A new account's nickname ends with the phone's last four digits, here 0002.
        assertEquals("球迷0002", SpUtils.getPreference("nickName", ""));
        assertFalse(((String) SpUtils.getPreference("uid", "")).isEmpty());
        // Exactly one login-state event is counted for the successful login.
        assertEquals(1, loginStateEvents);
        Intent next = shadowOf(login).getNextStartedActivity();
        // A new user is sent on to PwdSettingActivity, which receives the original tag and
        // is_new=true.
        assertEquals(PwdSettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(TAG, next.getStringExtra("tag"));
        assertTrue(next.getBooleanExtra("is_new", false));
    }

    @Test
    public void knownUserCodeLoginGoesOnToTheTag() throws Exception {
        String mobile = "13913010003";
        // Logging the number in beforehand registers it with the backend, so this code login is
        // for a known user and skips password setup.
        backend.login(mobile);
        LoginActivity login = open(TAG);
        ((EditText) login.findViewById(R.id.et_code)).setText(requestCode(login, mobile));
        login.findViewById(R.id.tv_login).performClick();

        assertTrue(Screens.waitUntil(login::isFinishing));
        Intent next = shadowOf(login).getNextStartedActivity();
        // The tag's query parameter tab=0 arrives as the string extra "0" on MyMatchActivity.
        assertEquals(MyMatchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("tab"));
        // A code login stores login_mode false; the password test shows a password login stores
        // true.
        assertEquals(false, SpUtils.getPreference("login_mode", false));
    }

    @Test
    public void wrongCodeToastsTheBackendAndKeepsTheScreen() throws Exception {
        String mobile = "13913010004";
        LoginActivity login = open(null);
        String sms = requestCode(login, mobile);
        ((EditText) login.findViewById(R.id.et_code)).setText(sms.equals("0000") ? "1111" : "0000");
        login.findViewById(R.id.tv_login).performClick();

        assertTrue(Screens.waitUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast())));
        // A rejected code leaves the screen open, with no session and no login-state event.
        assertFalse(login.isFinishing());
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertEquals(0, loginStateEvents);
    }

    @Test
    public void passwordLoginChecksLengthToastsWrongPasswordAndRemembersTheMode() throws Exception {
        String mobile = "13913010005";
        AccountTests.createAccount(mobile, "secret77");
        LoginActivity login = open(null);
        // Switching to password mode hides the code row, shows the password row and retitles the
        // screen.
        login.findViewById(R.id.tv_change_pwd).performClick();
        assertEquals(View.GONE, login.findViewById(R.id.ll_code).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_pwd).getVisibility());
        assertEquals(login.getString(R.string.pwd_login), ((TextView) login.findViewById(R.id.tv_title)).getText().toString());
        EditText phone = login.findViewById(R.id.et_ph_number);
        EditText pwd = login.findViewById(R.id.et_pwd);
        View submit = login.findViewById(R.id.tv_login);
        phone.setText(mobile);
        pwd.setText("12345");
        // Five characters keep login disabled; seven ("wrong77") enable it together with an
        // eleven-digit phone.
        assertFalse(submit.isEnabled());
        // the eye shows the password as text the keyboard still types into, and hides it again
        login.findViewById(R.id.iv_pwd_visible).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.getInputType());
        login.findViewById(R.id.iv_pwd_visible).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pwd.getInputType());
        pwd.setText("wrong77");
        assertTrue(submit.isEnabled());
        // the phone watcher applies the same rule: a digit short, no login
        phone.setText(mobile.substring(0, 10));
        assertFalse(submit.isEnabled());
        phone.setText(mobile);
        assertTrue(submit.isEnabled());

        submit.performClick();
        assertTrue(Screens.waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // A wrong password keeps the screen open and logs nobody in.
        assertFalse(login.isFinishing());
        assertFalse(UserSession.getInstance().isLoggedIn());

        // The login succeeds even with spaces around the correct password.
        pwd.setText(" secret77 ");
        submit.performClick();
        assertTrue(Screens.waitUntil(login::isFinishing));
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertTrue(UserSession.getInstance().isHasPassword());
        assertEquals(1, loginStateEvents);
        assertEquals(true, SpUtils.getPreference("login_mode", false));
        // With no tag, a password login only finishes and starts no other screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void storedModeAndPhoneAreRestoredOnOpen() {
        // Preferences set before opening are read on create: password mode shows, and the saved
        // phone fills the field and enables the code button.
        SpUtils.putPreference("login_mode", true);
        SpUtils.putPreference("phoneNumber", "13913010006");
        LoginActivity login = open(null);

        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_pwd).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_change_code).getVisibility());
        assertEquals("13913010006", ((EditText) login.findViewById(R.id.et_ph_number)).getText().toString());
        assertTrue(login.findViewById(R.id.tv_code).isEnabled());
        // The clear icon empties the phone field, and the eleven-digit rule disables the code
        // button again.
        login.findViewById(R.id.iv_phone_delete).performClick();
        assertEquals("", ((EditText) login.findViewById(R.id.et_ph_number)).getText().toString());
        assertFalse(login.findViewById(R.id.tv_code).isEnabled());

        // The switch link goes back to code mode and its title.
        login.findViewById(R.id.tv_change_code).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_code).getVisibility());
        assertEquals(login.getString(R.string.captcha_login), ((TextView) login.findViewById(R.id.tv_title)).getText().toString());
    }
}
