/*
 * A LinearLayout that takes vertical drags from its children and turns them into nested scroll
 * events for a nesting parent. The intercept step stores the down y and claims the gesture once a
 * single move goes past the touch slop or a drag is already active. The touch handler starts a
 * vertical nested scroll on its first event, then sends each later event's upward or downward
 * distance as unconsumed scroll, and stops the nested scroll on lift. The dragging and lastTouchY
 * fields carry state between the two handlers.
 */
package org.welvitra.diary.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import org.welvitra.diary.utils.Utils;

public class MyLinearLayout extends LinearLayout {
    private static final String TAG = "MyLinearLayout";
    ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
    /**
     * Touch slop in pixels from the view configuration, used as the drag threshold.
     */
    int touchSlop = viewConfiguration.getScaledTouchSlop();
    double lastTouchY;
    boolean dragging;
    int savedScrollY;

    private final int[] scrollConsumed = new int[2];
    private final int[] scrollOffset = new int[2];

    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument LinearLayout constructor exists only from Lollipop on, so calls to it need
     * that API level.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_DOWN:
            {
                // Saves the start y and leaves the down event with the children.
                lastTouchY = ev.getY();
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                if (dragging) {
                    return true;
                }
                double yDiff = Math.abs(ev.getY() - lastTouchY);
                lastTouchY = ev.getY();
                // Compares only against the previous move's y, so slow drags below the slop per
                // event never get intercepted.
                if (yDiff > touchSlop) {
                    return true;
                }
            }
            break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // Ends the drag state when the gesture finishes or is cancelled.
                dragging = false;
                return false;
            }

        }
        return false;
    }

    final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            //common scroll
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            //fling
            return true;
        }
    });

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            // No distance is sent for the event that starts the drag.
            dragging = true;
            if (Utils.isBuildHigherThanKitkat()) {
                startNestedScroll(SCROLL_AXIS_VERTICAL);
            }
        } else {
            int deltaY = getScrollY() - savedScrollY;
            deltaY = getScrollY();

            if (Utils.isBuildHigherThanKitkat()) {
                // The finger moving from y 300 to 320 gives dy -20, reported as unconsumed
                // downward movement.
                int dy = (int) (lastTouchY - event.getY());
                dispatchNestedScroll(0, 0, 0, dy, null);
            }


            // Moves the reference point on to this event.
            lastTouchY = event.getY();


        }
        // Ends the drag and the nested scroll on lift, so the next touch opens a new one.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dragging = false;
            if (Utils.isBuildHigherThanKitkat()) {
                stopNestedScroll();
            }
        }
        // Returning true keeps the following events of the gesture coming to this view.
        return true;
    }


}
