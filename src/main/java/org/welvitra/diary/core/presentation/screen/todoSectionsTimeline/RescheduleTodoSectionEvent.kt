package org.welvitra.diary.core.presentation.screen.todoSectionsTimeline

import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.core.component.DateTimeDate

data class RescheduleTodoSectionEvent(
    val todoSection: String,
    val dateStart: DateTimeDate,
    val todoSectionInterval: TodoSectionInterval
) : TodoSectionsTimelineEvent()
