/*
 * Builds the day's reminders on demand: produce checks with the reminders repository whether the
 * morning, evening and flashback slots are already filled today, and calls the matching create
 * method only for an open slot. Each create method returns a Reminder or null, built by
 * ReminderFactory with a time from its ReminderType and an id from idGenerator. The Realm opened
 * in produce is passed to the creators that read progresses, activities and entries, and it is
 * closed only after all three slots are decided.
 */
package org.welvitra.diary.business.remindersControlCenter

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.internal.operators.flowable.FlowableFromIterable
import io.realm.Realm
import org.welvitra.diary.R
import org.welvitra.diary.base.architecture.Environment
import org.welvitra.diary.business.removeAdsChallenge.RemoveAdsChallenge
import org.welvitra.diary.business.usecase.TodoUseCase
import org.welvitra.diary.data.Item
import org.welvitra.diary.data.repository.IdGenerator
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.converter.QueryBuilder
import org.welvitra.diary.entity.ReminderType
import org.welvitra.diary.entity.ToWrite
import org.welvitra.diary.models.Entry
import org.welvitra.diary.models.Reminder
import org.welvitra.diary.screen.base.BaseModel
import org.welvitra.diary.screen.base.EntriesContainer
import org.welvitra.diary.utils.extensionFunction.newRealm
import org.joda.time.DateTime
import java.util.Random

/**
 * When removeAdsChallenge is null, the challenge reminder is never produced and the evening chain
 * moves on to the next creator.
 */
