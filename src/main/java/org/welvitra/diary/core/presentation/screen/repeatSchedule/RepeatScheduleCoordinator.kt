/*
 * Coordinator for the repeat-schedule screen, registered under the name "RepeatSchedule". When it
 * is built, it starts event emission first and then fires a LoadEvent with the view state's value
 * in serializable form, or null when unset.
 */
package org.welvitra.diary.core.presentation.screen.repeatSchedule

import org.welvitra.diary.core.component.architecture.BaseCoordinator
import serializable.toSerializable

class RepeatScheduleCoordinator (
    viewState: RepeatScheduleViewState,
    eventComposer: RepeatScheduleEventComposer,
    resultComposer: RepeatScheduleResultComposer
) : BaseCoordinator<RepeatScheduleViewState, RepeatScheduleEvent, RepeatScheduleEventComposer>(
    "RepeatSchedule",
    viewState,
    eventComposer,
    resultComposer
){
    init {
        startEventEmission()
        fireEvent(LoadEvent(viewState.value?.toSerializable()))
    }
}
