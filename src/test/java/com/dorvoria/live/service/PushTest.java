/*
 * Robolectric tests of push handling. The first test checks that the cloud push service's device
 * id becomes the session id and is posted in launch_device calls. The second feeds "opened"
 * Intents to MyAliMessageIntentService and reads the screen that the extraMap router picks. The
 * third follows a tapped popup through WelcomeActivity to MainActivity and then to the routed
 * screen. Each test starts from the shared backend with an empty token and no session id, and ends
 * with Screens.closeAll so no screen or dialog leaks into the next test.
 */
package com.dorvoria.live.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.dorvoria.live.activity.ALiPushPopupActivity;
import com.dorvoria.live.activity.FootballLeagueActivity;
import com.dorvoria.live.activity.MainActivity;
import com.dorvoria.live.activity.PublicWebActivity;
import com.dorvoria.live.activity.WelcomeActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import app.network.UserSession;
import host.Backend;
import host.Screens;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Push registration and opening a push notification. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * JSON payload whose "router" key holds an app route; league_id=3 must come back as the string
     * extra "3" on FootballLeagueActivity in both tests that use it.
     */
    private static final String EXTRAS = "{\"router\":\"mojiety://league?league_id=3\"}";

    @Before
    public void setUp() throws Exception {
        // Points the app back at the shared backend, undoing a server that an earlier test set
        // through Backend.answering.
        Backend.start();
        UserSession.getInstance().setToken("");
        // With the session id reset to null, a matching session id after launch can only come from
        // the push registration reaching MainActivity.
        UserSession.getInstance().setSessionId(null);
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void registrationStoresTheDeviceIdAndMainPostsItWithLaunchDevice() throws Exception {
        // Answers every call with code 0 and an empty resp, so each request MainActivity makes
        // succeeds, and records every body for the loop below.
        MockWebServer server = Backend.answering("{\"code\":0,\"msg\":\"success\",\"resp\":[]}");
        try {
            // the Application's push registration posted PushRegisteredEvent; MainActivity gets it when it starts
            Screens.launch(MainActivity.class, new Intent());
            String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
            assertEquals(deviceId, UserSession.getInstance().getSessionId());
            int posted = 0;
            // takeRequest returns null once no request arrives for 3 s, which ends the loop. It
            // therefore drains every recorded request, and the test always takes at least 3 s.
            for (RecordedRequest sent; (sent = server.takeRequest(3, TimeUnit.SECONDS)) != null; ) {
                String body = sent.getBody().readUtf8();
                if (body.contains("cmd=launch_device")) {
                    // The body is the failure message, so a wrong launch_device call shows what
                    // was sent.
                    assertTrue(body, body.contains("ali_id=" + deviceId) && body.contains("device_name="));
                    posted++;
                }
            }
            // once at start, once for the event
            assertEquals(2, posted);
        } finally {
            // The app still points at this dead server afterwards; the next setUp's Backend.start
            // points it back.
            server.shutdown();
        }
    }

    @Test
    public void openedNotificationRoutesFromTheService() throws Exception {
        // One Intent serves all three runs below: only extraMap changes, while event, title and
        // summary stay the same.
        Intent opened = new Intent().putExtra("event", "opened").putExtra("title", "进球").putExtra("summary", "曼城 1-0")
                .putExtra("extraMap", EXTRAS);
        // startCommand(0, 1) passes flags 0 and start id 1. The service starts screens from a
        // non-activity context, which is why each started Intent is checked for
        // FLAG_ACTIVITY_NEW_TASK.
        Robolectric.buildService(MyAliMessageIntentService.class, opened).create().startCommand(0, 1);
        // The service starts through the application, so that is where the started Intent is read.
        // Screens.started polls for up to 10 s and returns null if nothing starts.
        Intent league = Screens.started(RuntimeEnvironment.getApplication());
        assertNotNull(league);
        assertEquals(FootballLeagueActivity.class.getName(), league.getComponent().getClassName());
        assertEquals("3", league.getStringExtra("league_id"));
        assertTrue((league.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // a web page opens in the app, in a new task too
        String page = Backend.start().baseUrl() + "news/5003.html";
        opened.putExtra("extraMap", "{\"router\":\"" + page + "\"}");
        Robolectric.buildService(MyAliMessageIntentService.class, opened).create().startCommand(0, 1);
        Intent web = Screens.started(RuntimeEnvironment.getApplication());
        assertEquals(PublicWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra("web_url"));
        assertTrue((web.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // an outside link opens through the system, in a new task as well
        opened.putExtra("extraMap", "{\"router\":\"mojiety://open_url?url=https://example.org/a\"}");
        Robolectric.buildService(MyAliMessageIntentService.class, opened).create().startCommand(0, 1);
        Intent view = Screens.started(RuntimeEnvironment.getApplication());
        assertNotNull(view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/a", view.getDataString());
        assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void popupPassesTheRouterThroughWelcomeToMainWhichRoutesIt() throws Exception {
        // Marks the agreement as accepted before the welcome screen runs, since the assertions
        // expect welcome to go on to MainActivity.
        UserSession.getInstance().setUserAgreed(true);
        Intent tapped = new Intent().putExtra("title", "进球").putExtra("summary", "曼城 1-0").putExtra("extraMap", EXTRAS);
        // launch runs the whole setup, so by the next line the popup has already started its next
        // screen and is finishing.
        ALiPushPopupActivity popup = Screens.launch(ALiPushPopupActivity.class, tapped);
        assertTrue(popup.isFinishing());
        // Launches whatever the popup started, with that Intent, as the system would.
        Activity welcome = Screens.follow(popup);
        assertTrue(welcome instanceof WelcomeActivity);

        Intent main = Screens.started(welcome);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity is launched with welcome's Intent, so the router passed along by the popup
        // must survive both hops to yield league_id "3".
        Intent league = Screens.started(Screens.launch(MainActivity.class, main));
        assertEquals(FootballLeagueActivity.class.getName(), league.getComponent().getClassName());
        assertEquals("3", league.getStringExtra("league_id"));
    }
}
