/*
 * Singleton EditTodoEvent with no payload; every dispatch shares one instance.
 */
package org.welvitra.diary.appcore.presentation.screen.todo.edit

object LoadPhotosEvent : EditTodoEvent()
