/*
 * Singleton EditTodoEvent with no data; every dispatch shares one instance.
 */
package org.welvitra.diary.core.presentation.screen.editTodo

object LoadPhotosEvent : EditTodoEvent()
