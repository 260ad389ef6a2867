package org.welvitra.diary.appcore.presentation.feature.todosOfRange

import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.entity.TodoSection

/**
 * Carries the section plus the new start and end that UpdateInterval receives.
 */
data class UpdateIntervalEvent (val todoSection: TodoSection, val start: DateTimeDate, val end: DateTimeDate): TodosOfRangeEvent()
