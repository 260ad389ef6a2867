/*
 * Schedule-selection event carrying the chosen date as a serializable, so the event itself
 * serializes.
 */
package org.welvitra.diary.core.presentation.screen.scheduleSelection

import kotlinx.serialization.Serializable
import serializable.SchedulingDateSerializable

@Serializable
data class LoadSelectedDateSuggestionsEvent(val selectedDate: SchedulingDateSerializable) : ScheduleSelectionEvent()
