/*
 * Turns the configure-app-widget screen's view state into a render-data state, mapping each domain
 * value to its RD form. RDConfigAppWidgetState is a flat data class: the widget type, id, loading
 * flag, UI and serialized data, plus many optional configuration parameters.
 * ConfigAppWidgetViewState.toRD builds it in one constructor call, then copies the display flags
 * that belong to the RDState base onto the new instance.
 */
package org.welvitra.diary.core.presentation.screen.configAppWidget

import presentation.communication.renderData.RDAppWidgetType
import presentation.communication.renderData.RDColor
import presentation.communication.renderData.RDDateTimeWeek
import presentation.communication.renderData.RDDynamicRange
import presentation.communication.renderData.RDGoalStateFilterOption
import presentation.communication.renderData.RDObjectiveSort
import presentation.communication.renderData.RDObjectiveType
import presentation.communication.renderData.RDPercentage
import presentation.communication.renderData.RDPriority
import presentation.communication.renderData.RDScheduledItemType
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDTaskStageType
import presentation.communication.renderData.RDUIAppWidget
import presentation.communication.renderData.RDUIBlockFilter
import presentation.communication.renderData.RDUIEntity
import presentation.communication.renderData.RDUIItem
import presentation.communication.renderData.RDUIMyDayAppWidgetTab
import presentation.communication.renderData.RDUINoteManagerView
import presentation.communication.renderData.RDUIOrganizerFilter
import presentation.communication.renderData.RDUIWidgetDashboardPanelConfig
import presentation.communication.renderData.toRD
import serializable.toSerializable

/**
 * Every parameter after data defaults to null, so a state can be built with only the first five
 * values. A null here means the source view state carried no value for that parameter. The
 * declaration order matters because toRD passes all arguments by position.
 */
data class RDConfigAppWidgetState(
    val type: RDAppWidgetType,
    val widgetId: String,
    val loading: Boolean,
    val ui: RDUIAppWidget?,
    val data: String?,
    val titleParam: String? = null,
    val entityParam: RDUIEntity? = null,
    val filterParam: RDUIOrganizerFilter? = null,
    val myDayTabsParam: List<RDUIMyDayAppWidgetTab>? = null,
    val noteManagerViewParam: RDUINoteManagerView? = null,

    val objectiveTypeParam: List<RDObjectiveType>? = null,
    val taskStageFilterParam: List<RDTaskStageType>? = null,
    val dueDateRangeParam: RDDynamicRange.Future? = null,
    val objectiveSortParam: RDObjectiveSort? = null,
    val goalStateFilterParam: List<RDGoalStateFilterOption>? = null,
    val dashboardPanelsParam: List<RDUIWidgetDashboardPanelConfig>? = null,
    val backgroundColorParam: RDColor? = null,
    val opacityParam: RDPercentage? = null,

    val itemParam: RDUIItem? = null,
    val prioritiesParam: List<RDPriority>? = null,
    val typesParam: List<RDScheduledItemType.Planner>? = null,
    val excludedBlocksParam: List<RDUIBlockFilter>? = null,

    val hideTodayParam: Boolean? = null,
    val viewNextWeekParam: RDDateTimeWeek? = null,
    val showUpcomingParam: Boolean? = null,
    val showKPIsParam: Boolean? = null,
    val showSubtasksParam: Boolean? = null,
    val showQuickAccessParam: Boolean? = null,
    val showPinnedItemsParam: Boolean? = null,
    val showTasksParam: Boolean? = null,
    val showGoalsParam: Boolean? = null,
    val showNotesParam: Boolean? = null,
    val showTrackersParam: Boolean? = null,
    val showTemplatesParam: Boolean? = null,


    ): RDState()

/**
 * Each nullable source field is mapped with a safe call, so a null stays null rather than becoming
 * an empty or default value.
 */
fun ConfigAppWidgetViewState.toRD(): RDConfigAppWidgetState {
    // The arguments are positional, so any field added to or reordered in RDConfigAppWidgetState
    // must be matched here. The cast after dueDateRangeParam lets null pass and expects any
    // non-null result to be a Future range. goalStateFilter fills goalStateFilterParam. The toList
    // calls on priorities and types turn those collections into lists before mapping. Each mapped
    // type is cast to Planner to fit typesParam.
    val state = RDConfigAppWidgetState(
            type.toRD(),
            widgetId.toSerializable().stringify(),
            loading,
            ui?.toRD(),
            data?.toSerializable()?.stringify(),
            titleParam,
            entityParam?.toRD(),
            filterParam?.toRD(),
            myDayTabsParam?.map { it.toRD() },
            noteManagerViewParam?.toRD(),
            objectiveTypeParam?.map { it.toRD() },
            taskStageFilterParam?.map { it.toRD() },
            dueDateRangeParam?.toRD() as RDDynamicRange.Future?,
            objectiveSortParam?.toRD(),
            goalStateFilter?.map { it.toRD() },
            dashboardPanelsParam?.map { it.toRD() },
            backgroundColorParam?.toRD(),
            opacityParam?.toRD(),
            itemParam?.toRD(),
            prioritiesParam?.toList()?.map { it.toRD() },
            typesParam?.toList()?.map { it.toRD() as RDScheduledItemType.Planner },
            excludedBlocksParam?.map { it.toRD() },
            hideTodayParam,
            viewNextWeekParam?.toRD(),
            showUpcomingParam,
            showKPIsParam,
            showSubtasksParam,
            showQuickAccessParam,
            showPinnedItemsParam,
            showTasksParam,
            showGoalsParam,
            showNotesParam,
            showTrackersParam,
            showTemplatesParam
    )
    // These values live on the RDState base rather than in the constructor, so they are set on the
    // new instance after it is built. The view state's toRenderContent fills renderContent.
    state.renderContent = toRenderContent
    state.finished = finished
    state.progressIndicatorShown = progressIndicatorShown
    state.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
    // The in-app notification is converted like the other nested values and stays null when none
    // is pending.
    state.showInAppNotification = showInAppNotification?.toRD()
    return state
}
