package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.habit.HabitSlot
import ui.UIHabitSlot

/**
 * A null reminder passes through as null and is not converted.
 */
fun HabitSlot.toRD() = RDHabitSlot(reminder?.toRD())

fun UIHabitSlot.toRD() = RDHabitSlot(reminder?.toRD())
