package org.welvitra.diary.core.presentation.screen.todo

/**
 * Carries no identifier; the event itself does not name what gets deleted.
 */
object DeleteEvent: TodoEvent()
