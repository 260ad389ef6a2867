/*
 * Carries only the id of the item being dismissed.
 */
package org.welvitra.diary.appcore.presentation.feature.todosOfRange

data class DismissEvent(val id: String): TodosOfRangeEvent()
