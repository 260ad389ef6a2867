package org.welvitra.diary.core.presentation.screen.configAppWidget

import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.architecture.BaseResultComposer
import org.welvitra.diary.feature.widget.WidgetUseCase
import utils.NonEmptyList

/**
 * Results not matched below fall through to the base composer.
 */
class ConfigAppWidgetResultComposer(viewState: ConfigAppWidgetViewState) : BaseResultComposer<ConfigAppWidgetViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: ConfigAppWidgetViewState): ConfigAppWidgetViewState {
        // Config and UI-config results both go to gotData. For params, a null or empty priorities
        // or planner type list becomes null, and a non-empty one becomes a NonEmptyList in the
        // same order, e.g. [high, low] becomes NonEmptyList.of(high, low). Dashboard panel results
        // are handled only for AddMyDayDashboardTabEvent; any other event throws
        // IllegalArgumentException.
        return when (result) {
            is WidgetUseCase.LoadConfig.Success -> state.gotData(result.ui, result.data)
            is WidgetUseCase.LoadUIConfig.Success -> state.gotData(result.ui, result.data)
            is WidgetUseCase.LoadParams.Success -> state.gotParams(
                    title = result.title,
                    embeddingEntity = result.entity,
                    embeddingItem = result.item,
                    filter = result.filter,
                    myDayTabs = result.myDayTabs,
                    noteManagerView = result.noteManagerView,
                    taskStageFilter = result.taskStageFilter,
                    objectiveTypeFilter = result.objectiveType,
                    objectiveFutureDueDateRange = result.dueDateRange,
                    objectiveSort = result.objectiveSort,
                    goalStateFilter = result.goalStateFilter,
                    dashboardPanels = result.dashboardPanels,
                    backgroundColor = result.backgroundColor,
                    opacity = result.opacity,
                    priorities = result.priorities?.takeIf { it.isNotEmpty() }?.let { NonEmptyList.of(it.first(), *it.drop(1).toTypedArray()) },
                    plannerTypes = result.types?.takeIf { it.isNotEmpty() }?.let { NonEmptyList.of(it.first(), *it.drop(1).toTypedArray()) },
                    excludedBlocks = result.excludedBlocks,
                    hideToday = result.hideToday,
                    viewNextWeek = result.viewNextWeek,
                    showUpcoming = result.showUpcoming,
                    showKpi = result.showKPIs,
                    showSubTasks = result.showSubtasks,
                    showQuickAccess = result.showQuickAccess,
                    showPinnedItems = result.showPinnedItems,
                    showTasks = result.showTasks,
                    showGoals = result.showGoals,
                    showNotes = result.showNotes,
                    showTrackers = result.showTrackers,
                    showTemplates = result.showTemplates
            )
            is WidgetUseCase.GetDashboardPanelConfigsFromEmbeddingParent.Success -> when (result.event) {
                is AddMyDayDashboardTabEvent -> state.addMyDayDashboardTab(result.panels, result.uiPanels)
                else -> throw IllegalArgumentException("DashboardUseCase.GetDashboardPanelConfigsOfParent with event ${result.event} is not supported")
            }
            is WidgetUseCase.SaveConfig.Started -> {
                // The same state object is returned, so showProgress must set the flag on it; any
                // value showProgress returns is discarded.
                state.showProgress()
                state
            }
            is WidgetUseCase.SaveConfig.Success -> {
                // Hiding progress and finishing must also land on state itself, because the
                // chained return value is dropped.
                state.hideProgress().finishView()
                state
            }
            else -> super.updateState(result, state)
        }
    }
}
