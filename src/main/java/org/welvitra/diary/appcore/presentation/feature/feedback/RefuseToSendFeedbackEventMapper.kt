/*
 * Maps declining to write feedback to ToShowRatingRequest, so the result composer switches showing
 * to the rating request panel.
 */
package org.welvitra.diary.appcore.presentation.feature.feedback

import io.reactivex.functions.Function

import org.welvitra.diary.appcore.component.JustResult

internal object RefuseToSendFeedbackEventMapper : Function<RefuseToSendFeedbackEvent, JustResult> {
    override fun apply(t: RefuseToSendFeedbackEvent): JustResult {
        return t.toJustResult()
    }

    private fun RefuseToSendFeedbackEvent.toJustResult(): JustResult {
        return JustResult(ToShowRatingRequest)
    }
}
