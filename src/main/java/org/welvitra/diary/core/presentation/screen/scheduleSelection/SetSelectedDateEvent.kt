/*
 * A serializable event that carries the newly chosen scheduling date to the schedule-selection
 * screen.
 */
package org.welvitra.diary.core.presentation.screen.scheduleSelection

import kotlinx.serialization.Serializable
import serializable.SchedulingDateSerializable

@Serializable
data class SetSelectedDateEvent(
        val selectedDate: SchedulingDateSerializable
): ScheduleSelectionEvent()
