package org.welvitra.diary.core.presentation.screen.configAppWidget

import presentation.communication.renderData.toMap

/**
 * Converts the state into a map keyed by property name. Nested render data is
 * converted with its own `toMap()`; absent values stay null.
 */
fun RDConfigAppWidgetState.toMap(): Map<String, Any?> = mapOf(
    "type" to type.toMap(),
    "widgetId" to widgetId,
    "loading" to loading,
    "ui" to ui?.toMap(),
    "data" to data,
    "titleParam" to titleParam,
    "entityParam" to entityParam?.toMap(),
    "filterParam" to filterParam?.toMap(),
    "myDayTabsParam" to myDayTabsParam?.map { it.toMap() },
    "noteManagerViewParam" to noteManagerViewParam?.toMap(),
    "objectiveTypeParam" to objectiveTypeParam?.map { it.toMap() },
    "taskStageFilterParam" to taskStageFilterParam?.map { it.toMap() },
    "dueDateRangeParam" to dueDateRangeParam?.toMap(),
    "objectiveSortParam" to objectiveSortParam?.toMap(),
    "goalStateFilterParam" to goalStateFilterParam?.map { it.toMap() },
    "dashboardPanelsParam" to dashboardPanelsParam?.map { it.toMap() },
    "backgroundColorParam" to backgroundColorParam?.toMap(),
    "opacityParam" to opacityParam?.toMap(),
    "itemParam" to itemParam?.toMap(),
    "prioritiesParam" to prioritiesParam?.map { it.toMap() },
    "typesParam" to typesParam?.map { it.toMap() },
    "excludedBlocksParam" to excludedBlocksParam?.map { it.toMap() },
    "hideTodayParam" to hideTodayParam,
    "viewNextWeekParam" to viewNextWeekParam?.toMap(),
    "showUpcomingParam" to showUpcomingParam,
    "showKPIsParam" to showKPIsParam,
    "showSubtasksParam" to showSubtasksParam,
    "showQuickAccessParam" to showQuickAccessParam,
    "showPinnedItemsParam" to showPinnedItemsParam,
    "showTasksParam" to showTasksParam,
    "showGoalsParam" to showGoalsParam,
    "showNotesParam" to showNotesParam,
    "showTrackersParam" to showTrackersParam,
    "showTemplatesParam" to showTemplatesParam,
    "renderContent" to renderContent,
    "finished" to finished,
    "progressIndicatorShown" to progressIndicatorShown,
    "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
    "showInAppNotification" to showInAppNotification?.toMap(),
)
