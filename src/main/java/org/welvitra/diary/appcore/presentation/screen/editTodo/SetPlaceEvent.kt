package org.welvitra.diary.appcore.presentation.screen.editTodo

import org.welvitra.diary.core.component.PlaceInfo

/**
 * The place is nullable, so a null place is accepted.
 */
data class SetPlaceEvent(val place: PlaceInfo?): EditTodoEvent()
