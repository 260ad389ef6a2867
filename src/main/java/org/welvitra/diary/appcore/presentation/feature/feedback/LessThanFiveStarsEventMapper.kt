/*
 * Maps a rating below five stars to ToRequestForFeedback, which the result composer turns into
 * showing the quick feedback panel.
 */
package org.welvitra.diary.appcore.presentation.feature.feedback

import io.reactivex.functions.Function

import org.welvitra.diary.appcore.component.JustResult

internal object LessThanFiveStarsEventMapper : Function<LessThanFiveStarsEvent, JustResult> {
    override fun apply(t: LessThanFiveStarsEvent): JustResult {
        return t.toJustResult()
    }

    private fun LessThanFiveStarsEvent.toJustResult(): JustResult {
        return JustResult(ToRequestForFeedback)
    }
}
