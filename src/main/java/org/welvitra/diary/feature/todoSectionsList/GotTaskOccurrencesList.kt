package org.welvitra.diary.feature.todoSectionsList

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.models.TodoSection

/**
 * Carries the full section list, which replaces what the view state held.
 */
data class GotTaskOccurrencesList(val list: List<TodoSection>): Result()
