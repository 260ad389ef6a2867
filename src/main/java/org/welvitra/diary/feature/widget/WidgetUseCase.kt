/*
 * Reads, saves, deletes and re-renders widget configurations held by a WidgetCenter, with each
 * nested class as one use case exposed as a Flow of results. Most build their Flow with
 * useCaseFlow, which turns a thrown error into that use case's own Error result; SaveConfig uses a
 * plain flow with catchToError so it can emit Started first. Every refresh path follows the same
 * order: choose configs, rebuild render data with RefreshWidgetRenderData and the repositories,
 * then ask the WidgetCenter to redraw. Writes fire WidgetConfigsUpdatedEvent on EventBus. The
 * loading use cases turn stored settings into UI models, converting lists concurrently.
 */
package org.welvitra.diary.feature.widget

import business.data.search.OrganizerFilter
import component.BlockFilter
import component.DateTimeWeek
import component.UIBlockFilter
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow
import component.toUI
import component.widget.WidgetCenter
import component.widget.WidgetIdentifier
import component.widget.content.MyDayAppWidgetTab
import component.widget.content.WidgetDashboardPanelConfig
import data.Percentage
import data.repository.QuerySpec
import entity.Embedding
import entity.Entity
import entity.support.DynamicRange
import entity.support.Item
import entity.support.Priority
import entity.support.TaskStageType
import entity.support.UIItem
import entity.support.toUIItem
import entity.support.embedding.EmbeddingParent
import entity.support.objective.ObjectiveType
import entity.support.ui.UIEntity
import entity.support.ui.toUI
import entity.ui.UIOrganizerFilter
import entity.ui.toUINullable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import operation.widget.RefreshWidgetRenderData
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.SchedulerType
import org.welvitra.diary.core.component.WidgetConfigsUpdatedEvent
import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.architecture.UIUseCase
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.screen.widgets.AppWidget
import ui.GoalStateFilterOption
import ui.NoteManagerView
import ui.ObjectiveSort
import ui.UIAppWidget
import ui.UIMyDayAppWidgetTab
import ui.UINoteManagerView
import ui.UIWidgetDashboardPanelConfig
import ui.toUI
import value.ScheduledItemType

/**
 * Has no state of its own; it only groups the nested use cases.
 */
class WidgetUseCase {

    /**
     * Emits one Success holding whatever widgetCenter.getAll returns; if getAll throws, the flow
     * gives Error instead.
     */
    class GetAllWidgets(val widgetCenter: WidgetCenter) : UseCase() {
        class Success(val widgets: List<AppWidget>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val allWidgets = widgetCenter.getAll()
            Success(allWidgets)
        }
    }

