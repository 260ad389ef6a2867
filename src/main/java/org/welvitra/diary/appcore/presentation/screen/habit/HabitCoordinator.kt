/*
 * Drives the habit screen. On creation it starts event emission and asks for the habit. Once the
 * habit loads, it chains a month query. It queries again whenever this habit is reported as
 * updated. HabitEventComposer and HabitResultComposer are handed to BaseCoordinator, which links
 * events to use cases and results to state.
 */
package org.welvitra.diary.appcore.presentation.screen.habit

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.business.useCase.HabitUseCase
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.debounceMillisMain
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal

class HabitCoordinator(
        repositories: Repositories,
        viewState: HabitViewState,
        eventComposer: HabitEventComposer,
        resultComposer: HabitResultComposer
): BaseCoordinator<HabitViewState, HabitEvent, HabitEventComposer>(
        name = "Habit",
        viewState = viewState,
        eventComposer = eventComposer,
        resultComposer = resultComposer
) {
    init {
        startEventEmission()
        fireEvent(QueryEvent)

        listenToResult {
            when(it) {
                is HabitUseCase.GetUIHabit.Success -> {
                    // Runs after each successful habit load, so the reloads set off below also
                    // refresh the month, using viewState.month as it is then.
                    fireEvent(MonthChangedEvent(viewState.month))
                }
            }
        }

        Item(HabitModel, viewState.id)
                .let { EventBus.onSingleItemUpdated(it) }
                .debounceMillisMain(200)
                .subscribeThreadLocal { _ ->
                    fireEvent(QueryEvent)
                    // Re-queries the shown day only when one was loaded; while dateInfo is null
                    // there is no date to refresh.
                    viewState.dateInfo?.let { fireEvent(DateChangedEvent(it.date)) }
                }.disposeOnDestroy()
    }
}
