package org.welvitra.diary.core.presentation.screen.addPlannerItem

import presentation.communication.renderData.RDAddPlannerItemMode
import presentation.communication.renderData.RDItem
import presentation.communication.renderData.RDNLPLineOutput
import presentation.communication.renderData.RDScheduledItemType
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIBlockFilter
import presentation.communication.renderData.RDUIGoal
import presentation.communication.renderData.RDUIHabit
import presentation.communication.renderData.RDUIScheduledItem
import presentation.communication.renderData.RDUIScheduledItemInfo
import presentation.communication.renderData.RDUIScheduler
import presentation.communication.renderData.RDUITask
import presentation.communication.renderData.RDUITimeOfDay

/**
 * Being a data class, equality and copy() cover every field, so states with equal contents compare
 * equal. Mode, habitSchedulers, historyBlock and the two booleans are non-null and must always be
 * given; every other field accepts null.
 */
data class RDAddPlannerItemState(
    val plannerLine: RDNLPLineOutput?,
    val toRenderPlannerLine: Boolean,
    val toSetDefaultTimeOfDay: RDUITimeOfDay?,
    val mode: RDAddPlannerItemMode,
    val activeTasks: List<RDUITask>?,
    val activeGoals: List<RDUIGoal>?,
    val habits: List<RDUIHabit>?,
    val selectedHabitFilter: RDItem?,
    val selectedHabit: RDUIHabit?,
    val habitSchedulers: List<RDUIScheduler>,
    val selectedScheduler: RDUIScheduler?,
    val habitItemInfo: RDUIScheduledItemInfo?,
    val historyItems: List<RDUIScheduledItem.Planner>?,
    val historyBlock: RDUIBlockFilter,
    val historyTypes: List<RDScheduledItemType>?,
    val historyHasMore: Boolean
): RDState()
