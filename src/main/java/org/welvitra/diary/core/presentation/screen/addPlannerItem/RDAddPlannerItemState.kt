/*
 * Turns the add-planner-item screen's view state into a render-data state. The toRD extension
 * builds the data class by converting each nested value with its own toRD, then sets on the result
 * the flags that are not constructor parameters. Nullable inputs stay null rather than becoming
 * empty lists.
 */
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
import presentation.communication.renderData.toRD

/**
 * habitSchedulers and historyBlock are non-nullable, so the view state must always supply them;
 * the other lists and selections may be null.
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

fun AddPlannerItemViewState.toRD(): RDAddPlannerItemState {
    /**
     * List elements are cast with as, so an element whose toRD returns a different RD subtype
     * throws ClassCastException, while selectedHabit and selectedScheduler use as? and become null
     * on a mismatch; historyTypes needs no cast.
     */
    return RDAddPlannerItemState(
        plannerLine = plannerLine?.toRD(),
        toRenderPlannerLine = toRenderPlannerLine,
        toSetDefaultTimeOfDay = toSetDefaultTimeOfDay?.toRD(),
        mode = mode.toRD(),
        activeTasks = activeTasks?.map { it.toRD() as RDUITask },
        activeGoals = activeGoals?.map { it.toRD() as RDUIGoal },
        habits = habits?.map { it.toRD() as RDUIHabit },
        selectedHabitFilter = selectedHabitFilter?.toRD(),
        selectedHabit = selectedHabit?.toRD() as? RDUIHabit,
        habitSchedulers = habitSchedulers.map { it.toRD() as RDUIScheduler },
        selectedScheduler = selectedScheduler?.toRD() as? RDUIScheduler,
        habitItemInfo = habitItemInfo?.toRD(),
        historyItems = historyItems?.map { it.toRD() as RDUIScheduledItem.Planner },
        historyBlock = historyBlock.toRD(),
        historyTypes = historyTypes?.map { it.toRD() },
        historyHasMore = historyHasMore,
    ).also {
        // These are not constructor parameters, so they are assigned on the built object;
        // toRenderContent is copied into renderContent.
        it.renderContent = toRenderContent
        it.finished = finished
        it.progressIndicatorShown = progressIndicatorShown
        it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        // Only the notification is converted here, and a null notification stays null.
        it.showInAppNotification = showInAppNotification?.toRD()
    }
}
