package org.welvitra.diary.core.presentation.screen.configAppWidget

import presentation.communication.renderData.RDDynamicRange
import presentation.communication.renderData.RDScheduledItemType
import presentation.communication.renderData.toRD

import serializable.toSerializable

fun ConfigAppWidgetViewState.toRD(): RDConfigAppWidgetState {
    // Arguments are positional, so their order must match RDConfigAppWidgetState's parameters.
    // Null optional params stay null through the safe calls. widgetId and data are passed as
    // serialized strings. The due-date and type casts throw ClassCastException if toRD returns any
    // subtype other than Future or Planner.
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
    // These values are copied after construction, so the constructor argument list does not carry
    // them.
    state.renderContent = toRenderContent
    state.finished = finished
    state.progressIndicatorShown = progressIndicatorShown
    state.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
    state.showInAppNotification = showInAppNotification?.toRD()
    return state
}
