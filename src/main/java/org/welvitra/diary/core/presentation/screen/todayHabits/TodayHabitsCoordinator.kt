/*
 * Drives the today-habits screen through BaseCoordinator, registered under the name TodayHabits
 * with the given view state and composers. Its init block starts event emission, then fires
 * LoadEvent whenever habit records, habits or comments change in the databases or a NewDayEvent
 * reaches the event bus, and ties that subscription to the coordinator's destruction.
 */
package org.welvitra.diary.core.presentation.screen.todayHabits

import com.badoo.reaktive.coroutinesinterop.asObservable
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.merge
import com.badoo.reaktive.observable.startWithValue
import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.NewDayEvent
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.extensionFunction.debounceMillisMain
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal

class TodayHabitsCoordinator(
        viewState: TodayHabitsViewState,
        eventComposer: TodayHabitsEventComposer,
        resultComposer: TodayHabitsResultComposer
) : BaseCoordinator<TodayHabitsViewState, TodayHabitsEvent, TodayHabitsEventComposer>(
        "TodayHabits",
        viewState,
        eventComposer,
        resultComposer
) {
    init {
        startEventEmission()

        // reload on habit data changes and on a new day, plus once at start
        merge(
                EventBus.onDatabasesUpdated(HabitRecordModel, HabitModel, CommentModel),
                EventBus.onEventFlow().asObservable()
                        .filter { it is NewDayEvent }
                        .map { it as NewDayEvent }
        )
                .debounceMillisMain(100)
                .startWithValue(Any())
                .subscribeThreadLocal {
                    // startWithValue comes after debounceMillisMain(100), so the seed value skips
                    // that operator and the first LoadEvent fires as soon as the subscription
                    // starts; the emitted values themselves are ignored.
                    fireEvent(LoadEvent)
                }.disposeOnDestroy()
    }

}
