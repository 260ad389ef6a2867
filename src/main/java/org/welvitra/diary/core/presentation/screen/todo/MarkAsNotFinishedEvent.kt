package org.welvitra.diary.core.presentation.screen.todo

/**
 * Counterpart of MarkAsFinishedEvent; carries no data.
 */
object MarkAsNotFinishedEvent: TodoEvent()
