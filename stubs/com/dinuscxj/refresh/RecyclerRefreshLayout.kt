// Stand-in for com.dinuscxj.refresh.RecyclerRefreshLayout (the library is not served): a layout
// around one scrolling child that, pulled down while the child is at its top, shows a refresh view
// (an IRefreshStatus when it is one) and starts a refresh once pulled far enough.
package com.dinuscxj.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

class RecyclerRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** Called when a pull starts a refresh. */
    fun interface OnRefreshListener {
        fun onRefresh()
    }

    private var refreshView: View? = null
    private var listener: OnRefreshListener? = null
    private var refreshing = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val refreshDistance = 64 * resources.displayMetrics.density
    private var downY = 0f
    private var pulling = false
    private var pastThreshold = false

    private val status: IRefreshStatus? get() = refreshView as? IRefreshStatus

    /** The child that scrolls: the first one that is not the refresh view. */
    private val target: View? get() = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !== refreshView }

    /** Shows [view] above the content while pulling. */
    fun setRefreshView(view: View, layoutParams: ViewGroup.LayoutParams) {
        refreshView?.let { removeView(it) }
        refreshView = view
        addView(view, LayoutParams(layoutParams).apply { gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL })
        view.alpha = 0f
        status?.reset()
    }

    fun setOnRefreshListener(listener: OnRefreshListener) {
        this.listener = listener
    }

    /** Starts or ends the refresh state; ending it slides the content back. */
    fun setRefreshing(refreshing: Boolean) {
        if (this.refreshing == refreshing) return
        this.refreshing = refreshing
        if (refreshing) {
            moveTo(refreshDistance)
            status?.refreshing()
        } else {
            status?.refreshComplete()
            moveTo(0f)
            status?.reset()
        }
    }

    private fun moveTo(distance: Float) {
        target?.animate()?.translationY(distance)?.setDuration(200)?.start()
        refreshView?.animate()?.alpha(if (distance > 0f) 1f else 0f)?.setDuration(200)?.start()
    }

    private fun canPull(): Boolean = !refreshing && isEnabled && target?.canScrollVertically(-1) == false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!canPull()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                pulling = false
            }
            MotionEvent.ACTION_MOVE -> if (event.y - downY > touchSlop) pulling = true
        }
        return pulling
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!pulling) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val distance = ((event.y - downY) / 2f).coerceAtLeast(0f)
                target?.translationY = distance
                refreshView?.alpha = (distance / refreshDistance).coerceAtMost(1f)
                status?.pullProgress(distance, distance / refreshDistance)
                val past = distance >= refreshDistance
                if (past != pastThreshold || distance == 0f) {
                    pastThreshold = past
                    if (past) status?.releaseToRefresh() else status?.pullToRefresh()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                pulling = false
                if (pastThreshold && event.actionMasked == MotionEvent.ACTION_UP) {
                    pastThreshold = false
                    setRefreshing(true)
                    listener?.onRefresh()
                } else {
                    pastThreshold = false
                    moveTo(0f)
                    status?.reset()
                }
            }
        }
        return true
    }
}
