package org.welvitra.diary.screen.entriesContainer.activity

import io.reactivex.Observable
import io.realm.Realm
import java.util.concurrent.TimeUnit
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.android.crashReporter.CrashReporter
import org.welvitra.diary.base.architecture.ResultComposer
import org.welvitra.diary.business.time.DateTimeDate
import org.welvitra.diary.data.Item
import org.welvitra.diary.data.repository.entriesContainer.activity.ActivityRepository
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator
import org.welvitra.diary.feature.todosOfTheDay.TodosOfTheDayCoordinator
import org.welvitra.diary.models.Activity
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerCoordinator
import org.welvitra.diary.screen.base.entriesContainer.EntriesContainerInfo
import org.welvitra.diary.screen.base.entriesContainer.HasTodos
import org.welvitra.diary.utils.extensionFunction.schedulers as appSchedulers

class ActivityCoordinator constructor(info: EntriesContainerInfo<Activity>,
                                      repository: ActivityRepository,
                                      entriesListCoordinator: EntriesListCoordinator,
                                      todosOfTheDayCoordinator: TodosOfTheDayCoordinator,
                                      viewState: ActivityViewState,
                                      actionComposer: ActivityActionComposer,
                                      eventComposer: ActivityEventComposer,
                                      resultComposer: ResultComposer,
                                      realm: Realm,
                                      schedulers: Schedulers
) : BaseEntriesContainerCoordinator<Activity, ActivityViewState>(
        info,
        repository,
        entriesListCoordinator,
        viewState,
        actionComposer,
        eventComposer,
        resultComposer,
        realm,
        schedulers
) {
    init {
        // For a new activity, query today's todos once after a short delay
        if (info.isNew) {
            // interval emits its first tick after 3 seconds, and firstElement keeps only that
            // tick, so the query runs once, about 3 s after construction. The tick is moved to the
            // main scheduler before the query is made.
            disposeOnDestroy(
                    Observable.interval(3, TimeUnit.SECONDS)
                            .take(3)
                            .firstElement()
                            .observeOn(appSchedulers.main)
                            .subscribe({
                                // viewState.id is read when the tick fires, not at construction,
                                // and it identifies this activity as the Item for the query.
                                todosOfTheDayCoordinator.query(DateTimeDate(), Item(Activity::class.java, viewState.id))
                            }, {
                                // A failing timer stream is only logged, and no query is made.
                                CrashReporter.logException(it)
                            })
            )
        }
        disposeOnDestroy(
                todosOfTheDayCoordinator.onQueryTodaySuccessWithSize().subscribe {
                    // For example, a size of 2 fires HasTodos while a size of 0 fires nothing.
                    // Every positive success fires it again.
                    if (it > 0) {
                        fireResult(HasTodos)
                    }
                }
        )
    }
}
