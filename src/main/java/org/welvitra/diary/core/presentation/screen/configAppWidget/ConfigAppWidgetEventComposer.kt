/*
 * Turns events from the app-widget configuration screen into widget use cases. Each event type
 * becomes a list of one use case. Its arguments come from the event's own data, or, when saving,
 * from the current view state, after converting UI values into core or serializable forms.
 * Repositories are taken from the DI container on every call, and the load-config and save
 * branches also fetch a WidgetCenter from it.
 */
package org.welvitra.diary.core.presentation.screen.configAppWidget

import component.toCore
import component.widget.WidgetCenter
import entity.support.DynamicRange
import entity.ui.toCore
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.feature.widget.WidgetUseCase
import org.kodein.di.DirectDI
import org.kodein.di.instance
import serializable.AppWidgetSerializable
import serializable.getIntValue
import serializable.toSerializable
import ui.toCore
import ui.toMyDayAppWidgetTab
import utils.getRepositories
import value.ScheduledItemType

/**
 * viewState is read only in the save branch, so its fields must already hold the user's choices
 * when SaveAndFinishEvent arrives.
 */
class ConfigAppWidgetEventComposer(val viewState: ConfigAppWidgetViewState, val injector: DirectDI) : EventComposer<ConfigAppWidgetEvent> {
    /**
     * Every branch wraps its use case in a single-element list and resolves dependencies fresh
     * from the injector instead of caching them.
     */
    override fun toUseCase(event: ConfigAppWidgetEvent): List<UseCase> {
        // In LoadParamsEvent, a due-date range that is not DynamicRange.Future becomes null
        // through the safe cast, but a type that is not ScheduledItemType.Planner makes the hard
        // cast throw ClassCastException. AddMyDayDashboardTabEvent and SaveAndFinishEvent pass the
        // event itself on to their use cases. The save branch builds an AppWidgetSerializable and
        // converts it back with toAppWidget before handing it to SaveConfig.
        return when (event){
            is LoadEvent -> listOf(WidgetUseCase.LoadConfig(event.id.toWidgetIdentifier(), getRepositories(injector), injector.instance<WidgetCenter>()))
            is LoadParamsEvent -> with(event) {listOf(WidgetUseCase.LoadParams(title, entity?.toItem(), item?.toItem(),
                filter?.toOrganizerFilter(), myDayTabs?.map { it.toMyDayAppWidgetTab() }, noteManagerView?.toNoteManagerView(), objectiveType?.map { it.toObjectiveType() }, taskStageFilter?.map { it.toTaskStageType() }, dueDateRange?.toDynamicRange() as? DynamicRange.Future,
                objectiveSort?.toObjectiveSort(), goalStateFilter?.map { it.toGoalStateFilterOption() }, backgroundColor?.toColor(), opacity?.toPercentage(), dashboardPanels?.map { it.toWidgetDashboardPanelConfig() },
                priorities?.map { it.toPriority() }, types?.map { it.toScheduledItemType() as ScheduledItemType.Planner }, excludedBlocks?.map { it.toBlockFilter() }, hideToday,
                    viewNextWeek?.toDateTimeWeek(), showUpcoming, showKPIs, showSubtasks, showQuickAccess, showPinnedItems, showTasks,
                    showGoals, showNotes, showTrackers, showTemplates, getRepositories(injector)))}
            is RefreshUIEvent -> listOf(WidgetUseCase.LoadUIConfig(event.config.toAppWidget(), getRepositories(injector)))
            is AddMyDayDashboardTabEvent -> listOf(WidgetUseCase.GetDashboardPanelConfigsFromEmbeddingParent(event.copyFrom.toEmbeddingParent(), getRepositories(injector), event))
            is SaveAndFinishEvent -> with(viewState) {listOf(WidgetUseCase.SaveConfig(
                AppWidgetSerializable(type.getIntValue(), widgetId.toSerializable(), titleParam, entityParam?.id, myDayTabsParam?.map { it.toMyDayAppWidgetTab().toSerializable() }, backgroundColorParam?.toSerializable(),
                    opacityParam?.toSerializable(), noteManagerViewParam?.toCore()?.toSerializable(), filterParam?.toCore()?.toSerializable(), objectiveTypeParam?.map { it.toSerializable() }, taskStageFilterParam?.map { it.toSerializable() }, goalStateFilter?.map { it.toSerializable() },
                    dueDateRangeParam?.toSerializable(), objectiveSortParam?.toSerializable(), null, dashboardPanelsParam?.map { it.toCore().toSerializable()}, itemParam?.item?.toSerializable(),
                    showUpcomingParam, prioritiesParam?.toList()?.map { it.toSerializable() }, typesParam?.toList()?.map { it.toSerializable() }, excludedBlocksParam?.map {it.toCore()}?.map { it.toSerializable() }, hideTodayParam, viewNextWeekParam?.toSerializable(),
                    showKPIsParam, showSubtasksParam, showQuickAccessParam, showPinnedItemsParam, showTasksParam, showGoalsParam, showNotesParam,
                    showTrackersParam, showTemplatesParam
                ).toAppWidget(), injector.instance<WidgetCenter>(), false, event, getRepositories(injector)
            ))}
        }
    }
}
