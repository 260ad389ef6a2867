/*
 * Collects the reminders due today or earlier from two sources and merges them. One source is the
 * stored reminders whose actual date is at or before now. The other is the reminders that each
 * active reminder scheduler anticipates for today but that have no stored item yet. run zips both
 * Single results, drops duplicate ids and sorts by time of day, treating a missing time as all
 * day.
 */
package operation.dateScheduler

import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.flatMap
import com.badoo.reaktive.maybe.maybeFromFunction
import com.badoo.reaktive.maybe.notNull
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.observable.flatMapMaybe
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.mapNotNull
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.zip

import entity.DateScheduler
import entity.ScheduledDateItem
import entity.TimeOfDay
import entity.sortedByTimeOfDay
import entity.entityData.ScheduledDateItemData
import entity.support.dateScheduler.DateSchedulerItemType
import entity.support.dateScheduler.intValue

import component.factory.ScheduledDateItemFactory

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.getWeekStartSunday
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.QuerySpec
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation

class GetTodayOrBeforeReminderSchedulerDateItems(val repositories: Repositories, val preferences: Preferences): Operation {

    // Emits the anticipated reminder for the date only when the scheduler hits that date and no stored item exists for it
    fun getNotModifiedAuto(scheduler: DateScheduler, date: DateTimeDate): Maybe<ScheduledDateItem.Reminder> {
        return maybeFromFunction {
            // takeWhile cuts the sequence at the first date past the target, so find scans no
            // further than that date.
            val anticipatedDate = generateSequenceWithNextInstanceDate(scheduler, preferences.getWeekStartSunday())
                .takeWhile {
                    it <= date
                }.find {
                    it == date
                }
            if (anticipatedDate != null) {
                ScheduledDateItemFactory.fromData(ScheduledDateItemData.anticipated(date, scheduler), null, repositories.shouldEncrypt) as ScheduledDateItem.Reminder
            } else {
                null
            }
        }.notNull().flatMap { auto ->
            repositories.scheduledDateItems.getLocalStoringData(auto.id).switchIfEmpty(singleOf(null)).mapNotNull { if (it == null) auto else null }
        }
    }

    private fun getReminderPersistedOnDueStartedTodayOrBefore(): Single<List<ScheduledDateItem.Reminder>> {
        // Filters on state 0, the reminder item type, and an actualDate no more than one
        // millisecond past the current noTzMillis. The item-type filter is what the cast to
        // Reminder below relies on.
        return repositories.scheduledDateItems.query(QuerySpec(queriesEqual = mapOf(
            "state" to 0,
            "scheduleInfo_itemType" to DateSchedulerItemType.REMINDER.intValue
        ), queriesSmallerOrEqual = mapOf("actualDate" to DateTimeDate().noTzMillis + 1)))
            .map { it as List<ScheduledDateItem.Reminder> }
    }

    fun run(): Single<List<ScheduledDateItem.Reminder>> {
        return zip(
            getReminderPersistedOnDueStartedTodayOrBefore(),
            GetActiveDateSchedulers(repositories, DateSchedulerItemType.REMINDER).run().flatMap {
                it.toIterableObservable().flatMapMaybe {
                    getNotModifiedAuto(it, DateTimeDate())
                }.toList()
            }
        ) { persisted, auto -> (persisted + auto).distinctBy { it.id }.sortedByTimeOfDay { it.timeOfDay ?: TimeOfDay.allDay() } }
    }
}
