/*
 * Event carrying the string id of the item to dismiss.
 */
package org.welvitra.diary.core.presentation.screen.onDueTodos

data class DismissEvent(val id: String) : OnDueTodosEvent()
