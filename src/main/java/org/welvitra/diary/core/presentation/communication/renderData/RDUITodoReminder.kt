package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Pairs a converted reminder with its selection flag for rendering.
 */
data class RDUITodoReminder(
    val todoReminder: RDTodoReminder,
    val selected: Boolean
)
