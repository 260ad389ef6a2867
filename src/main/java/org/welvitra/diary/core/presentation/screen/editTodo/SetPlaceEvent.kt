package org.welvitra.diary.core.presentation.screen.editTodo

import org.welvitra.diary.core.component.PlaceInfo

/**
 * Place is nullable, so this event may carry no place at all.
 */
data class SetPlaceEvent(val place: PlaceInfo?): EditTodoEvent()
