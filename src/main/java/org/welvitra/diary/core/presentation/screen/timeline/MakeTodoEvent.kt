package org.welvitra.diary.core.presentation.screen.timeline

import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.core.component.DateTimeDate

/**
 * noteItem and note are both Strings, so swapping them still compiles.
 */
data class MakeTodoEvent(val noteItem: String, val note: String, val dateStart: DateTimeDate, val sectionInterval: TodoSectionInterval): TimelineEvent()
