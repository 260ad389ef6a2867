/*
 * Wraps the field's text, converted to a String, unchanged in a title change event.
 */
package org.welvitra.diary.feature.editHabit

import io.reactivex.functions.Function

object TitleChangeMapper : Function<CharSequence, TitleFieldChangedEvent> {
    override fun apply(it: CharSequence) = toTitleChangedEvent(it)

    fun toTitleChangedEvent(it: CharSequence) =  TitleFieldChangedEvent(it.toString())
}
