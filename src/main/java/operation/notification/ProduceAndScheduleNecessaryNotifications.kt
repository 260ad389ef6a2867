/*
 * Rebuilds the complete set of pending local notifications and brings both the repository and the
 * platform scheduler in line with it. runForAll collects candidates from each private producer:
 * the habit challenge, flashback, weekly and monthly statistics, plus trackers and day plans for
 * the coming days. It keeps only candidates whose time is still ahead, deletes stored ones missing
 * from that set (except timers), then saves and schedules the rest. Most producers return null at
 * once when their preference is off; once-a-day ones share the lazily read daily reminder time.
 */
package operation.notification

import com.soywiz.klock.DateTimeSpan

import component.DateTimeWeek
import component.architecture.TimelineScope
import component.factory.LocalNotificationFactory
import component.lastDay

import entity.Goal
import entity.LocalNotification
import entity.TimelineRecord
import entity.entityData.LocalNotificationData
import entity.support.CompletableItemState
import entity.support.dayStructure
import entity.support.onDueSessions
import entity.support.objective.GoalState
import entity.support.ui.UIScheduledItem
import entity.support.ui.allHabitReminders
import entity.support.ui.allReminders
import entity.support.ui.toUIScheduledItem

import operation.myDay.GetMyDaysOfScope
import operation.scheduler.GetScheduledItemsOfRange

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.getDailyReminder
import org.welvitra.diary.core.component.getDailyReminderTime
import org.welvitra.diary.core.component.getFlashback
import org.welvitra.diary.core.component.getMonthlyStatistics
import org.welvitra.diary.core.component.getTodosOfTheDay
import org.welvitra.diary.core.component.getWeekStart
import org.welvitra.diary.core.component.getWeeklyStatistics
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.extensionFunction.isAfterNow
import org.welvitra.diary.core.extensionFunction.isToday
import org.welvitra.diary.core.operation.Operation

import support.LocalTime

import utils.containId

