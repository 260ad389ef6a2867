package org.welvitra.diary.screen.entriesCollection.todoSectionEntry

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.entity.TodoSectionEntity

/**
 * A data class, so two results holding equal occurrences compare equal.
 */
data class GotTaskOccurrence(val occurrence: TodoSectionEntity):Result()
