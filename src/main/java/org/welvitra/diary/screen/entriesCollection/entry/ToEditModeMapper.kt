package org.welvitra.diary.screen.entriesCollection.entry

import io.reactivex.functions.Function
import org.welvitra.diary.appcore.presentation.screen.entry.ToEditModeEvent

/**
 * Each Unit emission becomes a new ToEditModeEvent; the input carries no data.
 */
object ToEditModeMapper: Function<Unit, ToEditModeEvent> {
    override fun apply(t: Unit): ToEditModeEvent = toEditModeEvent(t)

    fun toEditModeEvent(it: Unit) = ToEditModeEvent()
}
