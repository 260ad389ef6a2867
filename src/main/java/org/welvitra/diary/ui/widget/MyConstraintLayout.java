/*
 * A ConstraintLayout that takes vertical drags away from its children and forwards them as nested
 * scroll to a parent. onInterceptTouchEvent records the down position and takes the gesture once a
 * move passes the touch slop or a drag is already running. onTouchEvent opens a vertical nested
 * scroll on the first event it gets, sends each later event's vertical movement as unconsumed
 * scroll, and closes the nested scroll on lift. Both methods share lastTouchY and dragging, and
 * every nested scroll call is gated by a build check from Utils.
 */
package org.welvitra.diary.ui.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import org.welvitra.diary.utils.Utils;

public class MyConstraintLayout extends ConstraintLayout {
    private static final String TAG = MyLinearLayout.class.getSimpleName();
    ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
    /**
     * Minimum movement in pixels, scaled for the display, before a move counts as a drag.
     */
    int touchSlop = viewConfiguration.getScaledTouchSlop();
    double lastTouchY;
    boolean dragging;
    int savedScrollY;

    private final int[] scrollConsumed = new int[2];
    private final int[] scrollOffset = new int[2];

    public MyConstraintLayout(Context context) {
        super(context);
    }

    public MyConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_DOWN:
            {
                // Records only the start point; returning false leaves the down event with the
                // children.
                lastTouchY = ev.getY();
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                if (dragging) {
                    return true;
                }
                double yDiff = Math.abs(ev.getY() - lastTouchY);
                lastTouchY = ev.getY();
                // With a slop of 24, a 30px move takes the gesture, while smaller moves fall
                // through to break. lastTouchY is updated on every move, so the distance is
                // measured between consecutive moves rather than from the down point.
                if (yDiff > touchSlop) {
                    return true;
                }
            }
            break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // Clears the drag so the next gesture has to pass the slop again.
                dragging = false;
                return false;
            }

        }
        return false;
    }

    final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            Log.e(TAG, "onScroll: detected ");
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Log.e(TAG, "onFling: detected");
            return true;
        }
    });

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            // The first event handled here only starts the drag and opens the nested scroll; no
            // movement is sent for it.
            dragging = true;
            if (Utils.isBuildHigherThanKitkat()) {
                startNestedScroll(SCROLL_AXIS_VERTICAL);
            }
        } else {
            int deltaY = getScrollY() - savedScrollY;
            deltaY = getScrollY();

            if (Utils.isBuildHigherThanKitkat()) {
                // Positive when the finger moves up: going from y 400 to 370 gives dy 30. It is
                // sent as unconsumed vertical distance, with nothing consumed by this view.
                int dy = (int) (lastTouchY - event.getY());
                dispatchNestedScroll(0, 0, 0, dy, null);
            }

            // Stored so the next event measures its distance from this one.
            lastTouchY = event.getY();


        }
        // Lifting the finger ends the drag and the nested scroll, so the next touch starts a new one.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dragging = false;
            if (Utils.isBuildHigherThanKitkat()) {
                stopNestedScroll();
            }
        }
        // Always claiming the event keeps the rest of the gesture coming here.
        return true;
    }
}
