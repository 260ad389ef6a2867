package org.welvitra.diary.core.presentation.screen.editTodo

import org.welvitra.diary.core.data.PhotoInfo

/**
 * One event can add several photos; nothing here rejects an empty list.
 */
data class AddPhotosEvent(val photos: List<PhotoInfo>): EditTodoEvent()
