package org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline

import org.welvitra.diary.appcore.component.LocalTime
import org.welvitra.diary.appcore.entity.TodoSection

data class SetTodoSectionTimeOfDayConsumedEvent(
    val todoSection: TodoSection,
    val time: LocalTime
)
    : TodoSectionsTimelineEvent()
