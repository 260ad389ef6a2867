package org.welvitra.diary.feature.editHabit

import io.reactivex.functions.Function

object AtLeastNumberMapper: Function<CharSequence, AtLeaseNumberChangedEvent> {
    override fun apply(it: CharSequence) = toAtLeastNumberEvent(it)

    fun toAtLeastNumberEvent(it: CharSequence): AtLeaseNumberChangedEvent {
        // Throws NumberFormatException when the text is empty or not a decimal Int.
        val newValue = it.toString().toInt()
        return AtLeaseNumberChangedEvent(newValue)
    }
}
