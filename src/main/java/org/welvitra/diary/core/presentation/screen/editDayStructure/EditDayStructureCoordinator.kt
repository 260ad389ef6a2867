/*
 * Turns coordinator start-up and later DayItemModel database updates into LoadEvent firings, after
 * handing the view state and both composers to BaseCoordinator.
 */
package org.welvitra.diary.core.presentation.screen.editDayStructure

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import serializable.toSerializable

class EditDayStructureCoordinator(
    date: DateTimeDate,
    viewState: EditDayStructureViewState,
    eventComposer: EditDayStructureEventComposer,
    resultComposer: EditDayStructureResultComposer
) : BaseCoordinator<EditDayStructureViewState, EditDayStructureEvent, EditDayStructureEventComposer>(
    "EditDayStructure",
    viewState, eventComposer, resultComposer
) {

    /**
     * onStart sits after debounce, so the first load fires at once, while updates spaced under 300
     * ms apart collapse into one reload 300 ms after the last; a set viewState.date takes priority
     * over the constructor date.
     */
    init {
        // Runs before the flow below is launched, so emission is started when the first LoadEvent
        // fires.
        startEventEmission()


        // Load once on start, then reload whenever day items change in the database
        EventBus.onDatabasesUpdatedFlow(DayItemModel)
            .debounce(300)
            .onStart { emit(Unit) }
            .onEach { fireEvent(
                LoadEvent(
                    viewState.date?.toSerializable() ?: date.toSerializable()
                )
            ) }
            .launchIn(coordinatorScope)
    }

}