class ProduceAndScheduleNecessaryNotifications(
        val notificationScheduler: NotificationScheduler,
        val repositories: Repositories): Operation {
    /**
     * Read from preferences on first use and then cached for the life of this instance, so a later
     * change to the preference is not seen by the same instance.
     */
    private val dailyReminderTime: LocalTime by lazy { repositories.preferences.getDailyReminderTime() }

    suspend fun runForAll() {
        val currentStoredLocalNotifications = repositories.localNotifications.queryDeprecated(OldQuerySpec.allItems())
        val challenge: LocalNotification? = forRemoveAdsChallenge()
        // A flashback already stored for today is reused instead of drawing a new random entry, so
        // repeated runs on one day keep the same one; it is dropped if the flashback preference
        // has since been turned off.
        val flashback = with (currentStoredLocalNotifications.find { it is LocalNotification.Flashback && it.dateTime.isToday() }) {
            if (this != null) {
                if (repositories.preferences.getFlashback()) this else null
            } else forFlashback()
        }

        val weeklyStatistics: LocalNotification? = forWeeklyStatistics()
        val monthlyStatistics: LocalNotification? = forMonthlyStatistics()

        val forUntilNextDays: List<LocalNotification> = forTrackersAndMyDayUntilNext5Days()
        val newNotifications: List<LocalNotification> = listOfNotNull(challenge, flashback, weeklyStatistics, monthlyStatistics) + forUntilNextDays

        // Anything whose time has passed, including a reused flashback or a statistics notice for
        // a day already gone, is discarded here and therefore deleted below.
        val updateList = newNotifications.filter { it.dateTime.isAfterNow() } // only future notifications
        // Matching is by id, so a stored notification regenerated with the same id is overwritten
        // and rescheduled rather than deleted; timers survive even though no producer returns
        // them.
        val deleteList = currentStoredLocalNotifications.filter { !updateList.containId(it.id) && it !is LocalNotification.Timer } // keep timer
        deleteList.forEach {
            repositories.localNotifications.delete(it.id)
            notificationScheduler.cancel(it)
        }

        // Saved before scheduling so the stored set reflects what is about to be handed to the
        // scheduler.
        repositories.localNotifications.save(updateList)
        updateList.forEach {
            notificationScheduler.schedule(it)
        }
    }

    private suspend fun forTrackersAndMyDayUntilNext5Days(): List<LocalNotification> {
        // Five calendar dates inclusive, e.g. run on the 10th covers the 10th to the 14th.
        val range = DateRange(DateTimeDate(), DateTimeDate().plusDays(4))

        // trackers
        val trackers = GetScheduledItemsOfRange(range, repositories).runForTrackers().values.flatten().map { it.toUIScheduledItem(repositories, false) as UIScheduledItem.Tracker }
        // Trackers that produce no notification are skipped, and past times are dropped early.
        val trackersNotifications = trackers.mapNotNull { it.getNotification() }.filter { it.dateTime.isAfterNow() }

        // my day
        val days = GetMyDaysOfScope(range, TimelineScope.all(), repositories.preferences, repositories).run().values
        // prefetch
        val reminders = days.flatMap { it.dayPlan.calendar.allHabitReminders }
        // Linked subtask titles are fetched once for every day's habit reminders rather than once
        // per reminder.
        val prefetchSubtaskTitles = prefetchLinkedSubtaskTitles(reminders, repositories)

        val myDayNotifications = days.map { day ->
            val list = mutableListOf<LocalNotification>()

            // calendar sessions
            val calendarSessionsNotifications = day.onDueSessions.flatMap { LocalNotificationFactory.forCalendarSession(it, day.dayStructure.dayStructure, day.date)}
            list.addAll(calendarSessionsNotifications)

            // reminders
            val allReminders = day.dayPlan.calendar.allReminders.filter { it.completableState == null || it.completableState == CompletableItemState.OnDue }
            // Reminders with no completion state are included as well as those still on due.
            allReminders.forEach { reminder ->
                list.addAll(reminder.getNotifications(
                        day.dayStructure,
                        repositories.shouldEncrypt,
                        day.date,
                        prefetchSubtaskTitles
                ))
            }

            // habit records
            val allHabitReminders = day.dayPlan.calendar.allHabitReminders.filter { it.completableState == CompletableItemState.OnDue }
            // Unlike plain reminders, habit reminders need an explicit on-due state; null-state
            // ones are skipped.
            allHabitReminders.forEach { reminder ->
                list.addAll(reminder.getNotifications(
                        day.dayStructure.dayStructure,
                        repositories.shouldEncrypt,
                        day.date,
                        prefetchSubtaskTitles
                ))
            }

            // to-do of the day
            if (repositories.preferences.getTodosOfTheDay() && day.onDueSessions.isNotEmpty()) {
                // Fires at a fixed 6:30 on that date, not at the daily reminder time, and only
                // when the day has on-due sessions.
                val data = LocalNotificationData.calendarSessionsOfTheDay(day.onDueSessions, day.date.toDateTime(LocalTime(6, 30)))
                list.add(LocalNotificationFactory.fromData(data, null, repositories.shouldEncrypt))
            }

            list
        }.flatten()

        return trackersNotifications + myDayNotifications
    }

    private suspend fun forFlashback(): LocalNotification? {
        if (!repositories.preferences.getFlashback()) return null

        // Looks back 5, 4, 3, 2 and 1 years; the next range looks back 12, 9, 6 and 3 months.
        val entries1 = (5 downTo 1)
                .map { Pair(repositories.timelineRecords.queryCastOld<TimelineRecord.Entry>(QueryBuilder.entriesThisDayYearsAgo(it)), DateTimeSpan(years = it)) }
        val entries2 = (12 downTo 3 step  3)
                .map { Pair(repositories.timelineRecords.queryCastOld<TimelineRecord.Entry>(QueryBuilder.entriesThisDayMonthsAgo(it)), DateTimeSpan(months = it)) }
        // Each entry is paired with its own span, so the random pick weights entries equally
        // rather than periods; a period with ten entries is ten times as likely as one with a
        // single entry.
        val rEntries = (entries1 + entries2).filter { it.first.isNotEmpty() }.flatMap { pair -> pair.first.map { Pair(it, pair.second)} }
        if (rEntries.isEmpty()) return null
        // With nothing stored to reuse, a different entry may be chosen on each call.
        val entryAndSpan = rEntries.random()
        val notificationData = LocalNotificationData.flashback(entryAndSpan.first, entryAndSpan.second, DateTimeDate.today().toDateTime(dailyReminderTime))
        return LocalNotificationFactory.fromData(notificationData, null, repositories.shouldEncrypt)

    }

    private suspend fun forRemoveAdsChallenge(): LocalNotification? {
        if (!repositories.preferences.getDailyReminder()) return null

        // The goal is looked up by a fixed id; a missing goal yields null and no challenge.
        val buildHabitGoal = repositories.goals.getItemCast("build_journaling_habit") as Goal.Single?
        if (buildHabitGoal != null) {
            when (buildHabitGoal.state) {
                is GoalState.Single.Active -> {
                    // Only goals started at least 21 days ago pass, e.g. started 25 days back
                    // gives a start plus 21 of four days ago, which is not after today.
                    if (buildHabitGoal.dateStarted.plusDays(21) <= DateTimeDate()) {
                        val notificationData = LocalNotificationData.challenge(21 - DateTimeDate().daysCountToAbs(buildHabitGoal.dateStarted), DateTimeDate.today().toDateTime(dailyReminderTime))
                        return LocalNotificationFactory.fromData(notificationData, null, repositories.shouldEncrypt)
                    }
                }
                else -> {}
            }
        }
        // Reached when the goal is absent, not active, or started fewer than 21 days ago.
        return null
    }

    private fun forWeeklyStatistics(): LocalNotification? {
        if (!repositories.preferences.getWeeklyStatistics()) return null
        val thisWeek = DateTimeWeek(repositories.preferences.getWeekStart())
        // The week start preference is used both to build the current week and to find its last
        // day, which receives the notification at the daily reminder time.
        val notificationData = LocalNotificationData.weeklyStatistics(thisWeek, thisWeek.lastDay(repositories.preferences.getWeekStart()).toDateTime(dailyReminderTime))
        return LocalNotificationFactory.fromData(notificationData, null, repositories.shouldEncrypt)
    }

    private fun forMonthlyStatistics(): LocalNotification? {
        if (!repositories.preferences.getMonthlyStatistics()) return null
        // Built for the current month and placed on its last day; earlier in the month it sits
        // pending, and on the last day after the reminder time it is filtered out by runForAll.
        val thisMonth = DateTimeMonth()
        val notificationData = LocalNotificationData.monthlyStatistics(thisMonth, thisMonth.lastDay.toDateTime(dailyReminderTime))
        return LocalNotificationFactory.fromData(notificationData, null, repositories.shouldEncrypt)
    }
}
