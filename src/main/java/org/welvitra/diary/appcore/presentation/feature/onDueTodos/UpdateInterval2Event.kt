package org.welvitra.diary.appcore.presentation.feature.onDueTodos

import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.core.component.DateTimeDate

data class UpdateInterval2Event (val todoSection: TodoSection, val start: DateTimeDate, val interval: TodoSectionInterval) : OnDueTodosEvent()
