package org.welvitra.diary.entity

import org.welvitra.diary.models.TodoSection

data class ScheduleResult(val lastCycleOrdinal: Int, val occurrences: List<TodoSection>)
