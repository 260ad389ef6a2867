/*
 * Keeps the editable settings for configuring one app widget, whose type and identifier are fixed
 * at construction. The caller first feeds the stored widget to gotData, which copies each setting
 * that the widget's UIAppWidget subtype supports into the matching Param field and clears the
 * rest. gotParams replaces every setting at once, and addMyDayDashboardTab appends a dashboard
 * tab. Each of these mutates this same object, calls renderContent and returns this, so callers
 * get back the instance they already hold.
 */
package org.welvitra.diary.core.presentation.screen.configAppWidget

import component.DateTimeWeek
import component.UIBlockFilter
import component.widget.AppWidgetType
import component.widget.WidgetIdentifier
import component.widget.content.MyDayAppWidgetTab
import component.widget.content.WidgetDashboardPanelConfig

import data.Percentage

import entity.Entity
import entity.support.DynamicRange
import entity.support.Priority
import entity.support.TaskStageType
import entity.support.UIItem
import entity.support.objective.ObjectiveType
import entity.support.ui.UIEntity
import entity.ui.UIOrganizerFilter

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.screen.widgets.AppWidget

import serializable.toSerializable

import ui.GoalStateFilterOption
import ui.ObjectiveSort
import ui.UIAppWidget
import ui.UIMyDayAppWidgetTab
import ui.UINoteManagerView
import ui.UIWidgetDashboardPanelConfig

import utils.NonEmptyList

import value.ScheduledItemType

/**
 * A null Param field means the setting does not apply to the widget's type or has not been filled
 * yet. loading starts as true, and in this class only gotData sets it to false.
 */
