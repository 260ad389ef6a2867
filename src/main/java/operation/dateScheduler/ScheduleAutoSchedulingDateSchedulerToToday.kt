/*
 * Runs ScheduleDateSchedulerToToday on each scheduler returned by GetAutoSchedulingDateSchedulers,
 * all with the same repositories and preferences; the returned Completable finishes once every run
 * has finished.
 */
package operation.dateScheduler

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.observable.flatMapCompletable
import com.badoo.reaktive.single.flatMapCompletable
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation

class ScheduleAutoSchedulingDateSchedulerToToday(val repositories: Repositories, val preferences: Preferences) : Operation{

    fun run(): Completable {
        return GetAutoSchedulingDateSchedulers(repositories).run()
                .flatMapCompletable {
                    // An empty list completes at once; runs are merged rather than chained, so
                    // they may overlap, and one error fails the whole result.
                    it.toIterableObservable().flatMapCompletable { dateScheduler ->
                        ScheduleDateSchedulerToToday(dateScheduler, repositories, preferences).run()
                    }
                }
    }
}
