/*
 * Event holding only an id, which the helper reads from params "id".
 */
package org.welvitra.diary.appcore.presentation.feature.onDueTodos

data class UndoConsumeTodoSectionEvent (val id: String) : OnDueTodosEvent()
