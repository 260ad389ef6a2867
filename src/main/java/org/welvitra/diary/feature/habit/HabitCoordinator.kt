/*
 * Drives the habit screen by firing events in a set order. An initial QueryEvent loads the habit,
 * and each GetUIHabit success then fires MonthChangedEvent for the month held in viewState. It
 * also listens on the EventBus for updates to this habit, re-runs the query, and re-runs the date
 * query when a day is selected.
 */
package org.welvitra.diary.feature.habit

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.business.useCase.HabitUseCase
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.extensionFunction.debounceMillis

class HabitCoordinator(
        repositories: Repositories,
        viewState: HabitViewState,
        eventComposer: HabitEventComposer,
        resultComposer: HabitResultComposer

) : BaseCoordinator<HabitViewState, HabitEvent, HabitEventComposer>(viewState, eventComposer, resultComposer) {
    init {
        coordinateDataStreamAndStartEventEmission()
        fireEvent(QueryEvent)

        observeForResult(HabitUseCase.GetUIHabit.Success::class.java)
                .subscribe {
                    fireEvent(MonthChangedEvent(viewState.month))
                }.disposeOnDestroy()
        // Updates are debounced by 200 ms, so a burst of changes to the habit triggers only one
        // reload.
        EventBus.onSingleItemUpdated(Item(HabitModel, viewState.id)).debounceMillis(200)
                .subscribe {
                    fireEvent(QueryEvent)
                    viewState.dateInfo?.run {
                        fireEvent(DateChangedEvent(org.welvitra.diary.appcore.component.DateTimeDate(date.withTzMillis)))
                    }
                }.disposeOnDestroy()
    }
}
