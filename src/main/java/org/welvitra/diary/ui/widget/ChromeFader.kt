/*
 * Listens to an elastic drag-dismiss layout and fades the activity's status bar, navigation bar
 * and window background while the user drags. When the drag dismisses the layout, it finishes the
 * activity. The starting alphas of both bars are captured at construction, so it must be created
 * after those bar colors are set. Each drag update scales from the saved values rather than from
 * the current ones. An offset of exactly zero restores the saved alphas and resets the background.
 */
package org.welvitra.diary.ui.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.transition.TransitionInflater
import com.commit451.elasticdragdismisslayout.ElasticDragDismissListener
import org.welvitra.diary.R
import org.welvitra.diary.ui.ColorUtils
import org.welvitra.diary.ui.MyElasticDragDismissFrameLayout
import org.welvitra.diary.utils.Utils
import kotlin.math.min

/**
 * A class which manages the status bar and navigation bar colors when a user is in the act of
 * dragging to dismiss transient activities.
 */
class ChromeFader(
        val activity: Activity,
        val dragDismissFrameLayout: MyElasticDragDismissFrameLayout,
        val backwardReturnTransition: Int = R.transition.progress_view_slide_upward
) : ElasticDragDismissListener {
    private val statusBarAlpha: Int
    private val navigationBarAlpha: Int
    private var dragStarted = false
    private val scrimColor: Int
    private var backgroundAlpha = 153

    init {
        // Captured once; onDrag derives every faded alpha, and the reset, from these two values.
        statusBarAlpha = Color.alpha(activity.window.statusBarColor)
        navigationBarAlpha = Color.alpha(activity.window.navigationBarColor)
        // Color 0 with a 0.6 alpha factor serves as the base color for the window scrim.
        scrimColor = ColorUtils.modifyAlpha(0, 0.6f)
    }

    override fun onDrag(
            elasticOffset: Float, elasticOffsetPixels: Float,
            rawOffset: Float, rawOffsetPixels: Float
    ) {
        if (elasticOffsetPixels > 0) {
            // dragging downward, fade the status bar in proportion
            activity.window.statusBarColor = ColorUtils.modifyAlpha(activity.window.statusBarColor,
                    (statusBarAlpha * (1 - rawOffset)).toInt())
            // The factor is capped at 0.4: with rawOffset 0.25 it stays 0.4, giving 102 when
            // statusBarAlpha is 255.
            val scrimFactor = min(0.4f, 1 - rawOffset)
            if (Utils.isBuildHigherThanLollipop()) {
                activity.window
                        .setBackgroundDrawable(ColorDrawable(ColorUtils.modifyAlpha(scrimColor,
                                (scrimFactor * statusBarAlpha).toInt())))
            }


        } else if (elasticOffsetPixels == 0f) {
            // reset
            if (Utils.isBuildHigherThanLollipop()) {
                activity.window.setBackgroundDrawable(ColorDrawable(8458515))
            }
            activity.window.statusBarColor = ColorUtils.modifyAlpha(activity.window.statusBarColor, statusBarAlpha)
            activity.window.navigationBarColor = ColorUtils.modifyAlpha(activity.window.navigationBarColor, navigationBarAlpha)

        } else {
            // dragging upward, fade the navigation bar in proportion
            activity.window.navigationBarColor = ColorUtils.modifyAlpha(activity.window.navigationBarColor,
                    (navigationBarAlpha * (1 - rawOffset)).toInt())
            // Unlike a downward drag, this has no cap: rawOffset 0.25 gives 0.75 × statusBarAlpha
            // for the scrim.
            val base = 1 - rawOffset
            if (Utils.isBuildHigherThanLollipop()) {
                activity.window
                        .setBackgroundDrawable(ColorDrawable(ColorUtils.modifyAlpha(scrimColor,
                                (base * statusBarAlpha).toInt())))
            }

        }
    }

    override fun onDragDismissed() {
        // Make sure we use the correct transition type depending on how they're dismissing
        if (dragDismissFrameLayout.translationY < 0) {
            activity.window.returnTransition = TransitionInflater.from(activity)
                    .inflateTransition(backwardReturnTransition)
        }

        // Runs the return transition before the activity closes instead of finishing at once.
        activity.finishAfterTransition()
    }
}
