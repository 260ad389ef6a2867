package org.welvitra.diary.appcore.presentation.screen.todo.edit

import org.welvitra.diary.appcore.data.photo.PhotoInfo

data class AddPhotosEvent(val photos: List<PhotoInfo>) : EditTodoEvent()
