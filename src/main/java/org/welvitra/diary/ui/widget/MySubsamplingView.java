/*
 * A SubsamplingScaleImageView that acts as a nested scrolling child, passing every
 * NestedScrollingChild method to one NestedScrollingChildHelper. When the view's scroll position
 * changes, it offers the change to a nesting parent as a pre-scroll. If the vertical change is
 * nonzero, it opens a vertical nested scroll just before that dispatch and closes it right after.
 * Only the constructor that takes attributes turns nested scrolling on.
 */
package org.welvitra.diary.ui.widget;

import android.content.Context;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.util.AttributeSet;
import android.util.Log;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class MySubsamplingView extends SubsamplingScaleImageView implements NestedScrollingChild {

    private static final String TAG = MySubsamplingView.class.getSimpleName();
    /**
     * Holds the nested scroll state: whether it is enabled and which parent, if any, receives the
     * current nested scroll.
     */
    private final NestedScrollingChildHelper nestedScrollingHelper = new NestedScrollingChildHelper(this);


    public MySubsamplingView(Context context) {
        super(context);
    }

    public MySubsamplingView(Context context, AttributeSet attr) {
        super(context, attr);
        // Views built with only a Context keep nested scrolling off, since the helper starts
        // disabled, so their scroll changes reach no parent.
        setNestedScrollingEnabled(true);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        Log.e(TAG, "onScrollChanged: ");
        // Moving from top 100 to 130 gives dy 30. The consumed and offset arrays are passed as
        // null, so how much the parent used is never read back.
        int dx = l - oldl;
        int dy = t - oldt;
        // Each vertical change becomes its own short nested scroll. A horizontal-only change opens
        // none, so unless one is already open the helper finds no parent and does not dispatch.
        if (dy != 0) {
            nestedScrollingHelper.startNestedScroll(SCROLL_AXIS_VERTICAL);
        }
        nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, null, null);
        if (dy != 0) {
            nestedScrollingHelper.stopNestedScroll();
        }

        // The parent class is notified only after the nested pre-scroll has been offered.
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedScrollingHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedScrollingHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return nestedScrollingHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        nestedScrollingHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedScrollingHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
