package org.welvitra.diary.core.presentation.screen.timeline

import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.core.component.DateTimeDate

/**
 * Section, start date and interval travel together; equality compares all three.
 */
data class RescheduleTodoSectionEvent(
    val todoSection: String,
    val dateStart: DateTimeDate,
    val todoSectionInterval: TodoSectionInterval
) : TimelineEvent()
