/*
 * Merges lists of scheduling dates into one date, turns a scheduling date into a calendar day
 * through GetActualDateFromSchedulingDate, and reads week or month targets off backlog dates. join
 * calls withAfter to rebase each flexible date on today.
 */
package entity.support.dateScheduler

import component.schedule.RepeatException
import operation.scheduler.GetActualDateFromSchedulingDate
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import utils.NonEmptyList
import utils.toSchedulingDate

fun List<SchedulingDate.Date>.join(): SchedulingDate.Date? {
    // Or dates are expanded into their parts before removing duplicates, so nested alternatives
    // merge into one flat list.
    val flat = flatMap { if (it is SchedulingDate.Date.Or) it.nonOrDates else listOf(it) }.distinct()
    if (flat.isEmpty()) return null
    // A single distinct date is returned as is, so a flexible date here keeps its own after value.
    if (flat.size == 1) return flat.first()

    // Keeps the earliest exact day seen so far and every flexible date met; exact days later than
    // the earliest are dropped.
    var lowestExact: Pair<DateTimeDate?, MutableList<SchedulingDate.Date>> = Pair(null, mutableListOf())
    flat.forEach {
        when (it) {
            is SchedulingDate.Date.Exact -> {
                lowestExact = lowestExact.run {
                    val (lowest) = this
                    when {
                        lowest == null -> Pair(it.date, second)
                        it.date < lowest -> Pair(it.date, second)
                        else -> this
                    }
                }
            }
            is SchedulingDate.Date.Flexible -> {
                val (lowest, list) = lowestExact
                lowestExact = Pair(
                        lowest, (list + it.withAfter(DateTimeDate.today())).toMutableList()
                )
            }
            is SchedulingDate.Date.Or -> throw IllegalStateException()
        }
    }
    val (lowest, list) = lowestExact
    // Example: Exact(3rd), Exact(1st) and Flexible F give [Exact(1st), F after today], which
    // becomes an Or; two exact dates alone collapse to the earlier one.
    val final: List<SchedulingDate.Date> = listOfNotNull(lowest?.toSchedulingDate()) + list  //lowest first
    require(final.isNotEmpty()) { "List is empty" }
    return NonEmptyList.of(final.first(), *final.drop(1).toTypedArray()).run {
        if (size == 1) first()
        else SchedulingDate.Date.Or(this)
    }
}

/**
 * The exclusions are passed ahead of repositories, which is the order the lookup operation takes.
 */
suspend fun SchedulingDate.toConcreteDate(timeframeStart: DateTimeDate?, scheduler: String?, repositories: Repositories, nonSchedulerExclusions: List<RepeatException>?): DateTimeDate? =
        GetActualDateFromSchedulingDate(this, timeframeStart, scheduler, nonSchedulerExclusions, repositories).run()

/**
 * Only Date variants are looked up; any other SchedulingDate yields null.
 */
suspend fun SchedulingDate.toConcreteDateOrNull(surroundingTimeFrameStart: DateTimeDate?, scheduler: String?, repositories: Repositories, nonSchedulerExclusions: List<RepeatException>?): DateTimeDate? =
        if (this is SchedulingDate.Date) toConcreteDate(surroundingTimeFrameStart, scheduler, repositories, nonSchedulerExclusions)
        else null

/**
 * Each Flexible subtype is copied with only its after field replaced.
 */
fun SchedulingDate.Date.Flexible.withAfter(after: DateTimeDate): SchedulingDate.Date.Flexible =
        when (this) {
            is SchedulingDate.Date.Flexible.DayOfTheme -> copy(after = after)
            is SchedulingDate.Date.Flexible.DayWithBlock -> copy(after = after)
            is SchedulingDate.Date.Flexible.DaysAfterLastStart -> copy(after = after)
            is SchedulingDate.Date.Flexible.DaysAfterLastEnd -> copy(after = after)
            is SchedulingDate.Date.Flexible.DaysSinceStart -> copy(after = after)
        }

/**
 * Gives the Month target of a Backlog date, and null for anything else.
 */
val SchedulingDate.targetMonthOrNull: SchedulingTarget.Month? get() =
    (this as? SchedulingDate.Backlog)?.target?.let { target ->
        if (target is SchedulingTarget.Month) target
        else null
    }

val SchedulingDate.targetWeekOrNull: SchedulingTarget.Week? get() {
    return (this as? SchedulingDate.Backlog)?.target?.let { target ->
        if (target is SchedulingTarget.Week) target
        else null
    }
}
