package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so each subclass is encoded with a type discriminator holding its fully
 * qualified name; renaming or moving a subclass changes the encoded data.
 */
@Serializable
sealed class RDUIRepeat {

    @Serializable
    data class NumberOfDaysPerPeriod(
        val numberOfDays: Int,
        val periodType: RDPeriodType,
        val startDateOffset: Int,
        val interval: Int,
    ) : RDUIRepeat()

    @Serializable
    data class DaysAfterLastStart(val daysAfterLastStart: Int) : RDUIRepeat()

    @Serializable
    data class DaysAfterLastEnd(val daysAfterLastEnd: Int) : RDUIRepeat()

    /**
     * Subclasses of this nested sealed class belong to the same hierarchy, and each needs its own
     * annotation.
     */
    @Serializable
    sealed class ExactDays : RDUIRepeat() {
        @Serializable
        data class DaysOfWeek(val daysOfWeek: List<RDWeekDay>) : ExactDays()

        @Serializable
        data class EveryNumberOfDays(val numberOfDays: Int) : ExactDays()

        @Serializable
        data class EveryNumberOfWeeks(val numberOfWeeks: Int) : ExactDays()

        @Serializable
        data class EveryNumberOfMonths(val days: List<RDDayOfMonth>, val numberOfMonths: Int) : ExactDays()
    }

    @Serializable
    data class DaysOfTheme(val dayTheme: RDUIItem) : RDUIRepeat()


    @Serializable
    data class DaysWithBlock(val dayBlock: RDUIItem) : RDUIRepeat()
}
