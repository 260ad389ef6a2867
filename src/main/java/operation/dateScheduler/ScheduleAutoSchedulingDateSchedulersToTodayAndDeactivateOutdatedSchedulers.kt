/*
 * Goes through every auto-scheduling date scheduler and either schedules it to today or
 * deactivates it. Each scheduler is first converted to its UI form to check whether its reminder
 * item or day theme still exists. A scheduler whose target is missing has its state set to
 * inactive and is saved, while every other one runs ScheduleDateSchedulerToToday. The returned
 * Completable finishes once every scheduler has been handled through the observable
 * flatMapCompletable.
 */
package operation.dateScheduler

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.observable.flatMapCompletable as observableFlatMapCompletable
import com.badoo.reaktive.single.flatMapCompletable

import entity.entityData.DateSchedulerData
import entity.support.UIItem
import entity.support.calendarPin.AutoSchedulingState
import entity.support.ui.UIDateScheduler
import entity.support.ui.toUIDateScheduler
import entity.updateByData

import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation

class ScheduleAutoSchedulingDateSchedulersToTodayAndDeactivateOutdatedSchedulers(val repositories: Repositories, val preferences: Preferences) : Operation {
    fun run(): Completable =
            GetAutoSchedulingDateSchedulers(repositories).run().flatMapCompletable { schedulers ->
                schedulers.toIterableObservable().observableFlatMapCompletable { scheduler ->
                    scheduler.toUIDateScheduler(repositories, false).flatMapCompletable { uiDateScheduler ->
                        // Schedulers whose reminder item or day theme no longer exists are deactivated instead of scheduled
                        if ((uiDateScheduler is UIDateScheduler.Reminder && uiDateScheduler.item is UIItem.NotFound) || (uiDateScheduler is UIDateScheduler.DayTheme && uiDateScheduler.dayTheme is UIItem.NotFound))
                            // The state change goes through updateByData, which takes the
                            // shouldEncrypt setting, and the updated scheduler is then saved.
                            repositories.dateSchedulers.save(scheduler.updateByData(repositories.shouldEncrypt) { (this as DateSchedulerData).state = AutoSchedulingState.SingleTimeframe.Inactive })
                        else
                            ScheduleDateSchedulerToToday(scheduler, repositories, preferences).run()
                    }
                }
            }
}