class ConfigAppWidgetViewState(
    val type: AppWidgetType,
    val widgetId: WidgetIdentifier,
    var ui: UIAppWidget? = null,
    var data: AppWidget? = null,
    var titleParam: String? = null,
    var entityParam: UIEntity<out Entity>? = null,
    var itemParam: UIItem<out Entity>? = null,
    var filterParam: UIOrganizerFilter? = null,
    var myDayTabsParam: List<UIMyDayAppWidgetTab>? = null,
    var noteManagerViewParam: UINoteManagerView? = null,
    var objectiveTypeParam: List<ObjectiveType>? = null,
    var taskStageFilterParam: List<TaskStageType>? = null,
    var dueDateRangeParam: DynamicRange.Future? = null,
    var objectiveSortParam: ObjectiveSort? = null,
    var goalStateFilter: List<GoalStateFilterOption>? = null,
    var dashboardPanelsParam: List<UIWidgetDashboardPanelConfig>? = null,
    var backgroundColorParam: Color? = null,
    var opacityParam: Percentage? = null,
    var prioritiesParam: NonEmptyList<Priority>? = null,
    var typesParam: NonEmptyList<ScheduledItemType.Planner>? = null,
    var excludedBlocksParam: List<UIBlockFilter>? = null,
    var hideTodayParam: Boolean? = null,
    var viewNextWeekParam: DateTimeWeek? = null,
    var showUpcomingParam: Boolean? = null,
    var showKPIsParam: Boolean? = null,
    var showSubtasksParam: Boolean? = null,
    var showQuickAccessParam: Boolean? = null,
    var showPinnedItemsParam: Boolean? = null,
    var showTasksParam: Boolean? = null,
    var showGoalsParam: Boolean? = null,
    var showNotesParam: Boolean? = null,
    var showTrackersParam: Boolean? = null,
    var showTemplatesParam: Boolean? = null,
    var loading: Boolean = true
) : ViewState() {
    // Adds nothing to the base reset, so every Param field, ui and data survive a transient reset.
    override fun resetTransientState() {
        super.resetTransientState()
    }

    // Takes ui and data as given and turns ui into per-setting fields, with one when per field
    // keyed on the ui subtype. With a null ui every branch falls to else, so most fields become
    // null, objectiveSortParam becomes ObjectiveSort.Default, and itemParam keeps its old value.
    fun gotData(ui: UIAppWidget?, data: AppWidget?): ConfigAppWidgetViewState {
        loading = false
        this.ui = ui
        this.data = data
        titleParam = when (ui) {
            is UIAppWidget.Notes -> ui.title
            is UIAppWidget.Tasks -> ui.title
            is UIAppWidget.Goals -> ui.title
            else -> null
        }
        entityParam = when (ui) {
            is UIAppWidget.Note -> ui.note
            else -> null
        }
        // Notes widgets keep their organizer filter inside their view. Tasks, Goals, Today and
        // ThisWeek expose the filter directly, and Notes, Tasks and Goals also share titleParam.
        filterParam = when (ui) {
            is UIAppWidget.Notes -> ui.view.organizerFilter
            is UIAppWidget.Tasks -> ui.organizerFilter
            is UIAppWidget.Goals -> ui.organizerFilter
            is UIAppWidget.Today -> ui.filter
            is UIAppWidget.ThisWeek -> ui.filter
            else -> null
        }
        myDayTabsParam = when (ui) {
            is UIAppWidget.MyDay -> ui.tabs
            else -> null
        }

        noteManagerViewParam = when (ui) {
            is UIAppWidget.Notes -> ui.view
            else -> null
        }
        objectiveTypeParam = when (ui) {
            is UIAppWidget.Tasks -> ui.typeFilter
            is UIAppWidget.Goals -> ui.typeFilter
            else -> null
        }
        taskStageFilterParam = when (ui) {
            is UIAppWidget.Tasks -> ui.stageFilter
            else -> null
        }
        dueDateRangeParam = when (ui) {
            is UIAppWidget.Tasks -> ui.dueDateRange
            is UIAppWidget.Goals -> ui.dueDateRange
            else -> null
        }
        // This is the only setting with a non-null fallback, so widgets that are neither Tasks nor
        // Goals still end up holding ObjectiveSort.Default.
        objectiveSortParam = when (ui) {
            is UIAppWidget.Tasks -> ui.sort
            is UIAppWidget.Goals -> ui.sort
            else -> ObjectiveSort.Default
        }
        goalStateFilter = when (ui) {
            is UIAppWidget.Goals -> ui.stateFilter
            else -> null
        }
        // Dashboard and Today widgets both fill the same panel list, so one editor serves both.
        dashboardPanelsParam = when (ui) {
            is UIAppWidget.Dashboard -> ui.panels
            is UIAppWidget.Today -> ui.dashboardPanels
            else -> null
        }


        // These five fields come only from ThisWeek widgets; any other type clears them.
        prioritiesParam = when (ui) {
            is UIAppWidget.ThisWeek -> ui.priorities
            else -> null
        }
        typesParam = when (ui) {
            is UIAppWidget.ThisWeek -> ui.types
            else -> null
        }
        excludedBlocksParam = when (ui) {
            is UIAppWidget.ThisWeek -> ui.excludedBlocks
            else -> null
        }
        hideTodayParam = when (ui) {
            is UIAppWidget.ThisWeek -> ui.hideToday
            else -> null
        }
        viewNextWeekParam = when (ui) {
            is UIAppWidget.ThisWeek -> ui.viewNextWeek
            else -> null
        }
        entityParam = when (ui) {
            is UIAppWidget.Note -> ui.note
            else -> entityParam
        }
        // Unlike the other fields, the fallback keeps the current value, so a non-Organizer ui
        // leaves any earlier itemParam in place.
        itemParam = when (ui) {
            is UIAppWidget.Organizer -> ui.organizer
            else -> itemParam
        }
        // showUpcoming is read from any Organizer widget, while the next three flags come only
        // from Organizer.Objective and the six after those only from Organizer.Universal.
        showUpcomingParam = when (ui) {
            is UIAppWidget.Organizer -> ui.showUpcoming
            else -> null
        }
        showKPIsParam = when (ui) {
            is UIAppWidget.Organizer.Objective -> ui.showKPIs
            else -> null
        }
        showSubtasksParam = when (ui) {
            is UIAppWidget.Organizer.Objective -> ui.showSubtasks
            else -> null
        }
        showQuickAccessParam = when (ui) {
            is UIAppWidget.Organizer.Objective -> ui.showQuickAccess
            else -> null
        }
        showPinnedItemsParam = when (ui) {
            is UIAppWidget.Organizer.Universal -> ui.showPinnedItems
            else -> null
        }
        showTasksParam = when (ui) {
            is UIAppWidget.Organizer.Universal -> ui.showTasks
            else -> null
        }
        showGoalsParam = when (ui) {
            is UIAppWidget.Organizer.Universal -> ui.showGoals
            else -> null
        }
        showNotesParam = when (ui) {
            is UIAppWidget.Organizer.Universal -> ui.showNotes
            else -> null
        }
        showTrackersParam = when (ui) {
            is UIAppWidget.Organizer.Universal -> ui.showTrackers
            else -> null
        }
        showTemplatesParam = when (ui) {
            is UIAppWidget.Organizer.Universal -> ui.showTemplates
            else -> null
        }

        // Background colour and opacity are read from every widget type. The safe call leaves them
        // null when ui is null.
        backgroundColorParam = ui?.backgroundColor
        opacityParam = ui?.opacity
        // Runs only after every field is assigned, so the render sees one consistent set of
        // settings.
        renderContent()
        return this
    }

    // Overwrites all Param fields with the arguments, null included, and performs no check that
    // they fit the widget's type. loading, ui and data are left alone. Positional callers should
    // note that taskStageFilterParam comes before objectiveTypeParam here, the reverse of the
    // constructor order, and both parameters are lists.
    fun gotParams(
        titleParam: String?,
        entityParam: UIEntity<out Entity>?,
        itemParam: UIItem<out Entity>?,
        filterParam: UIOrganizerFilter?,
        myDayTabsParam: List<UIMyDayAppWidgetTab>?,
        noteManagerViewParam: UINoteManagerView?,
        taskStageFilterParam: List<TaskStageType>?,
        objectiveTypeParam: List<ObjectiveType>?,
        dueDateRangeParam: DynamicRange.Future?,
        objectiveSortParam: ObjectiveSort?,
        goalStateFilter: List<GoalStateFilterOption>?,
        dashboardPanelsParam: List<UIWidgetDashboardPanelConfig>?,
        backgroundColorParam: Color?,
        opacityParam: Percentage?,
        prioritiesParam: NonEmptyList<Priority>?,
        typesParam: NonEmptyList<ScheduledItemType.Planner>?,
        excludedBlocksParam: List<UIBlockFilter>?,
        hideTodayParam: Boolean?,
        viewNextWeekParam: DateTimeWeek?,
        showUpcomingParam: Boolean?,
        showKPIsParam: Boolean?,
        showSubtasksParam: Boolean?,
        showQuickAccessParam: Boolean?,
        showPinnedItemsParam: Boolean?,
        showTasksParam: Boolean?,
        showGoalsParam: Boolean?,
        showNotesParam: Boolean?,
        showTrackersParam: Boolean?,
        showTemplatesParam: Boolean?,
    ): ConfigAppWidgetViewState {
        this.titleParam = titleParam
        this.entityParam = entityParam
        this.itemParam = itemParam
        this.filterParam = filterParam
        this.myDayTabsParam = myDayTabsParam
        this.noteManagerViewParam = noteManagerViewParam
        this.taskStageFilterParam = taskStageFilterParam
        this.objectiveTypeParam = objectiveTypeParam
        this.dueDateRangeParam = dueDateRangeParam
        this.objectiveSortParam = objectiveSortParam
        this.goalStateFilter = goalStateFilter
        this.dashboardPanelsParam = dashboardPanelsParam
        this.backgroundColorParam = backgroundColorParam
        this.opacityParam = opacityParam
        this.prioritiesParam = prioritiesParam
        this.typesParam = typesParam
        this.excludedBlocksParam = excludedBlocksParam
        this.hideTodayParam = hideTodayParam
        this.viewNextWeekParam = viewNextWeekParam
        this.showUpcomingParam = showUpcomingParam
        this.showKPIsParam = showKPIsParam
        this.showSubtasksParam = showSubtasksParam
        this.showQuickAccessParam = showQuickAccessParam
        this.showPinnedItemsParam = showPinnedItemsParam
        this.showTasksParam = showTasksParam
        this.showGoalsParam = showGoalsParam
        this.showNotesParam = showNotesParam
        this.showTrackersParam = showTrackersParam
        this.showTemplatesParam = showTemplatesParam
        renderContent()
        return this
    }




    // Builds a dashboard tab in two forms: a domain tab holding panels and a UI tab holding
    // uiPanels. The two lists are not compared, so the caller decides whether they describe the
    // same panels.
    fun addMyDayDashboardTab(panels: List<WidgetDashboardPanelConfig>, uiPanels: List<UIWidgetDashboardPanelConfig>): ConfigAppWidgetViewState {
        // The domain tab gets a fresh id and no title. The UI tab below reuses that id so both
        // refer to the same tab.
        val dashboard = MyDayAppWidgetTab.Dashboard(IdGenerator.newId(), null, panels)
        // A null tab list counts as empty. The new tab goes at the end of a newly built list; for
        // example, two existing tabs become three, with the dashboard last. jsonData stores the
        // serialized domain tab beside its UI fields.
        myDayTabsParam = (myDayTabsParam ?: listOf()) + UIMyDayAppWidgetTab.Dashboard(
            id = dashboard.id,
            title = dashboard.title,
            jsonData = dashboard.toSerializable().stringify(),
            panels = uiPanels
        )
        // Re-renders so the added tab shows up, then returns the same instance, as the other
        // mutators do.
        renderContent()
        return this
    }

}
