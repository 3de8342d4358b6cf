package com.dorvoria.live.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.dorvoria.live.R;
import com.dorvoria.live.adapter.FragmentListPagerAdapter;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import app.network.UserSession;
import host.Backend;
import host.Screens;

/** The match detail as its callers open it, and the stand-in backend's own answer to compare the screen with. */
public final class MatchDetailScreens {
    private MatchDetailScreens() {
    }

    /** Starts the detail as a schedule row does (extra match_id), without waiting. */
    public static FootballDetailActivity launch(String matchId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FootballDetailActivity.class);
        intent.putExtra("match_id", matchId);
        return Screens.launch(FootballDetailActivity.class, intent);
    }

    /** Opens the detail and waits for its header and tabs. */
    public static FootballDetailActivity open(String matchId) throws Exception {
        Backend.start();
        FootballDetailActivity activity = launch(matchId);
        assertTrue("detail not loaded", Screens.waitUntil(() -> pager(activity).getAdapter() != null));
        return activity;
    }

    public static ViewPager pager(FootballDetailActivity activity) {
        return activity.findViewById(R.id.vp_detail);
    }

    /** Taps the title of the tab holding a fragment of this class and returns the fragment. */
    public static <T extends Fragment> T tab(FootballDetailActivity activity, Class<T> type) {
        FragmentListPagerAdapter adapter = (FragmentListPagerAdapter) pager(activity).getAdapter();
        ViewGroup titles = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.stl_football_detail)).getChildAt(0);
        for (int i = 0; i < adapter.getCount(); i++) {
            if (type.isInstance(adapter.getItem(i))) {
                titles.getChildAt(i).performClick();
                return type.cast(adapter.getItem(i));
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** resp[0] of a call to the stand-in backend, made with the session's token like the app's. */
    public static JSONObject ask(String cmd, String... fields) throws Exception {
        StringBuilder body = new StringBuilder("cmd=").append(cmd).append("&token=")
                .append(URLEncoder.encode(UserSession.getInstance().getToken(), "UTF-8"));
        for (int i = 0; i < fields.length; i += 2) {
            body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.start().baseUrl() + "api").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        ByteArrayOutputStream json = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                json.write(buf, 0, n);
            }
        }
        JSONObject answer = new JSONObject(json.toString("UTF-8"));
        return answer.has("resp") ? answer.getJSONArray("resp").getJSONObject(0) : answer;
    }

    /** Logs in and keeps token and user id as the login screen's saveLoginInfo does. */
    public static String login(String mobile) throws Exception {
        Screens.login(mobile);
        JSONObject login = ask("user_login_token_verify").getJSONObject("login_token");
        UserSession.getInstance().setUid(login.getString("user_id"));
        return login.getString("user_id");
    }

    public static void logout() {
        UserSession.getInstance().setToken("");
        UserSession.getInstance().setUid("");
    }
}
