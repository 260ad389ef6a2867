/*
 * Dismiss event carrying only an id; the composer adds the current time.
 */
package org.welvitra.diary.appcore.presentation.feature.onDueTodos

data class DismissEvent(val id: String) : OnDueTodosEvent()
