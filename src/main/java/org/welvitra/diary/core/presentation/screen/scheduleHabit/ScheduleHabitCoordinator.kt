/*
 * Builds the schedule-habit coordinator on BaseCoordinator with the view type "ScheduleHabit" and
 * fires a load for the view state's date as soon as it is created.
 */
package org.welvitra.diary.core.presentation.screen.scheduleHabit

import org.welvitra.diary.core.component.architecture.BaseCoordinator
import serializable.toSerializable

class ScheduleHabitCoordinator(
    viewState: ScheduleHabitViewState,
    eventComposer: ScheduleHabitEventComposer,
    resultComposer: ScheduleHabitResultComposer
) : BaseCoordinator<ScheduleHabitViewState, ScheduleHabitEvent, ScheduleHabitEventComposer>(
    viewType = "ScheduleHabit",
    viewState = viewState,
    eventComposer = eventComposer,
    resultComposer = resultComposer
) {
    init {
        // Emission is started before LoadEvent is fired, and the date is converted to its
        // serializable form.
        startEventEmission()
        fireEvent(LoadEvent(viewState.date.toSerializable()))
    }
}
