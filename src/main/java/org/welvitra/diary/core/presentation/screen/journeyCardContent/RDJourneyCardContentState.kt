/*
 * Holds the four journey card lists as render-data types. Flags such as renderContent and finished
 * are inherited from RDState and are assigned after construction.
 */
package org.welvitra.diary.core.presentation.screen.journeyCardContent

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIGoal
import presentation.communication.renderData.RDUIHabit
import presentation.communication.renderData.RDUIScheduledItem
import presentation.communication.renderData.RDUITask

data class RDJourneyCardContentState(
    val upcoming: List<RDUIScheduledItem.Planner>,
    val tasks: List<RDUITask>,
    val goals: List<RDUIGoal>,
    val habits: List<RDUIHabit>
): RDState()
