/*
 * Animation listener that ignores start and repeat and, when the animation ends, hides the stored
 * view through ViewUtils.hide and then runs endAction if one was given.
 */
package app.media;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import kotlin.jvm.functions.Function0;

public final class ViewRemovingAnimationListener implements Animation.AnimationListener {
    public final View view;
    public final Function0 endAction;
    public ViewRemovingAnimationListener(ViewGroup view, Function0 endAction) {
        this.view = view;
        this.endAction = endAction;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {

        ViewUtils.hide(view);
        Function0 function0 = endAction;
        // A null endAction only skips the callback; the view is hidden either way, before the
        // action runs.
        if (function0 != null) function0.invoke();
    }
}
