/*
 * Assembles a week plan from prepared inputs. For each date in the range, one after another, it
 * converts that day's time structure to UI form and builds the day's undertakings from it. The
 * collected days are wrapped with the week and its targets.
 */
package operation.dateScheduler

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.concatMapSingle
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map

import component.DateTimeWeek

import entity.ui.toUI

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.extensionFunction.toIterableObservable

internal class WeekPlanBuilder(
    private val dateRange: DateRange,
    private val undertaking: GetDayUndertaking,
    private val week: DateTimeWeek
) :
    (Temp) -> Single<WeekPlan> {
        override fun invoke(input: Temp): Single<WeekPlan> {
            // Destructuring follows Temp's component order, so reordering its properties changes
            // which value lands in each name.
            val (timeBlockBriefInfos, targets, pins, sessions, dayTimeStructures) = input
            return dateRange
                .schedulingSafeIterable
                .toIterableObservable()
                .concatMapSingle { date ->
                    val timeStructure = dayTimeStructures[date]!!
                    // Block ids are resolved against the brief infos; an unknown id resolves to
                    // null.
                    singleFromCoroutine { timeStructure.toUI(
                        undertaking.repositories
                    ) { id -> timeBlockBriefInfos.firstOrNull { it.id == id } } }
                        .map { DayUndertakingsBuilder(sessions, date, pins)(it) }
                }
                .toList()
                .map { dayUndertakings ->
                    WeekPlan(
                        week,
                        dayUndertakings,
                        targets
                    )
                }

        }
    }
