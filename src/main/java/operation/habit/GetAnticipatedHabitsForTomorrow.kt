/*
 * Builds the habit records expected for tomorrow. It loads the unfinished, non-archived habits and
 * checks each one in turn for a schedule tomorrow. For every habit that has one, it creates a
 * record entity dated tomorrow. All of these are collected into a single list.
 */
package operation.habit

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.maybeOf
import com.badoo.reaktive.maybe.maybeOfEmpty
import com.badoo.reaktive.observable.concatMapMaybe
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapMaybe

import data.repository.QuerySpec

import entity.HabitRecord

import entity.entityData.HabitRecordData
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation

class GetAnticipatedHabitsForTomorrow(val repositories: Repositories): Operation {
    fun run(): Single<List<HabitRecord>> {
       // singleFromCoroutine defers the repository query until the returned Single is subscribed.
       val habits = singleFromCoroutine { repositories.habits.query(QuerySpec.unfinishedNotArchivedHabits(null)) }
       // concatMapMaybe checks habits one at a time, so the output keeps query order; toList emits
       // once every habit is handled, or an empty list when none came back.
       return habits.flatMap { gotHabits ->
           gotHabits.toIterableObservable().concatMapMaybe { habit ->
               singleFromCoroutine { CheckIfHabitHasScheduleTomorrow(habit, repositories)
                       .run() }.flatMapMaybe {
                           // An empty Maybe drops an unscheduled habit, so the list holds only
                           // habits that run tomorrow.
                           if (it) maybeOf(HabitRecordData.forHabitOfDate(habit, DateTimeDate.tomorrow()).toEntity(null, repositories)) else maybeOfEmpty()
                       }
           }.toList()
       }
    }
}
