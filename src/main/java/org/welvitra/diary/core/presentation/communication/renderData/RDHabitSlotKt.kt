package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.habit.HabitSlot

/**
 * A null reminderTime passes through as null and is not converted.
 */
fun HabitSlot.toRD() = RDHabitSlot(reminderTime?.toRD())
