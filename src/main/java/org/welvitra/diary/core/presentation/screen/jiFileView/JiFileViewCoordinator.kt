/*
 * Keeps this screen's data in step with database changes by turning update notifications for the
 * current item's model into LoadEvent firings, grouped by a 300 ms debounce. The single job field
 * holds the active subscription: it is created at construction, swapped when a ReplaceEvent
 * arrives, and cancelled on destroy before the base teardown.
 */
package org.welvitra.diary.core.presentation.screen.jiFileView

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import entity.Entity

class JiFileViewCoordinator (
        viewState: JiFileViewViewState,
        eventComposer: JiFileViewEventComposer,
        resultComposer: JiFileViewResultComposer) : BaseCoordinator<JiFileViewViewState, JiFileViewEvent, JiFileViewEventComposer>("JiFileView", viewState, eventComposer, resultComposer) {
    init {
        startEventEmission()
    }

    private var job: Job? = null

    init {
        // onStart sits after debounce, so its Unit reaches onEach at once and the first load is
        // not delayed; later bursts of updates within 300 ms yield one LoadEvent.
        viewState.item?.let { job = EventBus.onDatabasesUpdatedFlow(it.model)
                .debounce(300)
                .onStart { emit(Unit) }
                .onEach { fireEvent(LoadEvent) }.launchIn(coordinatorScope)
        }
        listenToEvent {
            when (it) {
                is ReplaceEvent -> {
                    // Cancelling first ensures the old model's updates stop firing loads once the
                    // entity is replaced.
                    job?.cancel()
                    // A null entity or conversion leaves job null, so no updates are observed.
                    job = it.entity?.toItem<Entity>()?.let { item ->
                        EventBus.onDatabasesUpdatedFlow(item.model)
                                .debounce(300)
                                .onEach { fireEvent(LoadEvent) }.launchIn(coordinatorScope)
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
