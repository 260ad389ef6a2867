package org.welvitra.diary.core.presentation.screen.search

import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.core.component.DateTimeDate

/**
 * noteItem and note are both String, so naming the arguments keeps them from being swapped
 * silently.
 */
data class TurnItemToTodoEvent(
        val noteItem: String,
        val note: String,
        val dateStart: DateTimeDate,
        val sectionInterval: TodoSectionInterval
): SearchEvent()
