package app.ixbetro.ixbetro.communication.renderData

/**
 * Each subclass overrides dateStart and passes its own name as the className literal, so a new
 * subtype must do both.
 */
sealed class RDTodoSchedule constructor(
    open val dateStart: RDDateTimeDate,
    val className: String
) {
    data class OneTime(
        val sectionInterval: RDTodoSectionInterval,
        override val dateStart: RDDateTimeDate,
        val dateEnd: RDDateTimeDate?
    ) : RDTodoSchedule(dateStart = dateStart, className = "OneTime")

    data class Repeatable(
        val repeatInterval: RDTodoRepeatInterval,
        val sectionInterval: RDTodoSectionInterval,
        override val dateStart: RDDateTimeDate,
        val dateEnd: RDDateTimeDate?
    ) : RDTodoSchedule(dateStart = dateStart, className = "Repeatable")
}
