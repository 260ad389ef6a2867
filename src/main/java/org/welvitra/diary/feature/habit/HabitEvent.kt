package org.welvitra.diary.feature.habit

import org.welvitra.diary.appcore.architecture.Event
import org.welvitra.diary.appcore.component.DateTimeMonth
import org.welvitra.diary.appcore.entity.habit.SlotState

/**
 * Open base for every event this screen's composer routes by type.
 */
open class HabitEvent: Event()

object QueryEvent: HabitEvent()
data class SetHabitRecordStateEvent(val slotIndex: Int, val state: SlotState): HabitEvent()
data class MonthChangedEvent(val month: DateTimeMonth): HabitEvent()
object MarkAsFinishedEvent: HabitEvent()
