package org.welvitra.diary.appcore.presentation.feature.todosOfTheDay

import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.core.component.DateTimeDate

/**
 * Takes a start and an interval instead of UpdateIntervalEvent's start and end.
 */
data class UpdateInterval2Event(val todoSection: TodoSection, val start: DateTimeDate, val interval: TodoSectionInterval): TodosOfTheDayEvent()
