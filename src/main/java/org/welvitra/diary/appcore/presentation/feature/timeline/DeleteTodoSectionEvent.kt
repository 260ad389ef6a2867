package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.entity.TodoSection

data class DeleteTodoSectionEvent(val todoSection: TodoSection) : TimelineEvent()
