/*
 * Wraps each emitted CharSequence in a TitleFieldUpdatedEvent, so a stream of title changes can be
 * mapped into events.
 */
package org.welvitra.diary.screen.note

import io.reactivex.functions.Function
import org.welvitra.diary.appcore.presentation.screen.note.TitleFieldUpdatedEvent

object TitleUpdatedMapper : Function<CharSequence, TitleFieldUpdatedEvent> {
    override fun apply(t: CharSequence): TitleFieldUpdatedEvent = createEvent(t)

    fun createEvent(text: CharSequence) = TitleFieldUpdatedEvent(text)
}
