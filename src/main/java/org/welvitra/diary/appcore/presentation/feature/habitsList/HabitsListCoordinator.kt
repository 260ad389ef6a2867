/*
 * Drives the habits list. On construction it starts event handling and queries habits with the
 * view state's current query spec. It then re-runs that query whenever the habit or habit-record
 * databases report updates.
 */
package org.welvitra.diary.appcore.presentation.feature.habitsList

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.debounceMillisMain
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal

class HabitsListCoordinator(repositories: Repositories, viewState: HabitsListViewState, eventComposer: HabitsListEventComposer, resultComposer: HabitsListResultComposer) : BaseCoordinator<HabitsListViewState, HabitsListEvent, HabitsListEventComposer>("HabitsList", viewState, eventComposer, resultComposer){

    init {
        startEventEmission()
        fireEvent(QueryEvent(viewState.querySpec))
        // Database updates are debounced by 100 ms, so a burst of changes triggers only one
        // re-query; the subscription is handed to disposeOnDestroy.
        disposeOnDestroy(
                EventBus.onDatabasesUpdated(HabitModel, HabitRecordModel).debounceMillisMain(100)
                        subscribeThreadLocal {
                            fireEvent(QueryEvent(viewState.querySpec))
                        }
        )
    }

}
