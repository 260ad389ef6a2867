package org.welvitra.diary.core.presentation.screen.todo

/**
 * Paired with MarkAsNotFinishedEvent; neither carries any data.
 */
object MarkAsFinishedEvent: TodoEvent()
