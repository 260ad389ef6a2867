/*
 * Singleton edit event with no payload, shared by every firing.
 */
package org.welvitra.diary.appcore.presentation.screen.todo.edit

object DoneEditingAndSaveEvent : EditTodoEvent()
