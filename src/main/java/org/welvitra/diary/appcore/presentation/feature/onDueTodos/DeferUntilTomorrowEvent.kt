package org.welvitra.diary.appcore.presentation.feature.onDueTodos

import org.welvitra.diary.appcore.entity.TodoSection

/**
 * Carries the whole section, not an id, because the defer use case is built from the section
 * itself.
 */
data class DeferUntilTomorrowEvent(val todoSection: TodoSection): OnDueTodosEvent()
