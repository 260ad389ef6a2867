package org.welvitra.diary.feature.editHabit

import io.reactivex.functions.Function

object SuccessNumberChangeMapper : Function<CharSequence, EndPolicyNumberOfSuccessChangedEvent> {
    override fun apply(it: CharSequence) = toSuccessNumberEvent(it)

    /**
     * The text must parse as a decimal Int. Empty or non-numeric text throws
     * NumberFormatException.
     */
    fun toSuccessNumberEvent(it: CharSequence) = EndPolicyNumberOfSuccessChangedEvent(it.toString().toInt())
}
