/*
 * Fires load events for the objective planner info screen at start and again after its data
 * changes. Updates to the parent item and to the model databases are merged and debounced into one
 * LoadEvent per burst. Detailed mode adds a second subscription, on scheduler data only, that
 * fires LoadDateSchedulersEvent.
 */
package org.welvitra.diary.core.presentation.screen.objectivePlannerInfo

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.appcore.entity.support.SnapshotModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator

import serializable.toSerializable

class ObjectivePlannerInfoCoordinator(
    viewState: ObjectivePlannerInfoViewState,
    eventComposer: ObjectivePlannerInfoEventComposer,
    resultComposer: ObjectivePlannerInfoResultComposer
): BaseCoordinator<ObjectivePlannerInfoViewState, ObjectivePlannerInfoEvent, ObjectivePlannerInfoEventComposer>(
    viewType = "ObjectivePlannerInfo",
    viewState = viewState,
    eventComposer = eventComposer,
    resultComposer = resultComposer
) {
    init {
        // Runs before the flows below are launched, so it comes before any fireEvent call.
        startEventEmission()

        merge(
            EventBus.onSingleItemUpdatedFlow(viewState.parent),
            EventBus.onDatabasesUpdatedFlow(SchedulerModel, ScheduledItemModel, SnapshotModel)
        )
            .debounce(500L)
            .onStart {
                // onStart sits after debounce, so this first emission loads at once instead of
                // waiting 500 ms or for an update.
                emit(Unit)
            }
            .onEach {
                fireEvent(LoadEvent(viewState.parent.toSerializable()))
            }
            .launchIn(coordinatorScope)

        if (viewState.detailed) {
            EventBus.onDatabasesUpdatedFlow(SchedulerModel, ScheduledItemModel)
                .debounce(300L)
                .onStart {
                    emit(Unit)
                }
                .onEach {
                    // focusedMonth is read at each emission, so the month current at fire time is
                    // sent.
                    fireEvent(LoadDateSchedulersEvent(
                        parent = viewState.parent.toSerializable(),
                        focusedMonth = viewState.focusedMonth.toSerializable()))
                }
                .launchIn(coordinatorScope)
        }
    }
}
