package org.welvitra.diary.screen.todo.view

/**
 * Declared as an object because it carries no data; the selected date is not passed here.
 */
object ChangeSectionOnSelectedDateStateToDoneEvent: TodoEvent()
