/*
 * Wraps the panel carried by a SetShowingEvent in ToSetShowing. The result composer applies it
 * with updateShowing, which also sets showingUpdated.
 */
package org.welvitra.diary.appcore.presentation.feature.feedback

import io.reactivex.functions.Function

import org.welvitra.diary.appcore.component.JustResult

internal object SetShowingEventMapper : Function<SetShowingEvent, JustResult> {
    override fun apply(t: SetShowingEvent): JustResult {
        return t.toJustResult()
    }

    private fun SetShowingEvent.toJustResult(): JustResult {
        return JustResult(ToSetShowing(showing))
    }
}
