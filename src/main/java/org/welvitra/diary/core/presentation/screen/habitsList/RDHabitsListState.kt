/*
 * Render data for the habits list: search text, converted habits and an update flag.
 */
package org.welvitra.diary.core.presentation.screen.habitsList

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIHabit

data class RDHabitsListState(
    val searchKey: String,
    val habits: List<RDUIHabit>,
    val habitsUpdated: Boolean
) : RDState()
