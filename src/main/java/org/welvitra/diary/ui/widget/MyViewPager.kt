/*
 * One flag gates both touch methods: while it is false they return false without calling
 * ViewPager's own touch handling.
 */
package org.welvitra.diary.ui.widget

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * A ViewPager whose swiping can be switched off; paging from code still works.
 */
class MyViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    private var pagingEnabled = true

    fun setPagingEnabled(enabled: Boolean) {
        pagingEnabled = enabled
    }

    /**
     * With paging off, super is skipped, so the child views keep every touch.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = pagingEnabled && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean = pagingEnabled && super.onTouchEvent(ev)
}
