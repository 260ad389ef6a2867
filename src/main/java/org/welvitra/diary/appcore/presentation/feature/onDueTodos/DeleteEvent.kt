package org.welvitra.diary.appcore.presentation.feature.onDueTodos

import org.welvitra.diary.appcore.entity.TodoSection

/**
 * Carries the whole section because the delete use case receives the section, not an id.
 */
data class DeleteEvent(val todoSection: TodoSection): OnDueTodosEvent()
