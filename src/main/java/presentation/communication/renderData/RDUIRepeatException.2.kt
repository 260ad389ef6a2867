package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Serialized with a type discriminator naming each subclass, so renaming one changes the wire
 * format.
 */
@Serializable
sealed class RDUIRepeatException {
    @Serializable
    data class DaysOfMonth(val daysOfMonth: List<RDDayOfMonth>) : RDUIRepeatException()
    @Serializable
    data class DaysOfTheme(val dayTheme: RDUIItem) : RDUIRepeatException()
    @Serializable
    data class DaysOfWeek(val daysOfWeek: List<RDWeekDay>): RDUIRepeatException()
    @Serializable
    data class DaysWithBlock(val dayBlock: RDUIItem): RDUIRepeatException()
}
