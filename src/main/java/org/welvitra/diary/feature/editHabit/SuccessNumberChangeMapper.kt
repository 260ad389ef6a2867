package org.welvitra.diary.feature.editHabit

import io.reactivex.functions.Function

object SuccessNumberChangeMapper : Function<CharSequence, EndPolicyNumberOfSuccessChangedEvent> {
    override fun apply(it: CharSequence) = toSuccessNumberEvent(it)

    /**
     * The text is read as a decimal Int. Empty or non-numeric text gives 0.
     */
    fun toSuccessNumberEvent(it: CharSequence) = EndPolicyNumberOfSuccessChangedEvent(it.toString().toIntOrNull() ?: 0)
}
