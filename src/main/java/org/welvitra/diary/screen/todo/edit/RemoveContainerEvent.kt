/*
 * Singleton event with no payload, so all uses share one instance.
 */
package org.welvitra.diary.screen.todo.edit

object RemoveContainerEvent : EditTodoEvent()
