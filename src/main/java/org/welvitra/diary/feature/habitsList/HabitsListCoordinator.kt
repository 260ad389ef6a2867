/*
 * Drives the habit list screen. On construction it wires events to state, fires an initial query
 * with the view state's spec, and re-queries whenever habit or habit record data changes.
 */
package org.welvitra.diary.feature.habitsList

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.extensionFunction.debounceMillis

class HabitsListCoordinator (repositories: Repositories,
                             viewState: HabitsListViewState,
                             eventComposer: HabitsListEventComposer,
                             resultComposer: HabitsListResultComposer) :
        BaseCoordinator<HabitsListViewState, HabitsListEvent, HabitsListEventComposer>
        (viewState, eventComposer, resultComposer) {

    init {
        // Runs before the first fireEvent, so the initial QueryEvent enters already wired streams.
        coordinateDataStreamAndStartEventEmission()
        fireEvent(QueryEvent(viewState.querySpec))
        //listen to change
        val disposable = EventBus.onDatabasesUpdated(HabitModel, HabitRecordModel).debounceMillis(100)
                .subscribe {
                    // Updates are debounced by 100 ms, so a burst of writes causes one query. Each
                    // one reads viewState.querySpec afresh, reusing whatever spec the last
                    // successful result stored.
                    fireEvent(QueryEvent(viewState.querySpec))
                }
        // Tied to the coordinator's destruction so the database subscription does not outlive the
        // screen.
        disposeOnDestroy(disposable)
    }

}
