/*
 * Keeps the ViewEntity screen reloaded from the database. On creation, when an item is shown, it
 * fires LoadEvent at once and again after each debounced database update for that item's model. On
 * ReplaceEvent it drops that subscription and subscribes to the new entity's model instead.
 * destroy cancels whichever subscription is active.
 */
package org.welvitra.diary.core.presentation.screen.viewEntity

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import entity.Entity

class ViewEntityCoordinator(
    viewState: ViewEntityViewState,
    eventComposer: ViewEntityEventComposer,
    resultComposer: ViewEntityResultComposer
) : BaseCoordinator<ViewEntityViewState, ViewEntityEvent, ViewEntityEventComposer>(
    viewType = "ViewEntity",
    viewState,
    eventComposer,
    resultComposer
) {
    /**
     * Holds the single active update subscription; each replacement cancels the previous one, and
     * it stays null while no item is shown.
     */
    private var job: Job? = null
    init {
        startEventEmission()
        if (viewState.item != null) {
            // Updates less than 300 ms apart collapse into one LoadEvent: updates at 0, 100 and
            // 200 ms trigger a single load near 500 ms.
            job = EventBus.onDatabasesUpdatedFlow(viewState.item!!.model)
                .debounce(300)
                .onStart {
                    // load once right away, then again on every database update
                    emit(Unit)
                }
                .onEach {
                    fireEvent(LoadEvent)
                }
                .launchIn(coordinatorScope)
        }

        listenToEvent { event ->
            when (event) {
                is ReplaceEvent -> {
                    // Cancelling first stops the old model's updates from firing loads; a null
                    // entity leaves job null until the next replacement.
                    job?.cancel()
                    // No onStart emission here, since the composer already maps ReplaceEvent to a
                    // load use case.
                    job = event.entity?.toItem<Entity>()?.let {
                        EventBus.onDatabasesUpdatedFlow(it.model)
                            .debounce(300)
                            .onEach { fireEvent(LoadEvent) }
                            .launchIn(coordinatorScope)
                    }
                }
                else -> {}
            }
        }
    }

    override fun destroy() {
        job?.cancel()
        super.destroy()
    }
}
