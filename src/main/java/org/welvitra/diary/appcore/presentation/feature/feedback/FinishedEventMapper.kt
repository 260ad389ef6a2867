/*
 * Maps the finished event to a plain result that finishes the view, with no use case doing any
 * work.
 */
package org.welvitra.diary.appcore.presentation.feature.feedback

import io.reactivex.functions.Function

import org.welvitra.diary.appcore.architecture.ToFinishView
import org.welvitra.diary.appcore.component.JustResult

internal object FinishedEventMapper : Function<FinishedEvent, JustResult> {
    override fun apply(t: FinishedEvent): JustResult {
        return t.toJustResult()
    }

    /**
     * Ignores the receiver, so every FinishedEvent gives the same result.
     */
    private fun FinishedEvent.toJustResult(): JustResult {
        return JustResult(ToFinishView)
    }
}
