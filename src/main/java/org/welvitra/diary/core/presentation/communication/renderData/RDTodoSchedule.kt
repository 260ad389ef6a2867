package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Each subclass overrides dateStart, so it counts in the data class equals and copy and can be
 * read without knowing the subclass.
 */
sealed class RDTodoSchedule(open val dateStart: RDDateTimeDate) {
    data class OneTime(
        val sectionInterval: RDTodoSectionInterval,
        override val dateStart: RDDateTimeDate,
        val dateEnd: RDDateTimeDate?
        ): RDTodoSchedule(dateStart)
    data class Repeatable(
        val repeatInterval: RDTodoRepeatInterval,
        val sectionInterval: RDTodoSectionInterval,
        override val dateStart: RDDateTimeDate,
        val dateEnd: RDDateTimeDate?
        ): RDTodoSchedule(dateStart)
}
