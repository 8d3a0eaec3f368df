/*
 * Pops a floating action button in and out by animating its scale between 0 and 1 over 200 ms. An
 * optional AnimationListener gets the animator's callbacks. show always starts from zero scale
 * after an optional delay. hide shrinks from whatever scale the button has at that moment. Both
 * first cancel any animation already running on the button.
 */
package util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows and hides a floating action button by scaling it.
 */
public class FabAnimations {

    private static final long DURATION = 200;

    /**
     * Scales the button up after the given delay in ms.
     */
    public static void show(int delay, View fab, AnimationListener listener) {
        // Stopping a running show or hide first keeps two animators from driving the same scale
        // properties at once.
        fab.animate().cancel();
        // Setting zero scale by hand makes the button grow from nothing even if an earlier hide
        // was cut off halfway.
        fab.setScaleX(0f);
        fab.setScaleY(0f);
        fab.animate().scaleX(1f).scaleY(1f).setStartDelay(delay).setDuration(DURATION)
                .setListener(listener).start();
    }

    public static void hide(View fab, AnimationListener listener) {
        fab.animate().cancel();
        // The delay is reset to 0 because the view's animator keeps settings from an earlier show
        // call.
        fab.animate().scaleX(0f).scaleY(0f).setStartDelay(0).setDuration(DURATION)
                .setListener(listener).start();
    }

    /**
     * Listens to the parts of the animation it overrides.
     */
    public static class AnimationListener extends AnimatorListenerAdapter {
        /**
         * Both bodies are empty, so a caller can pass a plain instance or override only the start
         * or the end.
         */
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }
    }
}
