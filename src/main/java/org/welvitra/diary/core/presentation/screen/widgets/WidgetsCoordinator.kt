/*
 * Keeps the widget screen's list of widgets current and turns data changes into refresh events. A
 * successful GetAllWidgets result stores the widgets, clears AppCoordinator.launchForWidgetAction
 * and rebuilds the per-widget change observers. Widget-config and local-database bus events are
 * debounced and fire a new query, which leads back into that result path. Each observed widget
 * change fires a RefreshWidgetsEvent that holds only the changed widget.
 */
package org.welvitra.diary.core.presentation.screen.widgets

import component.widget.WidgetIdentifier
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.LocalDatabaseBatchUpdated
import org.welvitra.diary.core.component.WidgetConfigsUpdatedEvent
import org.welvitra.diary.core.component.isIOS
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.feature.widget.WidgetUseCase
import org.welvitra.diary.screen.widgets.AppWidget
import org.welvitra.diary.screen.widgets.observeDataChangedFlow

class WidgetsCoordinator(
    readOnlyMode: Boolean,
    viewState: WidgetsViewState,
    eventComposer: WidgetsEventComposer,
    resultComposer: WidgetsResultComposer
) : BaseCoordinator<WidgetsViewState, WidgetsEvent, WidgetsEventComposer>(
    "Widgets",
    viewState,
    eventComposer,
    resultComposer,
    true,
) {

    /**
     * Collects the merged change flows of the observed widgets; it is cancelled and replaced
     * whenever the observed list differs.
     */
    private var changesJob: Job? = null
    private var widgets = emptyList<AppWidget>()
    /**
     * Snapshot of the last observed ids and widgets, compared in setupChangesObservers to skip
     * needless rebuilds.
     */
    private var currentWidgetIds: Set<WidgetIdentifier> = emptySet()
    private var observedWidgets: List<AppWidget> = emptyList()

    init {
        listenToResult { result ->
            when (result) {
                is WidgetUseCase.GetAllWidgets.Success -> {
                    widgets = result.widgets
                    AppCoordinator.launchForWidgetAction = false
                    setupChangesObservers(result.widgets)
                }
                is WidgetUseCase.GetAllWidgets.Error -> loge { "WidgetsCoordinator: GetAllWidgets failed: ${result.error.message}" }
            }
        }
        
        // Re-query widgets when widget configs or the local database change
        merge(
            EventBus.onEventFlow().filterIsInstance<WidgetConfigsUpdatedEvent>(),
            EventBus.onEventFlow().filterIsInstance<LocalDatabaseBatchUpdated>()
        )
            .debounce(500)
            .onEach {
                // Because of the 500 ms debounce, a burst such as three database batches within
                // half a second fires only one query.
                fireEvent(QueryWidgetsEvent)
            }
            .launchIn(coordinatorScope)
        
        // Outside read-only mode, startEventEmission is called and an initial query may be fired.
        if (!readOnlyMode) {
            startEventEmission()
            // The initial query runs only on iOS or when the app was launched for a widget action;
            // otherwise the first query waits for a bus event.
            if (AppCoordinator.launchForWidgetAction || DI.environment.isIOS()) {
                fireEvent(QueryWidgetsEvent)
            }
        }
    }

    private fun setupChangesObservers(widgets: List<AppWidget>) {
        val newWidgetIds = widgets.map { it.widgetId }.toSet()
        // Equal id sets with equal widget objects keep the existing observers.
        if (newWidgetIds == currentWidgetIds && widgets == observedWidgets) return
        currentWidgetIds = newWidgetIds
        observedWidgets = widgets
        // Cancelling first stops flows of widgets that were removed from firing refreshes
        // alongside the new observers.
        changesJob?.cancel()
        changesJob = widgets.map { widget ->
            loge { "WidgetUpdateObserver startObserve: for widget: $widget" }
            widget.observeDataChangedFlow()
        }
            .merge()
            .onEach {
                loge { "WidgetUpdateObserver widget changed: ${it.widgetId} - $it" }
                // With three observed widgets, a change in one refreshes only that widget, not all
                // three.
                fireEvent(RefreshWidgetsEvent(widgets = listOf(it)))
            }
            .launchIn(coordinatorScope)
    }
}