    /**
     * Removes one widget config from the center and announces the change.
     */
    class DeleteWidget(val widgetId: WidgetIdentifier, val center: WidgetCenter) : UseCase() {
        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        /**
         * Runs on the UI scheduler, as SaveConfig does.
         */
        override val schedulerType: SchedulerType = SchedulerType.UI
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }){
            center.delete(widgetId)

            // Fired only after delete returns; if delete throws, no event goes out and Error is
            // emitted instead.
            EventBus.fire( WidgetConfigsUpdatedEvent)

            Success
        }
    }

    /**
     * Success always carries the requested id, so a caller can tell which lookup ended empty; ui
     * and data are both null when the center has no widget with that id.
     */
    class LoadConfig(val id: WidgetIdentifier, val repositories: Repositories, val widgetCenter: WidgetCenter) : UseCase() {
        class Success(val id: WidgetIdentifier, val ui: UIAppWidget?, val data: AppWidget?) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val data = widgetCenter.getById(id)

            // The repositories are only consulted for a found widget; a missing one skips the UI
            // conversion.
            Success(id, data?.toUI(repositories), data)
        }
    }

    /**
     * Like LoadConfig but with no center lookup: it converts the config the caller already holds.
     */
    class LoadUIConfig(val config: AppWidget, val repositories: Repositories) : UseCase() {
        class Success(val ui: UIAppWidget, val data: AppWidget) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            Success(config.toUI(repositories), config)
        }
    }

    /**
     * Re-renders only the MyDay widgets, the only type filtered for here.
     */
    class RefreshOnTimerStateChange(val widgetCenter: WidgetCenter, val repositories: Repositories) : UseCase() {
        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val configs = widgetCenter.getAll().filterIsInstance<AppWidget.MyDay>()

            // With no MyDay widgets it skips rendering and refreshing, and the block yields null
            // instead of Success.
            if (configs.isEmpty()) return@useCaseFlow null

            // Render data must be rebuilt before refresh, or the center redraws from the data it
            // already had.
            RefreshWidgetRenderData(configs, repositories).run()

            widgetCenter.refresh(configs)

            Success
        }
    }

    /**
     * Refreshes the given widgets, using the passed list only for its ids.
     */
    class Refresh(val widgets: List<AppWidget>, val widgetCenter: WidgetCenter, val repositories: Repositories) : UseCase() {
        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val widgetIds = widgets.map { it.widgetId }.toSet()
            // Configs are re-read from the center so the stored versions are rendered, not the
            // caller's copies. Ids the center does not know are dropped: passing ids 1 and 3 when
            // the center holds 1 and 2 refreshes only widget 1.
            val configs = widgetCenter.getAll().filter { it.widgetId in widgetIds }

            RefreshWidgetRenderData(configs, repositories).run()

            widgetCenter.refresh(configs)

            Success
        }
    }

    /**
     * Rebuilds render data for every stored widget, then redraws them all.
     */
    class RefreshAll(val widgetCenter: WidgetCenter, val repositories: Repositories) : UIUseCase() {
        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val configs = widgetCenter.getAll()

            // Render data is built on Dispatchers.Default; withContext returns to the flow's own
            // context before refreshAll is called.
            withContext(Dispatchers.Default) {
                RefreshWidgetRenderData(configs, repositories).run()
            }

            widgetCenter.refreshAll()

            Success
        }
    }

    /**
     * Stores a widget config, optionally only when no config with its widgetId exists yet, then
     * renders and redraws it. The event is passed back unchanged in Success.
     */
    data class SaveConfig(val widget: AppWidget, val widgetCenter: WidgetCenter, val onlyWhenNotExisted: Boolean, val event: Event?, val repositories: Repositories) : UseCase() {
        object Started: UseCaseResult
        class Success(val widget: AppWidget, val event: Event?): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override val schedulerType: SchedulerType = SchedulerType.UI

        /**
         * A plain flow is used so Started is emitted before the lookup and any save begins.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = flow<UseCaseResult> {
            emit(Started)

            val current = widgetCenter.getById(widget.widgetId)
            if (current != null) {
                // The save and the update event are skipped when only new widgets may be saved or
                // when the stored config equals the new one; the skip is only logged.
                if (onlyWhenNotExisted || current == widget) loge { "AddWidgetIfNotYet execute: widget already added" }
                else {
                    widgetCenter.saveConfig(widget)
                    EventBus.fire(WidgetConfigsUpdatedEvent)
                }


            } else {
                widgetCenter.saveConfig(widget)
                EventBus.fire(WidgetConfigsUpdatedEvent)
            }

            // Rendering and refresh run in every branch, including the skipped save, and always
            // use the widget argument rather than the stored config.
            withContext(Dispatchers.Default) {
                RefreshWidgetRenderData(listOf(widget), repositories).run()
            }

            widgetCenter.refresh(listOf(widget))

            // Success comes only after the redraw; an exception at any step becomes Error via
            // catchToError, after Started has already gone out.
            emit(Success(widget, event))
        }.catchToError { Error(it) }
    }


    /**
     * Takes a widget's raw settings, each nullable, and returns them with the entity, item,
     * filter, tabs, note view, dashboard panels and excluded blocks converted to UI models. Every
     * other field is passed through unchanged, and nulls stay null.
     */
    class LoadParams(
        val title: String?,
        val entity: Item<Entity>?,
        val item: Item<Entity>?,
        val filter: OrganizerFilter?,
        val myDayTabs: List<MyDayAppWidgetTab>?,
        val noteManagerView: NoteManagerView?,
        val objectiveType: List<ObjectiveType>?,
        val taskStageFilter: List<TaskStageType>?,
        val dueDateRange: DynamicRange.Future?,
        val objectiveSort: ObjectiveSort?,
        val goalStateFilter: List<GoalStateFilterOption>?,
        val backgroundColor: Color?,
        val opacity: Percentage?,
        val dashboardPanels: List<WidgetDashboardPanelConfig>?,
        val priorities: List<Priority>?,
        val types: List<ScheduledItemType.Planner>?,
        val excludedBlocks: List<BlockFilter>?,
        val hideToday: Boolean?,
        val viewNextWeek: DateTimeWeek?,
        val showUpcoming: Boolean?,
        val showKPIs: Boolean?,
        val showSubtasks: Boolean?,
        val showQuickAccess: Boolean?,
        val showPinnedItems: Boolean?,
        val showTasks: Boolean?,
        val showGoals: Boolean?,
        val showNotes: Boolean?,
        val showTrackers: Boolean?,
        val showTemplates: Boolean?,
        val repositories: Repositories
    ) : UseCase() {
        /**
         * Has the same fields in the same order as LoadParams, with UI types where a conversion
         * needs the repositories.
         */
        class Success(
            val title: String?,
            val entity: UIEntity<out Entity>?,
            val item: UIItem<Entity>?,
            val filter: UIOrganizerFilter?,
            val myDayTabs: List<UIMyDayAppWidgetTab>?,
            val noteManagerView: UINoteManagerView?,
            val objectiveType: List<ObjectiveType>?,
            val taskStageFilter: List<TaskStageType>?,
            val dueDateRange: DynamicRange.Future?,
            val objectiveSort: ObjectiveSort?,
            val goalStateFilter: List<GoalStateFilterOption>?,
            val backgroundColor: Color?,
            val opacity: Percentage?,
            val dashboardPanels: List<UIWidgetDashboardPanelConfig>?,
            val priorities: List<Priority>?,
            val types: List<ScheduledItemType.Planner>?,
            val excludedBlocks: List<UIBlockFilter>?,
            val hideToday: Boolean?,
            val viewNextWeek: DateTimeWeek?,
            val showUpcoming: Boolean?,
            val showKPIs: Boolean?,
            val showSubtasks: Boolean?,
            val showQuickAccess: Boolean?,
            val showPinnedItems: Boolean?,
            val showTasks: Boolean?,
            val showGoals: Boolean?,
            val showNotes: Boolean?,
            val showTrackers: Boolean?,
            val showTemplates: Boolean?,
        ) : SuccessResult

        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {

            // Both the entity and the item are resolved through the repositories; the safe calls
            // leave the UI value null when getItem yields null.
            val uiEntity = repositories.getItem(entity)?.toUI(repositories)
            val uiItem = repositories.getItem(item)?.toUIItem()
            val uiFilter = filter.toUINullable(repositories)
            // Tabs convert concurrently inside coroutineScope, which waits for all of them;
            // awaitAll keeps input order, and one failing conversion cancels the rest and ends in
            // Error.
            val uiMyDayTabs = myDayTabs?.let { tabs ->
                coroutineScope { tabs.map { tab -> async { tab.toUI(repositories) } }.awaitAll() }
            }

            val uiNoteManagerView = noteManagerView?.toUI(repositories)

            val uiDashboardPanels = dashboardPanels?.let { panels ->
                coroutineScope { panels.map { panel -> async { panel.toUI(repositories) } }.awaitAll() }
            }

            val uiExcludedBlocks = excludedBlocks?.let { blocks ->
                coroutineScope { blocks.map { block -> async { block.toUI(repositories) } }.awaitAll() }
            }

            // Arguments are positional and many share the type Boolean?, so a swap in this order
            // still compiles; it must match the Success constructor field for field.
            Success(
                title,
                uiEntity,
                uiItem,
                uiFilter,
                uiMyDayTabs,
                uiNoteManagerView,
                objectiveType,
                taskStageFilter,
                dueDateRange,
                objectiveSort,
                goalStateFilter,
                backgroundColor,
                opacity,
                uiDashboardPanels,
                priorities,
                types,
                uiExcludedBlocks,
                hideToday,
                viewNextWeek,
                showUpcoming,
                showKPIs,
                showSubtasks,
                showQuickAccess,
                showPinnedItems,
                showTasks,
                showGoals,
                showNotes,
                showTrackers,
                showTemplates
            )
        }
    }

    /**
     * Lists the panel embeddings of a parent as dashboard panel configs, together with their UI
     * forms. The optional event is returned unchanged in Success.
     */
    class GetDashboardPanelConfigsFromEmbeddingParent(val parent: EmbeddingParent, val repositories: Repositories, val event: org.welvitra.diary.core.component.architecture.Event? = null) : UseCase() {
        class Success(val panels: List<WidgetDashboardPanelConfig>, val uiPanels: List<UIWidgetDashboardPanelConfig>, val event: org.welvitra.diary.core.component.architecture.Event?): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Each queried Embedding.Panel becomes a FromEmbeddingParent config that keeps only
            // the parent and the embedding's id; an empty query gives empty lists.
            val panels = repositories.embeddings.queryCast<Embedding.Panel>(QuerySpec.embeddingPanelsOfParent(parent)).map {
                WidgetDashboardPanelConfig.FromEmbeddingParent(parent, it.id)
            }

            // Conversions run concurrently, and awaitAll keeps order, so uiPanels[i] always
            // belongs to panels[i].
            val uiPanels = coroutineScope {
                panels.map { panel -> async { panel.toUI(repositories) } }.awaitAll()
            }

            Success(panels, uiPanels, event)
        }
    }
}
