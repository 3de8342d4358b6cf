/*
 * Drives WelcomeActivity through Robolectric against a BackendServer started before each test,
 * checking three things: the agreement dialog, the launch barrier answer that picks between
 * MainActivity and the PublicWebActivity H5 shell, and the check of a stored token. setUp resets
 * the session and closeScreens closes the launched screens, so agreement, is_h5 and token state
 * carry only between starts inside one test. Screens.started reads the intent a welcome screen
 * went on to start, and ShadowDialog and ShadowToast read what it showed.
 */
package com.dorvoria.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dorvoria.live.R;
import com.drasalia.utils.SpUtils;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Comparator;

import app.network.UserSession;
import backend.BackendServer;
import host.Backend;
import host.Screens;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

/** Agreement, launch barrier, token verify: the start through WelcomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    /**
     * Deep link passed as the "router" extra; the second start in the agreement test checks that
     * it reaches the MainActivity intent unchanged.
     */
    private static final String ROUTER = "mojiety://league?league_id=1";
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Kept in a field so tests can build expected URLs from backend.baseUrl() and log in
        // through backend.login.
        backend = Backend.start();
        AccountTests.resetSession();
    }

    /**
     * A null router puts a null "router" extra, which the tests use for a plain start.
     */
    private static WelcomeActivity start(String router) {
        return Screens.launch(WelcomeActivity.class, new Intent().putExtra("router", router));
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void agreementLinksOpenThePagesAgreeGoesNativeAndTheNextStartSkipsIt() throws Exception {
        WelcomeActivity welcome = start(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // getSpans does not promise text order, so sorting by start offset lines links[0] and
        // links[1] up with pages[i] and words[i].
        Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
        String[] pages = {"app/static/userserviceprotocol.html", "app/static/privacypolicy.html"};
        String[] words = {"《用户服务协议》", "《隐私政策》"};
        for (int i = 0; i < 2; i++) {
            assertEquals(words[i], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            // getNextStartedActivity consumes the intent, so the second pass of the loop sees only
            // the page its own link started.
            links[i].onClick(content);
            Intent page = shadowOf(welcome).getNextStartedActivity();
            assertEquals(PublicWebActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(backend.baseUrl() + pages[i], page.getStringExtra("web_url"));
        }

        // Agreeing dismisses the dialog, stores the agreement, starts MainActivity and finishes
        // the welcome screen.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(UserSession.getInstance().isUserAgreed());
        assertEquals(MainActivity.class.getName(), Screens.started(welcome).getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // the barrier goes native: barrier_state 1 stores is_h5=false and hands the router on
        WelcomeActivity again = start(ROUTER);
        // The latest dialog is still the old object, so the second start showed no agreement
        // dialog once agreement was stored.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        Intent main = Screens.started(again);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(ROUTER, main.getStringExtra("router"));
        assertFalse(UserSession.getInstance().isH5Enabled());
    }

    @Test
    public void exitClosesTheApp() {
        WelcomeActivity welcome = start(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_exit).performClick();
        assertTrue(welcome.isFinishing());
        assertFalse(UserSession.getInstance().isUserAgreed());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void barrierZeroOpensTheH5ShellAndStaysThere() throws Exception {
        UserSession.getInstance().setUserAgreed(true);
        // This backend's answers have barrier_state 1 replaced by 0, so this start should open the
        // H5 shell and store its URL.
        BackendServer h5 = Backend.startEdited("\"barrier_state\":1", "\"barrier_state\":0");
        try {
            Intent shell = Screens.started(start(null));
            assertEquals(PublicWebActivity.class.getName(), shell.getComponent().getClassName());
            assertEquals(h5.baseUrl() + "h5/index.html", shell.getStringExtra("web_url"));
            // is_main marks the shell as the app's main screen; the end of this test checks that
            // its fl_title bar is then GONE.
            assertTrue(shell.getBooleanExtra("is_main", false));
            assertTrue(UserSession.getInstance().isH5Enabled());
            assertEquals(h5.baseUrl() + "h5/index.html", UserSession.getInstance().getH5Url());
        } finally {
            h5.stop();
        }
        // the project's backend says 1, but is_h5 is sticky: the barrier is not asked again
        Backend.start();
        WelcomeActivity again = start(null);
        Intent shell = Screens.started(again);
        assertEquals(PublicWebActivity.class.getName(), shell.getComponent().getClassName());
        View title = Screens.launch(PublicWebActivity.class, shell).findViewById(R.id.fl_title);
        assertEquals(View.GONE, title.getVisibility());
    }

    @Test
    public void barrierErrorsAndEmptyAnswersGoNative() throws Exception {
        UserSession.getInstance().setUserAgreed(true);
        // The three queued answers are consumed in order by the three starts below: code 1 with a
        // message, code 0 with an empty resp array, then a dropped connection.
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":1,\"msg\":\"系统维护中\"}"));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"resp\":[]}"));
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        server.start();
        // The starts below take their barrier answers from the mock server through this property.
        System.setProperty("sportsapi.base_url", server.url("/").toString());
        try {
            // code != 0: the message is shown and the app goes native
            WelcomeActivity welcome = start(null);
            assertEquals(MainActivity.class.getName(), Screens.started(welcome).getComponent().getClassName());
            assertEquals("系统维护中", ShadowToast.getTextOfLatestToast());

            // empty resp, then a network failure: the app goes native as well
            for (int i = 0; i < 2; i++) {
                welcome = start(null);
                assertEquals(MainActivity.class.getName(), Screens.started(welcome).getComponent().getClassName());
                assertTrue(welcome.isFinishing());
            }
            // Only the last toast is checked, the net_failed text from the dropped connection; the
            // empty resp case is checked only by going native.
            assertEquals(welcome.getString(R.string.net_failed), ShadowToast.getTextOfLatestToast());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void storedTokenIsVerifiedAtStart() throws Exception {
        // Storing the token under "token" before the start makes the welcome screen verify it
        // against the backend.
        String token = backend.login("13900000401");
        SpUtils.putPreference("token", token);
        start(null);
        // Verification completes asynchronously, so the test polls until the uid is filled in.
        assertTrue(Screens.waitUntil(() -> !UserSession.getInstance().getUid().isEmpty()));
        assertEquals("13900000401", UserSession.getInstance().getPhoneNumber());
        assertEquals(token, UserSession.getInstance().getToken());
    }

    @Test
    public void rejectedTokenShowsTheMessageAndStaysStored() throws Exception {
        SpUtils.putPreference("token", "expired-token");
        start(null);
        assertTrue(Screens.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // A rejected token shows the toast but is left stored, and isLoggedIn stays true; only the
        // uid is left empty.
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals("expired-token", UserSession.getInstance().getToken());
        assertEquals("", UserSession.getInstance().getUid());
    }
}
