/*
 * Maps a five-star rating to ToShowStoreReviewRequest, which the result composer applies through
 * showStoreReviewRequest.
 */
package org.welvitra.diary.appcore.presentation.feature.feedback

import io.reactivex.functions.Function

import org.welvitra.diary.appcore.component.JustResult

internal object FiveStarsEventMapper : Function<FiveStarsEvent, JustResult> {
    override fun apply(t: FiveStarsEvent): JustResult {
        return t.toJustResult()
    }

    fun FiveStarsEvent.toJustResult(): JustResult {
        return JustResult(ToShowStoreReviewRequest)
    }

}
