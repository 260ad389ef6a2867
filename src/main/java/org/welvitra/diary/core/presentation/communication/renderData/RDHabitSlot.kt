package org.welvitra.diary.core.presentation.communication.renderData

/**
 * reminder is null when the source slot has none.
 */
data class RDHabitSlot(val reminder: RDTaskReminder?)
