/*
 * Holds render data for a repeating task: one subclass per rule kind, each with its own count or
 * weekday list, plus exceptions and a JSON string of the whole rule, built from
 * OldRepeat.ExactDays in RDTaskRepeatKt.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Every subclass overrides both properties and passes them up, so code holding the base type can
 * read them without a when.
 */
sealed class RDTaskRepeat(open val exceptions: List<RDTaskRepeatException>, open val eventDataJson: String) {
    data class EveryNumberOfDays(
            val numberOfDays: Int,
            override val exceptions: List<RDTaskRepeatException>,
            override val eventDataJson: String
    ): RDTaskRepeat(exceptions, eventDataJson)

    data class DaysOfWeek(
            val daysOfWeek: List<RDWeekDay>,
            override val exceptions: List<RDTaskRepeatException>,
            override val eventDataJson: String
    ): RDTaskRepeat(exceptions, eventDataJson)

    data class EveryNumberOfWeeks(
            val numberOfWeeks: Int,
            override val exceptions: List<RDTaskRepeatException>,
            override val eventDataJson: String
    ): RDTaskRepeat(exceptions, eventDataJson)

    data class EveryNumberOfMonths(
            val numberOfMonths: Int,
            override val exceptions: List<RDTaskRepeatException>,
            override val eventDataJson: String
    ): RDTaskRepeat(exceptions, eventDataJson)
}
