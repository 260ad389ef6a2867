/*
 * EditTodoEvent carrying one PlaceInfo; data class equality compares that place.
 */
package org.welvitra.diary.appcore.presentation.screen.todo.edit

import org.welvitra.diary.appcore.component.PlaceInfo

data class SetPlaceEvent(val place: PlaceInfo) : EditTodoEvent()
