package com.dorvoria.live.adapter;

import android.animation.Animator;
import android.view.View;

/**
 * The endless blink of a live match's mark, kept on the mark's view under the view's id, so that
 * a row bound again or recycled stops the blink it had: one at most runs on a view, and none on a
 * row that is no longer live.
 */
final class LiveBlink {

    private LiveBlink() {
    }

    /** Starts the blink and keeps it on the view. */
    static void start(View view, Animator blink) {
        view.setTag(view.getId(), blink);
        blink.start();
    }

    /** Stops the blink kept on the view, if any; a null view (a row type without the mark) has none. */
    static void stop(View view) {
        if (view != null && view.getTag(view.getId()) instanceof Animator) {
            ((Animator) view.getTag(view.getId())).cancel();
        }
    }
}
