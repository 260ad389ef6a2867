package org.welvitra.diary.appcore.presentation.screen.editTodo

import org.welvitra.diary.core.data.PhotoInfo

data class AddPhotosEvent(val photos: List<PhotoInfo>): EditTodoEvent()
