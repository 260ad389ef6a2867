/*
 * Carries only the id of the item being marked done.
 */
package org.welvitra.diary.appcore.presentation.feature.todosOfRange

data class MarkAsDoneEvent(val id: String): TodosOfRangeEvent()
