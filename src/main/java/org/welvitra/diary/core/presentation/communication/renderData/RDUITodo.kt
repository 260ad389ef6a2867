package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Passes entity and title up to RDUIEntity; either time-of-day bound may be null.
 */
data class RDUITodo(
        override val entity: RDItem,
        override val displayingTitle: String,
        val reminders: List<RDTodoReminder>,
        val timeOfDayFrom: RDLocalTime?,
        val timeOfDayTo: RDLocalTime?,
        val isOneTimeTodo: Boolean,
        val isToWrite: Boolean
) : RDUIEntity(entity, displayingTitle)
