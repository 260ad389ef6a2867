/*
 * Event that names one photo, as a string, for removal.
 */
package org.welvitra.diary.appcore.presentation.screen.editTodo

data class RemovePhotoEvent(val photo: String) : EditTodoEvent()
