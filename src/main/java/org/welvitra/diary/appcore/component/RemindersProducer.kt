/*
 * Builds the reminders that are due to be scheduled now, using stored diary data and user
 * preferences. It checks existing reminders so that ones already created are not produced again.
 * produce is the only public entry point: inside Single.fromCallable it calls each private
 * producer in turn, and most of them block on RxJava queries against the shared repositories. A
 * producer returns null or an empty list when its conditions fail, and produce collects the
 * remaining results in a fixed order.
 */
package org.welvitra.diary.appcore.component

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.internal.operators.flowable.FlowableFromIterable
import java.util.Random
import org.welvitra.diary.appcore.business.operation.habit.CheckIfHabitHasScheduleToday
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.appcore.component.factory.ReminderFactory
import org.welvitra.diary.appcore.data.IdGenerator
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.data.removeAdsChallenge.RemoveAdsChallenge
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.Reminder
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.support.ReminderType
import org.welvitra.diary.appcore.entity.support.ToWrite
import org.welvitra.diary.appcore.entity.todo.TodoReminder
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.appcore.extensionFunction.toIterableObservable
import org.joda.time.DateTime

/**
 * A null removeAdsChallenge turns off the remove-ads reminder. The other dependencies are read
 * afresh on every produce call.
 */
class RemindersProducer (val removeAdsChallenge: RemoveAdsChallenge? = null,
                         val repositories: Repositories,
                         val idGenerator: IdGenerator,
                         val preference: Preference) {

    /**
     * Today's date at the configured daily reminder time, in epoch milliseconds. The to-write,
     * remove-ads, update-entries, question and flashback reminders all use it.
     */
    private fun dailyReminderMillis () = preference.dailyReminderTime.forToday().millis

    /**
     * Because the work sits inside fromCallable, the blocking queries run only when the Single is
     * subscribed, on whatever scheduler the subscriber uses.
     */
    fun produce (): Single<List<Reminder>> = Single.fromCallable {
        var toDoReminder: Reminder? = null
        val hasReminderForTodayMorning = repositories.reminders.hasForTodayMorning()

        val hasNoReminderForTodayMorning = !hasReminderForTodayMorning
        if (hasNoReminderForTodayMorning && DateTime().hourOfDay < 12 && preference.todosOfTheDay) {
            toDoReminder = produceTodosOfTheDayReminder()

        }
        var dailyReminder: Reminder? = null

        // Allows at most one daily reminder per day, because an existing reminder of any of these
        // four types today blocks all of them.
        if (preference.dailyReminder && hasNoRemindersOfTypeToday(ReminderType.ToWriteOfTheDay) && hasNoRemindersOfTypeToday(ReminderType.UpdateEntriesCollection)&& hasNoRemindersOfTypeToday(ReminderType.RemoveAdsChallenge)  && hasNoRemindersOfTypeToday(ReminderType.QuestionOfTheDay)) {
            // Fallback order is to-write, remove-ads, update-entries, then question. The question
            // producer never returns null, so whenever this branch runs a daily reminder is
            // produced.
            dailyReminder = produceToWriteReminder()
            if (dailyReminder == null) {
                dailyReminder = produceRemoveAdsReminder()
                if (dailyReminder == null) {
                    dailyReminder = produceUpdateEntriesReminder()
                    if (dailyReminder == null) {
                        dailyReminder = produceQuestionReminder()
                    }
                }
            }
        }



        var flashback: Reminder? = null
        // Only one flashback per day, checked against reminders of that type already stored for
        // today.
        if (preference.flashback && !repositories.reminders.hasTypeForToday(ReminderType.Flashback)) {
            flashback = produceFlashbackReminder()
        }

        var weeklyStatistics: Reminder? = null
        // The weekly and monthly producers do their own calendar and duplicate checks, so only the
        // preference is tested here.
        if (preference.weeklyStatistics) weeklyStatistics = produceWeeklyStatisticsReminder()


        var monthlyStatistics: Reminder? = null
        if (preference.monthlyStatistics) monthlyStatistics = produceMonthlyStatisticsReminder()

        val reminders = mutableListOf<Reminder>()
        if (toDoReminder != null) reminders.add(toDoReminder)
        if (dailyReminder != null) reminders.add(dailyReminder)

        if (weeklyStatistics != null) reminders.add(weeklyStatistics)
        if (monthlyStatistics != null) reminders.add(monthlyStatistics)

        if (flashback != null) reminders.add(flashback)

        // The premium flag is read from DI, not from the injected preference.
        if (DI.preference.isPremium) {
            reminders.addAll(produceTodoReminders())
            reminders.addAll(produceHabitReminders())
        }


        reminders
    }

    private fun produceTodoReminders(): List<Reminder> {
        return repositories.todoSections.query(QueryBuilder.onDueTodoSections())
                .flatMapObservable { it.toIterableObservable() }
                .flatMapMaybe { todoSection ->
                    repositories.reminders.query(QueryBuilder.remindersForTodoSectionInLatestDayInterval(todoSection))
                            .map { currentReminders ->
                                val todo = repositories.todos.getBlocking(todoSection.todo)
                                Pair(currentReminders, todo)
                            }
                            .filter { it.second != null }
                            .flatMap<List<Reminder>> {
                                val (currentReminders, todo) = it

                                val timeOfDayFrom: LocalTime? = todo?.timeOfDayFrom
                                val timeOfTheDay = timeOfDayFrom?.let { todoSection.latestDayOfInterval().toDateTime(it) } //for reminderTime to remind a certain time of the day

                                createTodoSectionReminders(todoSection, timeOfTheDay, currentReminders, todo!!.todoReminders).toMaybe()
                            }
                }
                .toList()
                .map { it.flatten() }
                .doOnSuccess { loge { "RemindersProducer forOnDueTodoSections: $it" } }
                .blockingGet()
    }

    private fun createTodoSectionReminders(todoSection: TodoSection, timeOfTheDay: DateTime?, currentReminders: List<Reminder>, todoReminders: List<TodoReminder>): Single<List<Reminder>> = Single.defer {
        val reminderTimes: List<DateTime> = if (timeOfTheDay == null) emptyList() else todoReminders.map { it.getTime(timeOfTheDay) }
        // timeOfTheDay!! further down is reached only when timeOfTheDay is non-null, since a null
        // gives an empty time list.
        val times = currentReminders.map { it.reminderTime }
        reminderTimes.toIterableObservable()
                .filter { !times.contains(it) }
                .map { reminderTime: DateTime ->
                    ReminderFactory.forEntity(todoSection, reminderTime, timeOfTheDay!!, false, repositories, repositories.encryption)
                }
                .toList()
    }

    private fun produceHabitReminders(): MutableList<Reminder> {
        // Only ongoing habits that CheckIfHabitHasScheduleToday accepts are kept, and each check
        // blocks on its own query.
        return repositories.habits.query(QueryBuilder.onGoingHabits())
                .flatMapObservable { var scheduled = it.filter { CheckIfHabitHasScheduleToday(it, repositories).run().blockingGet() }
                    scheduled.toIterableObservable() }
                .flatMap { habit ->
                    habit.schedule.slots.withIndex()
                            .toIterableObservable()
                            .filter { it.value.reminderTime != null }
                            .flatMapMaybe { (index, slot) ->
                                repositories.reminders.query(QueryBuilder.reminderForSlotOfHabitForToday(habit, index))
                                        .filter { it.isEmpty() }
                                        .map {
                                            // A slot gets a reminder only when none is stored for
                                            // it today. The slot index passed in matches the index
                                            // used in the query above.
                                            ReminderFactory.forHabitTracker(habit, index, slot.reminderTime!!.forToday(), DateTimeDate(), false, repositories, repositories.encryption)
                                        }
                            }
                }
                .toList()
                .doOnSuccess { loge { "RemindersProducer forHabits: $it" } }
                .blockingGet()
    }

    private fun produceRemoveAdsReminder (): Reminder? {
        // Requires a running challenge and no remove-ads reminder today. The remaining days go
        // into the reminder.
        return if (removeAdsChallenge != null && !removeAdsChallenge.isEnded && !repositories.reminders.hasForRemoveAdsChallengeForToday())
            ReminderFactory.forTodayRemoveAdsChallenge(removeAdsChallenge?.remainDays ?: 0, dailyReminderMillis(), idGenerator, repositories.encryption)
        else null
    }

    private fun produceUpdateEntriesReminder (): Reminder? {
        // Progresses are searched first. Because of Single.defer, the activities query is built
        // only if no progress item qualifies, since firstElement stops the stream at the first
        // match.
        val concat = repositories.progresses.query(QueryBuilder.itemsOutDated())
                .map { it as List<DetailItem> }
                .concatWith(Single.defer<List<DetailItem>> { repositories.activities.query(QueryBuilder.itemsOutDated()).map { it as List<DetailItem> } })
        // Takes the first outdated item whose entries collection has not been reminded recently,
        // or null if none qualifies.
        val detailItem: DetailItem? = concat
                .flatMap { items -> Flowable.fromIterable<DetailItem>(items) }
                .filter { !repositories.reminders.hasThisEntriesCollectionRecently(it.toItem().toString()) }
                .firstElement()
                .blockingGet()
        if (detailItem != null) return ReminderFactory.forUpdateEntriesCollection(dailyReminderMillis(), idGenerator, detailItem, repositories.encryption)
        else return null
    }

    private fun produceFlashbackReminder (): Reminder? {
        // Years are tried from five back to one, then months from twelve back to one, so the
        // oldest matching anniversary wins.
        val years = (5.downTo(1)).map { yearsAgo -> repositories.entries.query(QueryBuilder.entriesThisDayYearsAgo(yearsAgo))
                .map<Pair<List<Entry>, FlashBackTime>> { Pair(it, FlashBackTime.Years(yearsAgo)) } }

        val months = (12.downTo(1)).map { monthsAgo -> repositories.entries.query(QueryBuilder.entriesThisDayMonthsAgo(monthsAgo))
                .map<Pair<List<Entry>, FlashBackTime>> { Pair(it, FlashBackTime.Months(monthsAgo)) } }

        val concat = Single.concat(years.toList()).concatWith(Single.concat(months.toList()))
        val firstPair = concat
                .filter { it.first.isNotEmpty() }
                .flatMap { FlowableFromIterable(it.first.map { entry -> Pair(entry, it.second) }) }
                .filter { !repositories.reminders.hasThisEntryRecently(it.first.id) }
                .firstElement()
                .blockingGet()

        return if (firstPair != null) ReminderFactory.forFlashBack(dailyReminderMillis(), idGenerator, firstPair.first, firstPair.second, repositories.encryption) else null
    }

    private fun produceTodosOfTheDayReminder(): Reminder? {
        // Null when the schedule result is not Success or when no non-ToWrite section is scheduled
        // today.
        val todoSections = TodoUseCase.GetScheduleForToday(repositories).execute()
                .firstElement()
                .ofType(TodoUseCase.GetScheduleForToday.Success::class.java)
                .map { it.todoSections.filter { it.todoSection.type !is ToWrite } }
                .filter { it.isNotEmpty() }
                .blockingGet()

        return if (todoSections != null) ReminderFactory.forTodosOfTheDay(ReminderType.TodosOfTheDay.calculateReminderTime(), idGenerator, repositories.encryption) else null
    }

    private fun produceToWriteReminder (): Reminder? {
        val todoSections = TodoUseCase.GetScheduleForToday(repositories).execute()
                .firstElement()
                .ofType(TodoUseCase.GetScheduleForToday.Success::class.java)
                .map { it.todoSections.filter { it.todoSection.type is ToWrite } }
                .filter { it.isNotEmpty() }
                .blockingGet()

        return if (todoSections != null) ReminderFactory.forToWriteOfTheDay(dailyReminderMillis(), idGenerator, repositories.encryption) else null
    }

    private fun produceQuestionReminder (): Reminder {
        // nextInt(9) gives an index from 0 to 8, so the questions list needs at least nine
        // entries.
        val text = DI.stringResource.questionsOfTheDay[Random().nextInt(9)]
        return ReminderFactory.forQuestionOfTheDay(text, dailyReminderMillis(), idGenerator, repositories.encryption)
    }

    private fun produceWeeklyStatisticsReminder (): Reminder? {
        // Runs only when isWeekStartToday is true and no weekly statistics reminder exists today.
        return if (isWeekStartToday() && hasNoRemindersOfTypeToday(ReminderType.WeeklyStatistics)) ReminderFactory.forWeeklyStatistics(preference.dailyReminderTime.forToday(), repositories, repositories.encryption)
        else null
    }

    private fun produceMonthlyStatisticsReminder (): Reminder? {
        val dateTime = DateTime()
        // The largest day number of the current month, for example 28 for February in a non-leap
        // year.
        val days = dateTime.dayOfMonth().maximumValue
        val today = dateTime.dayOfMonth

        // True only on the last day of the month, and only once per day.
        return if (days == today && hasNoRemindersOfTypeToday(ReminderType.MonthlyStatistics)) ReminderFactory.forMonthlyStatistics(preference.dailyReminderTime.forToday(), repositories, repositories.encryption)
        else null
    }

    private fun hasNoRemindersOfTypeToday (type: ReminderType): Boolean {
        // A null count returns false, which is treated like an existing reminder and blocks that
        // type.
        val count: Long? = repositories.reminders.count(QueryBuilder.remindersOfTypeToday(type)).blockingGet()
        return count != null && count == 0L
    }

    /**
     * With Joda numbering 6 is Saturday and 7 is Sunday. So this is true on Saturday when weeks
     * start on Sunday, and on Sunday otherwise: the last day of the configured week.
     */
    private fun isWeekStartToday (): Boolean    = (preference.weekStartSunday && DateTime().dayOfWeek == 6)
            || (!preference.weekStartSunday && DateTime().dayOfWeek == 7)
}
