package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.entity.TodoSection

/**
 * Names the section to uncheck; equal sections give equal events.
 */
data class UncheckTodoSectionEvent(val todoSection: TodoSection) : TimelineEvent()
