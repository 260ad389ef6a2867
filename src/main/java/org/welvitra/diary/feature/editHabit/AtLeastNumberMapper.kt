package org.welvitra.diary.feature.editHabit

import io.reactivex.functions.Function

object AtLeastNumberMapper: Function<CharSequence, AtLeaseNumberChangedEvent> {
    override fun apply(it: CharSequence) = toAtLeastNumberEvent(it)

    fun toAtLeastNumberEvent(it: CharSequence): AtLeaseNumberChangedEvent {
        // Empty text, or text that is not a decimal Int, gives 0.
        val newValue = it.toString().toIntOrNull() ?: 0
        return AtLeaseNumberChangedEvent(newValue)
    }
}