class RemindersProducer(
        val removeAdsChallenge: RemoveAdsChallenge? = null,
        val repositories: Repositories,
        val idGenerator: IdGenerator
) {
    fun produce(): Single<List<Reminder>> {

        // Nothing runs until the Single is subscribed, and every subscription repeats all
        // repository checks, because the create methods wait on their streams with blockingGet.
        return Single.fromCallable<List<Reminder>> {
           val realm = newRealm
            // A morning reminder is considered only before noon, so hourOfDay 11 (11:59) qualifies
            // and 12 does not, and only if no morning reminder was already stored today.
            val todosReminder = if (!repositories.reminders.hasForTodayMorning() && DateTime().hourOfDay < 12){
                createTodosOfTheDayReminder()
            } else null

            // Evening: the first reminder that applies, falling back to a question of the day
            val eveningReminder = if (!repositories.reminders.hasForTodayEvening()) {
                // The Elvis chain stops at the first non-null result, so later creators are not
                // called at all. createQuestionOfTheDayReminder never returns null, so the evening
                // slot always gets a reminder when it is open.
                createToWriteOfTheDayReminder() ?: createRemoveAdsChallengeReminder() ?: createUpdateEntriesCollectionReminder(realm)
                ?: createQuestionOfTheDayReminder()
            } else null

            val flashBackReminder = if (!repositories.reminders.hasTypeForToday(ReminderType.Flashback)) {
                createFlashBackReminder(realm)
            } else null

            // Closed only here, after createUpdateEntriesCollectionReminder and
            // createFlashBackReminder have finished reading through it.
            realm.close()
            // Reminders are listed in the order morning, evening, flashback, and empty slots are
            // left out, so the list holds zero to three items.
            return@fromCallable mutableListOf<Reminder>().apply {
                if (todosReminder != null) add(todosReminder)
                if (eveningReminder != null) add(eveningReminder)
                if (flashBackReminder != null) add(flashBackReminder)
            }
        }
    }

    private fun createRemoveAdsChallengeReminder(): Reminder? {
        // Skipped once the challenge has ended or a challenge reminder already exists for today.
        return if (removeAdsChallenge != null && !removeAdsChallenge.ended && !repositories.reminders.hasForRemoveAdsChallengeForToday()) {
            ReminderFactory.forTodayRemoveAdsChallenge(
                    removeAdsChallenge.getRemainDays(),
                    ReminderType.RemoveAdsChallenge.calculateReminderTime(),
                    idGenerator
            )
        } else {
            null
        }
    }

    private fun createUpdateEntriesCollectionReminder(realm: Realm): Reminder? {

        // Outdated progresses are concatenated before outdated activities, so a matching progress
        // wins over any activity. If nothing is left, firstElement is empty and blockingGet
        // returns null.
        val ektContainer = repositories.progresses.querySnapshot(QueryBuilder.itemsOutDated(), realm).map { it as List<EntriesContainer> }
                .concatWith(repositories.activities.querySnapshot(QueryBuilder.itemsOutDated(), realm))
                .flatMap { Flowable.fromIterable(it) }
                .filter {
                    // The container's Item key is compared against recent reminders, so a
                    // collection reminded recently is skipped and the next outdated one is tried.
                    !repositories.reminders.hasThisEntriesCollectionRecently(Item.fromLocalItem(it as BaseModel).toChars(), realm)
                }
                .firstElement().blockingGet()
        return ektContainer?.let {
            ReminderFactory.forUpdateEntriesCollection(ReminderType.UpdateEntriesCollection.calculateReminderTime(), idGenerator, it)
        }
    }

    private fun createFlashBackReminder(realm: Realm): Reminder? {
        // Years 5 down to 1 come before months 12 down to 1, so the oldest period with an eligible
        // entry wins. For example, an entry from five years ago beats one from three months ago.
        val ektMemoryPair = Single.concat((5 downTo 1).map { year ->
            repositories.entries.query(QueryBuilder.entriesThisDayYearsAgo(year), realm).map {
                Pair<List<Entry>, FlashBackTime>(it, FlashBackTime.Years(year))
            }
        })
                .concatWith(Single.concat((12 downTo 1).map { month ->
                    repositories.entries.query(QueryBuilder.entriesThisDayMonthsAgo(month), realm).map {
                        Pair<List<Entry>, FlashBackTime>(it, FlashBackTime.Months(month))
                    }
                }))
        .filter { (ektList, _) -> ektList.isNotEmpty()}
        .flatMap { (ektList, time) -> FlowableFromIterable(ektList.map { Pair(it, time) })}
        .filter { (entry, _) ->
            !repositories.reminders.hasThisEntryRecently(entry.id, realm)
        }
        .firstElement().blockingGet()

        return ektMemoryPair?.let {
            ReminderFactory.forFlashBack(ReminderType.Flashback.calculateReminderTime(), idGenerator, it.first, it.second)
        }
    }

    private fun createTodosOfTheDayReminder(): Reminder? {
        // A non-Success result, or a schedule with only ToWrite sections, gives an empty Maybe,
        // and so null.
        val todaySchedule = TodoUseCase.GetScheduleForToday(repositories.todoSections)
            .execute()
            .firstElement()
            .ofType(TodoUseCase.GetScheduleForToday.Success::class.java)
            .map { it.todoSections.filter {section -> section.type !is ToWrite  } }
            .filter { schedule -> schedule.isNotEmpty()}
            .blockingGet()
        return todaySchedule?.let {
            ReminderFactory.forTodosOfTheDay(ReminderType.TodosOfTheDay.calculateReminderTime(), idGenerator)
        }
    }

    private fun createToWriteOfTheDayReminder(): Reminder? {
        val todaySchedule = TodoUseCase.GetScheduleForToday(repositories.todoSections)
            .execute()
            .firstElement()
            .ofType(TodoUseCase.GetScheduleForToday.Success::class.java)
            .map { it.todoSections.filter {section -> section.type is ToWrite } }
            .filter { schedule -> schedule.isNotEmpty()}
            .blockingGet()
        return todaySchedule?.let {
            ReminderFactory.forToWriteOfTheDay(ReminderType.ToWriteOfTheDay.calculateReminderTime(), idGenerator)
        }
    }

    private fun createQuestionOfTheDayReminder(): Reminder {
        val questions = Environment.getStringArray(R.array.question_of_the_day)
        // nextInt(9) gives an index from 0 to 8, so the question array needs at least nine
        // entries.
        val question = questions[Random().nextInt(9)]
        return ReminderFactory.forQuestionOfTheDay(question, ReminderType.QuestionOfTheDay.calculateReminderTime(), idGenerator)
    }
}
