package org.welvitra.diary.appcore.presentation.feature.todosOfRange

import org.welvitra.diary.appcore.entity.TodoSection

/**
 * Data class, so two deletes of equal sections compare equal.
 */
data class DeleteEvent(val todoSection: TodoSection): TodosOfRangeEvent()
