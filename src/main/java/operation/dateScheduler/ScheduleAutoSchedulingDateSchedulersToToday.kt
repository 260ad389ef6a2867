/*
 * Schedules every date scheduler that GetAutoSchedulingDateSchedulers returns onto today. It runs
 * that query once, turns the list into an observable, and runs ScheduleDateSchedulerToToday for
 * each scheduler. The returned Completable finishes when all of those finish.
 */
package operation.dateScheduler

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.observable.flatMapCompletable
import com.badoo.reaktive.single.flatMapCompletable
import entity.DateScheduler
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation

class ScheduleAutoSchedulingDateSchedulersToToday(
    val repositories: Repositories,
    val preferences: Preferences
): Operation {
    fun run(): Completable {
        // An error from any scheduler's Completable fails the whole result.
        return GetAutoSchedulingDateSchedulers(repositories)
            .run()
            .flatMapCompletable { schedulers: List<DateScheduler> -> schedulers.toIterableObservable().flatMapCompletable { ScheduleDateSchedulerToToday(it, repositories, preferences).run() } }

    }
}
