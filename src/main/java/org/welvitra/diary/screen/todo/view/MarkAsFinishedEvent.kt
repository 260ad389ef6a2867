package org.welvitra.diary.screen.todo.view

/**
 * Declared as an object because it carries no data; its success result triggers a month re-query.
 */
object MarkAsFinishedEvent: TodoEvent()
