package org.welvitra.diary.appcore.entity.support

import entity.TodoSection

data class ScheduleResult(
    val lastCycleOrdinal: Int,
    val sections: List<TodoSection>
)
