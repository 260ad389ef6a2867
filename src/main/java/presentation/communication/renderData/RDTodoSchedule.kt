package presentation.communication.renderData

/**
 * Each subclass overrides dateStart, so any schedule exposes it without a type check.
 */
sealed class RDTodoSchedule(open val dateStart: RDDateTimeDate) {
    data class OneTime(val sectionInterval: RDTodoSectionInterval,
                       override val dateStart: RDDateTimeDate,
                       val dateEnd: RDDateTimeDate?) : RDTodoSchedule(dateStart)

    data class Repeatable(val repeatInterval: RDTodoRepeatInterval,
                          val sectionInterval: RDTodoSectionInterval,
                          override val dateStart: RDDateTimeDate,
                          val dateEnd: RDDateTimeDate?) : RDTodoSchedule(dateStart)
}
