package host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvoria.live.R;
import com.dorvoria.live.activity.MainActivity;
import com.telralor.customviews.bottomNavigation.NavigationBar;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.network.UserSession;

/** What the screen tests share: launching screens as the app does, running the looper, reading the screen. */
public final class Screens {
    private Screens() {
    }

    private static final List<ActivityController<?>> launched = new ArrayList<>();

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        launched.add(controller);
        return controller.get();
    }

    /** The controller of a screen launched here, for what the system does to it, such as turning the phone. */
    public static ActivityController<?> controllerOf(Activity activity) {
        for (ActivityController<?> controller : launched) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new AssertionError("not launched here: " + activity);
    }

    /**
     * Closes what a test opened, as leaving the app does: shown dialogs, then the screens launched here, so
     * that no dialog, EventBus subscriber or activity of one test reaches into the next.
     */
    public static void closeAll() {
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        for (int i = launched.size() - 1; i >= 0; i--) {
            try {
                launched.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the app itself
            }
        }
        launched.clear();
    }

    /** Opens the activity that {@code from} started last, as the system would. */
    public static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** Runs the looper until something starts an activity and returns its Intent; null after 10 s. */
    public static Intent started(ContextWrapper from) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper (its clock moves on too) until the condition holds; false after 10 s. */
    public static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /**
     * How many more animators run after the list's rows are bound a second time than after the first. Each bind
     * is laid out at once, without the looper: here an animator, even an endless one, ends at the next frame.
     */
    public static int animatorsLeftByBindingAgain(RecyclerView list) {
        bindAgain(list);
        int before = ReflectionHelpers.callStaticMethod(ValueAnimator.class, "getCurrentAnimationsCount");
        bindAgain(list);
        return (int) ReflectionHelpers.callStaticMethod(ValueAnimator.class, "getCurrentAnimationsCount") - before;
    }

    private static void bindAgain(RecyclerView list) {
        list.getAdapter().notifyDataSetChanged();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /** Runs the looper for the given real and screen time, for network answers and animations. */
    public static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Waits out MainActivity's splash, then taps the bottom bar's tab as a user would. */
    public static void tapTab(MainActivity main, int tab) throws InterruptedException {
        assertTrue(waitUntil(() -> main.findViewById(R.id.fl_flash).getVisibility() == View.GONE));
        NavigationBar bar = main.findViewById(R.id.nb_main);
        bar.performItemClick(bar.getChildAt(tab), tab, tab);
    }

    /** The first text view below the view that reads the text, shown or not; null if none does. */
    public static TextView withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Every text shown below the view, one per line. */
    public static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Logs the phone number in at the backend and stores the session as a code login does. */
    public static String login(String mobile) throws Exception {
        String token = Backend.start().login(mobile);
        UserSession.getInstance().setToken(token);
        return token;
    }
}
