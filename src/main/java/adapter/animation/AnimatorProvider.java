/*
 * Supplies the Animator objects to run for a given item view.
 */
package adapter.animation;

import android.animation.Animator;
import android.view.View;

/**
 * 动画提供者接口
 */
public interface AnimatorProvider {
    Animator[] getAnimators(View view);
}
