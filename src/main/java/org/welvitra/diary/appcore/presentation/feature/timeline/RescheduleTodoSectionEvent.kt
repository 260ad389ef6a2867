package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.core.component.DateTimeDate

data class RescheduleTodoSectionEvent(val todoSection: TodoSection, val dateStart: DateTimeDate, val todoSectionInterval: TodoSectionInterval): TimelineEvent()
