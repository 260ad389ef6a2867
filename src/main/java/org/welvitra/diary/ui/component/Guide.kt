/*
 * Highlights views with tap targets from the TapTargetView library to walk the user through a
 * screen. The list form maps each TargetInfo to a TapTarget and plays them in order as a
 * TapTargetSequence. It calls doOnFinish when the sequence finishes and ignores step and cancel
 * events. The single form shows one target at once, including its transparency flag. Every target
 * gets the same look from createTapTarget: a primary-colored outer circle at 0.96 alpha, a white
 * target circle, white title and description text in sans-serif, a black dim and a shadow.
 */
package org.welvitra.diary.ui.component

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.View
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.getkeepsafe.taptargetview.TapTargetView
import org.welvitra.diary.R

object Guide {

    /**
     * With continueOnCancel(true), cancelling a step advances to the next target instead of ending
     * the sequence.
     */
    fun guideFor(activity: Activity, infos: List<TargetInfo>, doOnFinish: () -> Unit = {}) {
        TapTargetSequence(activity)
                .targets(makeTapTargetViews(activity, infos))
                .continueOnCancel(true)
                .listener(object : TapTargetSequence.Listener {
                    override fun onSequenceFinish() {
                        doOnFinish()
                    }

                    override fun onSequenceStep(lastTarget: TapTarget?, targetClicked: Boolean) {}

                    override fun onSequenceCanceled(lastTarget: TapTarget?) {}
                })
                .start()
    }

    fun guideFor(activity: Activity, targetInfo: TargetInfo) {
        TapTargetView.showFor(activity, makeTapTargetView(activity, targetInfo.view, targetInfo.titleRes, targetInfo.descriptionRes, targetInfo.size, targetInfo.transparent))
    }

    fun makeTapTargetViews(context: Context, infos: List<TargetInfo>) : List<TapTarget> {
        // Only view, title, description and size are passed, so targets in a sequence always take
        // the default targetTransparent of false.
        return infos.map { makeTapTargetView(context, it.view, it.titleRes, it.descriptionRes, it.size) }
    }

    fun makeTapTargetView(context: Context, view: View, titleRes: Int, descriptionRes: Int, radius: Int = 40, targetTransparent: Boolean = false) : TapTarget {
        return createTapTarget(context, view, titleRes, descriptionRes, radius, targetTransparent)
    }

    private fun createTapTarget(context: Context, view: View, titleRes: Int, descriptionRes: Int, radius: Int, targetTransparent: Boolean): TapTarget {
        // A descriptionRes of -1 means there is no description, and the target shows only its
        // title.
        val target = if (descriptionRes != -1) TapTarget.forView(view, context.getString(titleRes), context.getString(descriptionRes))
                     else TapTarget.forView(view, context.getString(titleRes))
        target
                .outerCircleColor(R.color.colorPrimary)
                .outerCircleAlpha(0.96f)
                .tintTarget(false)
                .targetCircleColor(R.color.white)
                .titleTextSize(20)
                .titleTextColor(R.color.white)
                .descriptionTextSize(16)
                .descriptionTextColor(R.color.white)
                .textColor(R.color.text_primary_light)
                .textTypeface(Typeface.SANS_SERIF)
                .dimColor(R.color.black)
                .drawShadow(true)
                .transparentTarget(targetTransparent)
                .targetRadius(radius)

        return target
    }

}
