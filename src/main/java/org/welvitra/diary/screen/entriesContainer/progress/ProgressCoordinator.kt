package org.welvitra.diary.screen.entriesContainer.progress

import io.reactivex.Observable
import io.realm.Realm

import java.util.concurrent.TimeUnit

import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.android.crashReporter.CrashReporter
import org.welvitra.diary.business.time.DateTimeDate
import org.welvitra.diary.data.Item
import org.welvitra.diary.data.repository.entriesContainer.progress.ProgressRepository
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator
import org.welvitra.diary.feature.todosOfTheDay.TodosOfTheDayCoordinator
import org.welvitra.diary.models.Progress
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerCoordinator
import org.welvitra.diary.screen.base.entriesContainer.EntriesContainerInfo
import org.welvitra.diary.screen.base.entriesContainer.HasTodos
import org.welvitra.diary.utils.extensionFunction.getSchedulers

class ProgressCoordinator(
        info: EntriesContainerInfo<Progress>,
        repository: ProgressRepository,
        entriesListCoordinator: EntriesListCoordinator,
        todosOfTheDayCoordinator: TodosOfTheDayCoordinator,
        actionComposer: ProgressContentActionComposer,
        eventComposer: ProgressContentEventComposer,
        viewState: ProgressViewState,
        resultComposer: ProgressContentResultComposer,
        realm: Realm,
        schedulers: Schedulers
) : BaseEntriesContainerCoordinator<Progress, ProgressViewState>(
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
        if (info.isNew) {
            // firstElement keeps only the first interval tick, which is emitted after 3 seconds,
            // so the query runs once at that delay. Errors go to the crash reporter.
            val disposable = Observable.interval(3, TimeUnit.SECONDS).take(3).firstElement()
                    .observeOn(getSchedulers().main)
                    .subscribe({
                        todosOfTheDayCoordinator.query(DateTimeDate(), Item(Progress::class.java, viewState.id))
                    }, { t ->
                        CrashReporter.logException(t)
                    })
            disposeOnDestroy(disposable)
        }

        val disposable = todosOfTheDayCoordinator.onQueryTodaySuccessWithSize().subscribe {
            // A size of zero produces no result, so HasTodos is only ever pushed and never cleared
            // here.
            if (it > 0) {
                fireResult(HasTodos)
            }
        }

        disposeOnDestroy(disposable)
    }
}
