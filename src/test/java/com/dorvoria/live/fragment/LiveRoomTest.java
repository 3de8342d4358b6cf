package com.dorvoria.live.fragment;

import static com.dorvoria.live.activity.MatchDetailScreens.ask;
import static com.dorvoria.live.activity.MatchDetailScreens.login;
import static com.dorvoria.live.activity.MatchDetailScreens.logout;
import static com.dorvoria.live.activity.MatchDetailScreens.open;
import static com.dorvoria.live.activity.MatchDetailScreens.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvoria.live.R;
import com.dorvoria.live.activity.FootballDetailActivity;
import com.dorvoria.live.activity.LoginActivity;
import com.dorvoria.live.adapter.StatusAdapter;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import host.Screens;

/** The live room of 3015 over socket.io, sending a line and reporting one. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    private static final String MATCH = "3015";

    private FootballDetailActivity activity;
    private RecyclerView rows;

    @Before
    public void setUp() {
        logout();
    }

    /** Opens the chat tab and waits for the notice and the room's first broadcast line. */
    private void openRoom() throws Exception {
        activity = open(MATCH);
        FootballDetailLiveRoomFragment room = tab(activity, FootballDetailLiveRoomFragment.class);
        rows = room.rootView.findViewById(R.id.rv_live_room);
        assertTrue(Screens.waitUntil(() -> row("老球迷：今天这场必须拿下！") != null));
    }

    /** The row whose whole line is this text, scrolled into view, or null. */
    private View row(String line) {
        StatusAdapter adapter = (StatusAdapter) rows.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (line.equals(adapter.getItem(i).getLine())) {
                return rowAt(i);
            }
        }
        return null;
    }

    private View rowAt(int position) {
        for (int i = 0; i < 20; i++) {
            rows.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                return holder.itemView;
            }
        }
        return null;
    }

    private int nameColor(View row) {
        return ((TextView) row.findViewById(R.id.item_friend_name)).getCurrentTextColor();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** Logged out: notice first, then the room's lines as "name：message"; the hint and any line open login. */
    @Test
    public void loggedOutRoomShowsNoticeAndLinesAndSendsToLogin() throws Exception {
        openRoom();
        JSONObject init = ask("init_chat_message", "match_id", MATCH);
        View notice = rowAt(0);
        assertEquals(init.getString("notice_name") + "：" + init.getString("normal_fist_desc"),
                ((TextView) notice.findViewById(R.id.item_friend_cry)).getText().toString());
        assertEquals(init.getString("notice_name") + "：", ((TextView) notice.findViewById(R.id.item_friend_name)).getText().toString());
        View line = row("老球迷：今天这场必须拿下！");
        assertEquals("老球迷：", ((TextView) line.findViewById(R.id.item_friend_name)).getText().toString());
        assertEquals(activity.getColor(R.color.c_host), nameColor(notice));
        assertEquals(activity.getColor(R.color.c_away), nameColor(line));

        assertEquals(View.VISIBLE, view(R.id.detail_live_container).getVisibility());
        TextView hint = (TextView) view(R.id.tv_login_hint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("登录后可以发言", hint.getText().toString());
        hint.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // reporting needs a login too
        line.findViewById(R.id.item_friend_name).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The keyboard brings the overlay that hides it, also on the next match screen after one closed with it open. */
    @Test
    public void keyboardShowsTheOverlayOnEachScreen() throws Exception {
        for (int screen = 0; screen < 2; screen++) {
            openRoom();
            assertEquals(View.GONE, view(R.id.detail_view).getVisibility());
            // the keyboard takes the bottom of the window
            activity.getWindow().getDecorView().setPadding(0, 0, 0, 200);
            Screens.run(200);
            assertEquals(View.VISIBLE, view(R.id.detail_view).getVisibility());
            Screens.closeAll();
        }
    }

    /** On a match in play the first tab is 直播: the chat tab's input bar waits until chat is shown. */
    @Test
    public void inputBarShowsOnlyWithTheChatTab() throws Exception {
        activity = open(MATCH);
        MatchInfoTabTest.waitFor(activity, FootballDetailLiveRoomFragment.class);
        assertEquals(View.GONE, view(R.id.detail_live_container).getVisibility());
        tab(activity, FootballDetailLiveRoomFragment.class);
        assertEquals(View.VISIBLE, view(R.id.detail_live_container).getVisibility());
    }

    /** Logged in and allowed to speak: an empty line is not sent; a line goes out and comes back in the user's colour. */
    @Test
    public void loggedInUserSendsALineThatComesBackFromTheRoom() throws Exception {
        login("13900000901");
        openRoom();
        assertEquals(View.GONE, view(R.id.tv_login_hint).getVisibility());
        EditText input = (EditText) view(R.id.et_live_input);
        TextView send = (TextView) view(R.id.tv_send);
        assertFalse(send.isEnabled());
        int before = rows.getAdapter().getItemCount();
        send.performClick();
        Screens.run(1000);
        assertEquals(before, rows.getAdapter().getItemCount());
        assertNull(ShadowToast.getTextOfLatestToast());

        String text = "好球！" + System.nanoTime() % 1000;
        input.setText(text);
        assertTrue(send.isEnabled());
        send.performClick();
        assertTrue(Screens.waitUntil(() -> row("球迷0901：" + text) != null));
        assertEquals(activity.getColor(R.color.c_self_name), nameColor(row("球迷0901：" + text)));
        assertEquals("", input.getText().toString());
    }

    /** The notice and the user's own lines are not reportable; another user's line is, after a confirm dialog. */
    @Test
    public void reportAnotherUsersLine() throws Exception {
        login("13900000902");
        String own = "我的一条" + System.nanoTime() % 1000;
        ask("post_chat_message", "match_id", MATCH, "message", own);
        openRoom();
        assertTrue(Screens.waitUntil(() -> row("球迷0902：" + own) != null));

        rowAt(0).findViewById(R.id.item_friend_name).performClick();
        row("球迷0902：" + own).findViewById(R.id.item_friend_name).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());

        row("老球迷：今天这场必须拿下！").findViewById(R.id.item_friend_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("老球迷", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(Screens.waitUntil(() -> activity.getString(R.string.alert_report_success).equals(ShadowToast.getTextOfLatestToast())));
    }
}
