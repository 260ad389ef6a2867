/*
 * Turns widget use-case results into new states of the widget configuration view. Loaded config
 * and loaded UI config both go through gotData, and loaded parameters are spread over gotParams.
 * Dashboard panels fetched from an embedding parent add a My Day tab. Saving toggles the progress
 * indicator and then finishes the view. Any other result falls through to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.configAppWidget

import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.architecture.BaseResultComposer
import org.welvitra.diary.feature.widget.WidgetUseCase
import utils.NonEmptyList

class ConfigAppWidgetResultComposer(viewState: ConfigAppWidgetViewState) : BaseResultComposer<ConfigAppWidgetViewState>(viewState) {
    /**
     * Picks the state change by the concrete result type and returns the resulting state. Results
     * not matched here are handled by BaseResultComposer.updateState.
     */
    override fun updateState(result: UseCaseResult, state: ConfigAppWidgetViewState): ConfigAppWidgetViewState {
        // The priorities and types lists become null when null or empty, because NonEmptyList
        // needs a head; for example [a, b, c] becomes NonEmptyList.of(a, b, c) with head a. A
        // dashboard-panels result is accepted only when its event is an AddMyDayDashboardTabEvent,
        // and any other event throws IllegalArgumentException.
        return when (result) {
            is WidgetUseCase.LoadConfig.Success -> state.gotData(result.ui, result.data)
            is WidgetUseCase.LoadUIConfig.Success -> state.gotData(result.ui, result.data)
            is WidgetUseCase.LoadParams.Success -> state.gotParams(
                    titleParam = result.title,
                    entityParam = result.entity,
                    itemParam = result.item,
                    filterParam = result.filter,
                    myDayTabsParam = result.myDayTabs,
                    noteManagerViewParam = result.noteManagerView,
                    taskStageFilterParam = result.taskStageFilter,
                    objectiveTypeParam = result.objectiveType,
                    dueDateRangeParam = result.dueDateRange,
                    objectiveSortParam = result.objectiveSort,
                    goalStateFilter = result.goalStateFilter,
                    dashboardPanelsParam = result.dashboardPanels,
                    backgroundColorParam = result.backgroundColor,
                    opacityParam = result.opacity,
                    prioritiesParam = result.priorities?.takeIf { it.isNotEmpty() }?.let { NonEmptyList.of(it.first(), *it.drop(1).toTypedArray()) },
                    typesParam = result.types?.takeIf { it.isNotEmpty() }?.let { NonEmptyList.of(it.first(), *it.drop(1).toTypedArray()) },
                    excludedBlocksParam = result.excludedBlocks,
                    hideTodayParam = result.hideToday,
                    viewNextWeekParam = result.viewNextWeek,
                    showUpcomingParam = result.showUpcoming,
                    showKPIsParam = result.showKPIs,
                    showSubtasksParam = result.showSubtasks,
                    showQuickAccessParam = result.showQuickAccess,
                    showPinnedItemsParam = result.showPinnedItems,
                    showTasksParam = result.showTasks,
                    showGoalsParam = result.showGoals,
                    showNotesParam = result.showNotes,
                    showTrackersParam = result.showTrackers,
                    showTemplatesParam = result.showTemplates
            )
            is WidgetUseCase.GetDashboardPanelConfigsFromEmbeddingParent.Success -> when (result.event) {
                is AddMyDayDashboardTabEvent -> state.addMyDayDashboardTab(result.panels, result.uiPanels)
                else -> throw IllegalArgumentException("DashboardUseCase.GetDashboardPanelConfigsOfParent with event ${result.event} is not supported")
            }
            is WidgetUseCase.SaveConfig.Started -> {
                // When a save starts, the progress indicator is shown and the same state object is
                // returned.
                state.showProgress()
                state
            }
            is WidgetUseCase.SaveConfig.Success -> {
                // When a save succeeds, the progress indicator is hidden, finishView is called on
                // the result, and the same state object is returned.
                state.hideProgress().finishView()
                state
            }
            else -> super.updateState(result, state)
        }
    }
}
