/*
 * Wraps the mode carried by a StartEvent in ToSetMode. The result composer then sets mode without
 * touching showing.
 */
package org.welvitra.diary.appcore.presentation.feature.feedback

import io.reactivex.functions.Function

import org.welvitra.diary.appcore.component.JustResult

internal object StartEventMapper : Function<StartEvent, JustResult> {
    override fun apply(t: StartEvent): JustResult {
        return t.toJustResult()
    }

    private fun StartEvent.toJustResult(): JustResult {
        return JustResult(ToSetMode(mode))
    }
}
