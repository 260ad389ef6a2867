package org.welvitra.diary.screen.todo.view

/**
 * Declared as an object because it carries no data, so one shared instance serves every dispatch.
 */
object AddDismissedSectionEvent: TodoEvent()
