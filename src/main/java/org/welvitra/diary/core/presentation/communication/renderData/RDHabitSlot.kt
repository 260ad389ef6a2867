package org.welvitra.diary.core.presentation.communication.renderData

/**
 * reminderTime is null when the source slot has none.
 */
data class RDHabitSlot(val reminderTime: RDLocalTime?)
