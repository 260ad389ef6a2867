/*
 * Converts the event's date with toDateTime and wraps it in ToSetDateCreated inside a JustResult.
 * INSTANCE is the single shared mapper, created behind a private constructor.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import io.reactivex.functions.Function
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.appcore.extensionFunction.toDateTime

internal class SetDateCreatedResultMapper private constructor() : Function<SetDateCreatedEvent, JustResult> {
    override fun apply(t: SetDateCreatedEvent): JustResult {
        return JustResult(ToSetDateCreated(t.date.toDateTime()))
    }

    companion object {
        val INSTANCE = SetDateCreatedResultMapper()
    }
}
