/*
 * Wraps each emitted CharSequence in a TextFieldUpdatedEvent, so a stream of text changes can be
 * mapped into events.
 */
package org.welvitra.diary.screen.note

import io.reactivex.functions.Function
import org.welvitra.diary.appcore.presentation.screen.note.TextFieldUpdatedEvent

object TextUpdatedMapper : Function<CharSequence, TextFieldUpdatedEvent> {
    override fun apply(t: CharSequence): TextFieldUpdatedEvent = createEvent(t)

    fun createEvent(text: CharSequence) = TextFieldUpdatedEvent(text)
}
