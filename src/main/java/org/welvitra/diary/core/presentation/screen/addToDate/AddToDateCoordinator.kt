/*
 * Drives the add-to-date screen. After starting event emission, it watches habit, habit-record,
 * tracker and tracking-record databases and fires a load event for the screen's date on each
 * change, for as long as the coordinator's scope runs.
 */
package org.welvitra.diary.core.presentation.screen.addToDate

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import serializable.toSerializable

class AddToDateCoordinator(
    viewState: AddToDateViewState,
    eventComposer: AddToDateEventComposer,
    resultComposer: AddToDateResultComposer,
): BaseCoordinator<AddToDateViewState, AddToDateEvent, AddToDateEventComposer>(
    "AddToDate",
    viewState,
    eventComposer,
    resultComposer
) {
    init {
        startEventEmission()
        // Debounce merges updates that arrive within 300 ms into one reload. The onStart sits
        // after the debounce, so the first load fires at once instead of waiting out the 300 ms.
        EventBus.onDatabasesUpdatedFlow(
            HabitModel, HabitRecordModel, TrackerModel, TrackingRecordModel
        )
            .debounce(300)
            .onStart { emit(Unit) }
            .onEach {
                // The date goes out in serializable form, and the event composer converts it back
                // with toDateTimeDate.
                fireEvent(LoadInfoEvent(viewState.date.toSerializable()))
            }
            .launchIn(coordinatorScope)
    }
}
