package com.ebook.reader;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns the touches that DisplayActivity feeds to {@link #detector} into horizontal swipes and
 * reports each one to the listener.
 */
public class GestureFilter extends GestureDetector.SimpleOnGestureListener {
    public static final int SWIPE_LEFT = 1;
    public static final int SWIPE_RIGHT = 2;

    /** Shortest swipe, in pixels, and slowest, in pixels per second. */
    public static final int SWIPE_MIN_DISTANCE = 100;
    public static final int SWIPE_MIN_VELOCITY = 100;

    public interface Listener {
        void onSwipe(int direction);
    }

    public boolean enabled = true;
    /** In mode 1 DisplayActivity hides every touch from its views after the detector has seen it. */
    public int mode = 0;
    public GestureDetector detector;
    private final Listener listener;

    public GestureFilter(Activity activity, Listener listener) {
        this.listener = listener;
        detector = new GestureDetector(activity, this);
    }

    @Override
    public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        // The down event may be null when the detector missed the gesture's start; such a fling is
        // ignored.
        if (start == null) {
            return false;
        }
        float distanceX = end.getX() - start.getX();
        float distanceY = end.getY() - start.getY();
        // A swipe must go at least 100 px sideways, more sideways than up or down, at 100 px/s or
        // more. For example, 400 to 50 at a constant height is 350 px left.
        if (Math.abs(distanceX) < SWIPE_MIN_DISTANCE || Math.abs(distanceX) < Math.abs(distanceY)
                || Math.abs(velocityX) < SWIPE_MIN_VELOCITY) {
            return false;
        }
        // A negative distance means the finger moved left.
        listener.onSwipe(distanceX < 0 ? SWIPE_LEFT : SWIPE_RIGHT);
        return true;
    }
}
