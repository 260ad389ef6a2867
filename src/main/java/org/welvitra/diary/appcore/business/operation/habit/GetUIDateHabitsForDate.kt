/*
 * Builds the UI models for the habits a query returns for the given date. The query's Single
 * result is turned into an Observable, each habit is mapped through GetUIDateHabit, and the
 * emitted models are collected back into one list.
 */
package org.welvitra.diary.appcore.business.operation.habit

import com.badoo.reaktive.observable.flatMapMaybe
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap

import org.welvitra.diary.appcore.entity.habit.UIDateHabit
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation

class GetUIDateHabitsForDate(
    val date: DateTimeDate,
    val repositories: Repositories
): Operation {
    fun run(): Single<List<UIDateHabit>> {
        return repositories.habits.query(QueryBuilder.habitsForDate(date)).flatMap { habits ->
            habits.toIterableObservable().flatMapMaybe { habit ->
               GetUIDateHabit(habit, date, repositories).run()
            }.toList()
        }
    }
}
