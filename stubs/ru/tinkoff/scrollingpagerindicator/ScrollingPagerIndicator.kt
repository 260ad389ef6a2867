// Stand-in for ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator (the library is not
// served): one dot per item of the attached RecyclerView, at most visibleDotCount of them shown
// around the current item, which is drawn in selectedDotColor.
package ru.tinkoff.scrollingpagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import kotlin.math.abs
import kotlin.math.min

/**
 * Unlike the library's view, this stub reads none of the library's custom attributes from attrs,
 * so colours and sizes set in XML have no effect. It also draws every shown dot at one size,
 * without the library's shrinking edge dots or smooth movement while scrolling.
 */
class ScrollingPagerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /** Most dots shown at once. */
    @set:JvmName("updateVisibleDotCount")
    var visibleDotCount: Int = 5
        set(value) {
            // Even counts are accepted here, while the library rejects an even visibleDotCount
            // with IllegalArgumentException.
            field = value.coerceAtLeast(1)
            requestLayout()
            invalidate()
        }

    var selectedDotColor: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    private val dotColor = Color.argb(128, 255, 255, 255)
    private val density = resources.displayMetrics.density
    private val dotSize = 6 * density
    private val spacing = 8 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var recyclerView: RecyclerView? = null
    private var observed: RecyclerView.Adapter<*>? = null

    private val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = invalidate()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = invalidate()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = invalidate()
    }

    fun setVisibleDotCount(count: Int) {
        visibleDotCount = count
    }

    /** Follows the items and the scrolling of [recyclerView]. */
    fun attachToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = invalidate()
        })
        invalidate()
    }

    private fun itemCount(): Int {
        val adapter = recyclerView?.adapter
        if (adapter !== observed) {
            observed?.unregisterAdapterDataObserver(observer)
            adapter?.registerAdapterDataObserver(observer)
            observed = adapter
        }
        return adapter?.itemCount ?: 0
    }

    /** The item whose middle is nearest to the middle of the list. */
    private fun currentItem(): Int {
        val list = recyclerView ?: return 0
        val middle = list.width / 2f
        var best = 0
        var bestDistance = Float.MAX_VALUE
        for (i in 0 until list.childCount) {
            val child = list.getChildAt(i)
            val distance = abs((child.left + child.right) / 2f - middle)
            val position = list.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION && distance < bestDistance) {
                bestDistance = distance
                best = position
            }
        }
        return best
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = (visibleDotCount * dotSize + (visibleDotCount - 1) * spacing).toInt() + paddingLeft + paddingRight
        val h = dotSize.toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = itemCount()
        if (count <= 0) return
        val shown = min(count, visibleDotCount)
        val current = currentItem().coerceIn(0, count - 1)
        val first = (current - shown / 2).coerceIn(0, count - shown)
        val total = shown * dotSize + (shown - 1) * spacing
        var x = (width - total) / 2f + dotSize / 2f
        for (i in first until first + shown) {
            paint.color = if (i == current) selectedDotColor else dotColor
            canvas.drawCircle(x, height / 2f, dotSize / 2f, paint)
            x += dotSize + spacing
        }
    }
}
