/*
 * Ignores the event's contents and always yields JustResult(ToEditMode). The private constructor
 * leaves INSTANCE as the only instance.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import io.reactivex.functions.Function
import org.welvitra.diary.appcore.component.JustResult

internal class ToEditModeResultMapper private constructor() : Function<ToEditModeEvent, JustResult> {
    override fun apply(t: ToEditModeEvent): JustResult {
        return JustResult(ToEditMode)
    }

    companion object {
        val INSTANCE = ToEditModeResultMapper()
    }
}
