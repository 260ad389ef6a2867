/*
 * EditTodoEvent carrying one Photo; equality follows that Photo's own equality.
 */
package org.welvitra.diary.appcore.presentation.screen.todo.edit

import org.welvitra.diary.appcore.entity.Photo

data class RemovePhotoEvent(val photo: Photo) : EditTodoEvent()
