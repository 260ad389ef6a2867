package org.welvitra.diary.appcore.presentation.feature.todosOfTheDay

import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.entity.TodoSection

/**
 * Carries one section's new start and end dates together.
 */
data class UpdateIntervalEvent(val todoSection: TodoSection, val start: DateTimeDate, val end: DateTimeDate): TodosOfTheDayEvent()
