package org.welvitra.diary.core.presentation.screen.editTodo

/**
 * Names the photo to remove by its String value.
 */
data class RemovePhotoEvent(val photo: String): EditTodoEvent()
