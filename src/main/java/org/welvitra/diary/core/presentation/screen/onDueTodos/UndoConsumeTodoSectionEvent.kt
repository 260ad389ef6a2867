/*
 * Data class event carrying only a string id, compared by value.
 */
package org.welvitra.diary.core.presentation.screen.onDueTodos

data class UndoConsumeTodoSectionEvent(val id: String): OnDueTodosEvent()
