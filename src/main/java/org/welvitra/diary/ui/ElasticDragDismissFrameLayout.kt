package org.welvitra.diary.ui

import android.app.Activity
import android.content.Context
import android.support.v4.app.DialogFragment
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.commit451.elasticdragdismisslayout.ElasticDragDismissListener
import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.min

/**
 * A frame that follows vertical over-scrolls of its scrolling content with damping, and tells its
 * listeners once it was dragged past the dismiss distance when the scroll stops; otherwise it
 * springs back.
 */
open class ElasticDragDismissFrameLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Pixels to drag for a dismiss. */
    var dragDismissDistance: Float = 112 * resources.displayMetrics.density

    /** How much of the finger's travel the frame follows (before damping). */
    var dragElasticity: Float = 0.8f

    private var totalDrag = 0f
    private var draggingDown = false
    private var draggingUp = false
    private val listeners = mutableListOf<ElasticDragDismissListener>()

    fun addListener(listener: ElasticDragDismissListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ElasticDragDismissListener) {
        listeners.remove(listener)
    }

    open fun isDragDismissEnabled(): Boolean = true

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean =
            isDragDismissEnabled() && nestedScrollAxes and View.SCROLL_AXIS_VERTICAL != 0

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        // While dragged, scrolling back first undoes the drag.
        if (draggingDown && dy > 0 || draggingUp && dy < 0) {
            drag(dy)
            consumed[1] = dy
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        drag(dyUnconsumed)
    }

    override fun onStopNestedScroll(child: View) {
        if (abs(totalDrag) >= dragDismissDistance) {
            listeners.toList().forEach { it.onDragDismissed() }
        } else {
            animate().translationY(0f).setDuration(200L).start()
            totalDrag = 0f
            draggingDown = false
            draggingUp = false
            listeners.toList().forEach { it.onDrag(0f, 0f, 0f, 0f) }
        }
    }

    private fun drag(scroll: Int) {
        if (scroll == 0) return
        totalDrag += scroll
        // The first move decides the direction; crossing back to the start ends the drag.
        if (!draggingDown && !draggingUp) {
            draggingDown = scroll < 0
            draggingUp = scroll > 0
        }
        if (draggingDown && totalDrag > 0 || draggingUp && totalDrag < 0) {
            totalDrag = 0f
            draggingDown = false
            draggingUp = false
        }
        val rawOffset = min(1f, abs(totalDrag) / dragDismissDistance)
        // Logarithmic damping: the farther the drag, the less the frame follows. Downward is
        // positive, as the listeners expect.
        val dragFraction = log10(1 + abs(totalDrag) / dragDismissDistance)
        val dragTo = dragFraction * dragDismissDistance * dragElasticity * if (draggingUp) -1 else 1
        translationY = dragTo
        val elasticOffset = min(1f, abs(dragTo) / dragDismissDistance)
        listeners.toList().forEach { it.onDrag(elasticOffset, dragTo, rawOffset, -totalDrag) }
    }

    /**
     * Fades the status bar while dragged down and the navigation bar while dragged up; a dismiss
     * finishes the activity with its return transition.
     */
    open class SystemChromeFader(private val activity: Activity) : ElasticDragDismissListener {
        private val statusBarAlpha = android.graphics.Color.alpha(activity.window.statusBarColor)
        private val navigationBarAlpha = android.graphics.Color.alpha(activity.window.navigationBarColor)

        override fun onDrag(elasticOffset: Float, elasticOffsetPixels: Float, rawOffset: Float, rawOffsetPixels: Float) {
            val window = activity.window
            when {
                elasticOffsetPixels > 0 -> window.statusBarColor = ColorUtils.modifyAlpha(window.statusBarColor, (statusBarAlpha * (1 - rawOffset)).toInt())
                elasticOffsetPixels == 0f -> {
                    window.statusBarColor = ColorUtils.modifyAlpha(window.statusBarColor, statusBarAlpha)
                    window.navigationBarColor = ColorUtils.modifyAlpha(window.navigationBarColor, navigationBarAlpha)
                }
                else -> window.navigationBarColor = ColorUtils.modifyAlpha(window.navigationBarColor, (navigationBarAlpha * (1 - rawOffset)).toInt())
            }
        }

        override fun onDragDismissed() {
            activity.finishAfterTransition()
        }
    }

    /**
     * A dismiss closes the dialog.
     */
    class DismissDialog(private val dialog: DialogFragment) : ElasticDragDismissListener {
        override fun onDrag(elasticOffset: Float, elasticOffsetPixels: Float, rawOffset: Float, rawOffsetPixels: Float) {
        }

        override fun onDragDismissed() {
            dialog.dismiss()
        }
    }
}
