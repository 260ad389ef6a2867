/*
 * Groups the planning operations as nested UseCase classes. Each one is built from its constructor
 * arguments and runs through executeObservable, which executeAsFlow exposes as a Flow. Each
 * pipeline reads or writes through the Repositories passed in, mostly by delegating to
 * operation-layer helpers such as GetDayStructure or GetDayUndertaking. Every pipeline ends in
 * toSuccessOrError, so a subscriber receives the nested Success wrapper or the nested Error
 * holding the Throwable. The classes share no state with one another. The theme, day-block and
 * day-structure writes run a notify step on completion, and LoadConcreteDate alone emits a Started
 * value before its result.
 */
package business.useCase

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.completable.doOnAfterComplete
import com.badoo.reaktive.maybe.doOnAfterSuccess
import com.badoo.reaktive.maybe.flatMap
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.startWithValue
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.flatMapMaybe
import com.badoo.reaktive.single.flatMapObservable
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleFromFunction
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.zip

import component.DateTimeWeek
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.toSuccessOrError
import component.firstDay
import component.lastDay

import entity.DayBlockInfo
import entity.Organizer
import entity.ScheduledDateItem
import entity.support.DayBlock
import entity.support.DayStructure
import entity.support.Item
import entity.support.MoveOrDuplicateSuggestion
import entity.support.dateScheduler.MonthBacklog
import entity.support.dateScheduler.SchedulingDate
import entity.support.dateScheduler.SchedulingDateAndTime
import entity.support.dateScheduler.SchedulingTarget
import entity.support.dateScheduler.WeekBacklog
import entity.support.dateScheduler.sorted
import entity.support.dateScheduler.toConcreteDateOrNull
import entity.support.ui.UIDayBlock
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.UISchedulingDate
import entity.support.ui.UITimeOfDay
import entity.support.ui.toUI
import entity.ui.UIDayStructure

import operation.aiding.GetCrossDevicesPreferences
import operation.dateScheduler.GetDayUndertaking
import operation.dateScheduler.MonthPlan
import operation.dateScheduler.WeekPlan
import operation.scheduledDateItem.GetPreviousDaysUnfinishedHighPriorityCalendarSessions
import operation.scheduledDateItem.GetUnknownDateCalendarSessions
import operation.timeBlocking.GetDayStructure

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.component.isThisMonth
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.minimizeTodayHabits
import org.welvitra.diary.core.component.weekStartSunday
import org.welvitra.diary.core.component.weekStart
import entity.support.WeekDay
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.QuerySpec
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.extensionFunction.flatMapMaybeEach
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach

import ui.DayUndertakings

import utils.sortByOrder1
import com.badoo.reaktive.coroutinesinterop.asFlow
import kotlinx.coroutines.flow.Flow

/**
 * Holds no state of its own; it only namespaces the use cases below, so each is created as
 * PlanningUseCase.Name(...).
 */
class PlanningUseCase {

    class LoadMoveOrDuplicateSuggestion(val initialSchedule: SchedulingDateAndTime,
                                        val repositories: Repositories): UseCase() {
        /**
         * Combines the concrete date and the UI time of day of the initial schedule with zip. The
         * date is null when toConcreteDateOrNull cannot resolve one, and an error from either
         * coroutine fails the whole Single.
         */
        private fun getInitialScheduleInfo(): Single<Pair<DateTimeDate?, UITimeOfDay>> {
            return zip(singleFromCoroutine { initialSchedule.date.toConcreteDateOrNull(null, null, repositories, null) }, singleFromCoroutine { initialSchedule.timeOfDay.toUI(repositories) }) { date, timeOfDay ->
                Pair(date, timeOfDay)
            }
        }

        /**
         * The Rx chain is built when this is called but runs only when the returned Flow is
         * collected; every use case below follows the same pattern.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            return getInitialScheduleInfo().flatMap { (date, day) ->
                val schedulingDate = initialSchedule.date
                // Only an exact date gets suggestions based on its day structure: that date's
                // structure is loaded and passed through the two helper steps, and the second step
                // also receives the resolved date and the UI time of day.
                if (schedulingDate is SchedulingDate.Date.Exact){
                    GetDayStructure(repositories).runForDate(schedulingDate.date)
                            .flatMap(PlanningUseCaseLoadMoveOrDuplicateSuggestionThemesFlatMap(this@LoadMoveOrDuplicateSuggestion))
                            .flatMap(MoveOrDuplicateSuggestionsForDate(date, day, this@LoadMoveOrDuplicateSuggestion))
                } else {
                    // Any other scheduling date, such as a flexible one, gets exactly two fixed
                    // suggestions, today and tomorrow, both carrying the initial time of day.
                    singleOf(listOf<MoveOrDuplicateSuggestion>(MoveOrDuplicateSuggestion.Today(day),
                            MoveOrDuplicateSuggestion.Tomorrow(day)
                    ))
                }
            }.toSuccessOrError({ Success(it) }, ::Error)
        }

        class Success(val suggestions: List<MoveOrDuplicateSuggestion>): SuccessResult

        class Error(error: Throwable): ErrorResult(error)

    }

    /**
     * Applies the given theme ids to every date in dates. The dates' current day structures pass
     * through CollectThemes and DistinctThemes, and BuildDayStructure then receives the loaded
     * theme records. The resulting structure is written to all dates at once.
     */
    class SetThemesForDateQuick(val themes: List<String>, val dates: List<DateTimeDate>, val addToExcludedThemes: List<String>, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            // notNull turns a theme id with no stored record into an empty Maybe rather than an
            // error. Inside the next lambda, the loaded list named themes shadows the constructor
            // field of the same name.
            return themes.flatMapMaybeEach { singleFromCoroutine { repositories.dayThemeInfos.getItem(it) }.notNull() }
                    .flatMap { themes ->
                        dates.flatMapMaybeEach(LoadDayStructure(this@SetThemesForDateQuick))
                                .map(CollectThemes)
                                .map(DistinctThemes(this@SetThemesForDateQuick))
                                .map(BuildDayStructure(themes))
                    }
                    .flatMapCompletable {
                        // The operation-layer class is named in full because, inside
                        // PlanningUseCase, the short name ApplyDayStructureToDays resolves to the
                        // nested use case below. ApplyDayStructureNotify runs only on completion,
                        // not on error, and Success echoes the original dates list.
                        completableFromCoroutine { operation.planning.ApplyDayStructureToDays(it, dates, repositories).run() }
                    }
                    .doOnAfterComplete(ApplyDayStructureNotify)
                    .toSuccessOrError(Success(dates), {e -> Error(e)})
        }

        data class Success(val dates: List<DateTimeDate>): SuccessResult

        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Collects three lists of calendar sessions: unfinished high-priority sessions from previous
     * days, sessions with an unknown date, and the sessions whose ids are listed in the
     * autoDoneSessionsToReview cross-device preference. The first two are scoped by the optional
     * container.
     */
    class LoadNeedAttentionCalendarSessions(val container: Item<Organizer>?, val repositories: Repositories): UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
           // The nested with blocks only give names to the three sources. Nothing runs until zip
           // subscribes, and a failure in any one of them turns the whole result into Error.
           return with (GetPreviousDaysUnfinishedHighPriorityCalendarSessions(container, repositories).run()) {
                val pastUnfinishedHighPriority = this
                // Unknown-date sessions are turned into UI form one at a time through
                // CalendarSessionToUi.
                with(GetUnknownDateCalendarSessions(repositories, container).run().flatMap {it.flatMapSingleEach(CalendarSessionToUi(this@LoadNeedAttentionCalendarSessions))}) {
                    val unknownDate = this
                    // The preferences value autoDoneSessionsToReview is passed as the query's
                    // byIds, so what this query returns depends on that preference.
                    with(singleFromCoroutine { GetCrossDevicesPreferences(repositories).run() }.flatMap { repositories.scheduledDateItems.queryDeprecated(OldQuerySpec(byIds = it.autoDoneSessionsToReview)).flatMap(ActiveCalendarSessionsToUi(this@LoadNeedAttentionCalendarSessions)) }) {
                        val autoDoneSessions = this
                        // Emits one Success only after all three sources have produced their
                        // lists.
                        zip(pastUnfinishedHighPriority, unknownDate, autoDoneSessions) { past, unknown, autoDone ->
                            Success(past, unknown, autoDone)
                        }.toSuccessOrError({it}, ::Error)
                    }
                }
            }
        }

        class Success(val pastUnfinishedHighPriority: List<UIScheduledDateItem.CalendarSession>,
                      val unknownDate: List<UIScheduledDateItem.CalendarSession>,
                      val autoDoneSessions: List<UIScheduledDateItem.CalendarSession>): SuccessResult

        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Loads the undertakings of one date for the optional container. The minimizeTodayHabits flag
     * in Success is read from repositories.preferences when the result arrives, not from the
     * preferences constructor argument.
     */
    class LoadForDate(val date: DateTimeDate, val container: Item<Organizer>?, val preferences: Preferences, val repositories: Repositories): UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            return GetDayUndertaking(container, repositories).runForDate(date)
                    .toSuccessOrError({ dayUndertakings ->
                        Success(dayUndertakings, repositories.preferences.minimizeTodayHabits)
                    }, {e -> Error(e)})
        }

        class Success(val dayUndertakings: DayUndertakings, val minimizeTodayHabits: Boolean): SuccessResult

        class Error(error: Throwable): ErrorResult(error)

    }

    /**
     * Adds a block to the day structure of date. The structure is loaded first, then the block's
     * info is looked up by block.info. When no info is stored, notNull yields an empty Maybe, so
     * neither AddDayBlockPlanApply nor AddDayBlockPlanNotify runs. The session id lists reach the
     * apply step only through this@AddDayBlockPlan.
     */
    class AddDayBlockPlan(val date: DateTimeDate, val block: DayBlock, val sessionsToDuplicate: List<String>, val sessionsToMoveIn: List<String>, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            return GetDayStructure(repositories).runForDate(date)
                    .flatMapMaybe { dayStructure ->
                        singleFromCoroutine { repositories.dayBlockInfos.getItem(block.info) }.notNull()
                                .flatMap(AddDayBlockPlanApply(dayStructure, this@AddDayBlockPlan))
                                .doOnAfterSuccess(AddDayBlockPlanNotify)
                    }
                    .toSuccessOrError({Success(it)}, {e -> Error(e)})
        }

        /**
         * Carries the DayBlockInfo produced by the apply step, not the updated day structure.
         */
        class Success(val blockInfo: DayBlockInfo): SuccessResult

        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Writes one day structure to every date in days through the operation-layer class of the same
     * name. ApplyDayStructureNotify runs on completion, and Success echoes the days list.
     */
    class ApplyDayStructureToDays(val days: List<DateTimeDate>, val dayStructure: DayStructure, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            return completableFromCoroutine { operation.planning.ApplyDayStructureToDays(dayStructure, days, repositories).run() }
                    .doOnAfterComplete(ApplyDayStructureNotify)
                    .toSuccessOrError(Success(days), {e -> Error(e)})
        }

        class Success(val days: List<DateTimeDate>): SuccessResult

        class Error(error: Throwable): ErrorResult(error)
    }

    class LoadUpcomingWeeksPlan(val container: Item<Organizer>?, val preferences: Preferences, val repositories: Repositories): UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            // singleFromFunction defers this until subscription. The month is the one containing
            // the last day of DateTimeWeek(weekStart). So if that week runs from the 29th of one
            // month to the 4th of the next, the later month's plan is loaded.
            val monthSingle = singleFromFunction {
                DateTimeWeek(preferences.weekStart).lastDay(preferences.weekStart).getDateTimeMonth()
            }
            return monthSingle.flatMapObservable { month ->
                with(GetDayUndertaking(container, repositories).runForMonthPlan(month)) {
                    // The plan is wrapped together with the container, which may be null.
                    this.map { Success(it, container) }
                            .toSuccessOrError({it}, ::Error)
                }

            }

        }

        class Success(val plan: MonthPlan, val container: Item<Organizer>?): SuccessResult

        class Error(error: Throwable): ErrorResult(error)
    }

    class LoadDayStructureOfRange(val range: DateRange, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            // Returns one UI day structure per date of range, keyed by date. The range is echoed
            // in Success so the receiver can match the result to its request.
            return GetDayStructure(repositories).runForRangeUI(range)
                    .toSuccessOrError({Success(range, it)}, {e -> Error(e)})
        }

        class Success(val range: DateRange, val structures: Map<DateTimeDate, UIDayStructure>): SuccessResult

        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * The queried themes first pass through PlanningUseCaseLoadBlocksSuggestionsFromThemesFilter,
     * and Success then holds the UI blocks from all remaining themes in one list.
     */
    class LoadBlocksSuggestionsFromThemes(val themes: List<String>, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            // The theme ids are passed as the query's byIds, and each matching theme is
            // mapped to its block suggestions.
            return singleFromCoroutine { repositories.dayThemeInfos.queryDeprecated(OldQuerySpec(byIds = themes)) }
                    .map(PlanningUseCaseLoadBlocksSuggestionsFromThemesFilter)
                    .flatMap { it.flatMapMaybeEach(PlanningUseCaseLoadBlocksSuggestionsToUiBlock(this@LoadBlocksSuggestionsFromThemes)) }
                    .toSuccessOrError({Success(it)}, {e -> Error(e)})
        }

        class Success(val blocks: List<UIDayBlock>): SuccessResult

        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Loads the plan of one caller-given week, whereas LoadUpcomingWeeksPlan derives its period
     * from preferences.
     */
    class LoadWeekPlan(val week: DateTimeWeek, val container: Item<Organizer>?, val repositories: Repositories): UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            return GetDayUndertaking(container, repositories).runForWeek(week)
                    .toSuccessOrError({Success(it, container)}, ::Error)
        }

        class Success(val plan: WeekPlan, val container: Item<Organizer>?): SuccessResult

        class Error(error: Throwable): ErrorResult(error)
    }

    class LoadMonthPlan(val container: Item<Organizer>?, val month: DateTimeMonth, val thisMonthFutureDaysOnly: Boolean, val preferences: Preferences, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            // Day plans are always included. Days without undertakings are included for any month
            // other than the current one, and for the current month only when
            // thisMonthFutureDaysOnly is false. For example, the current month with the flag true
            // gives false, while next month with the flag true still gives true.
            return GetDayUndertaking(container, repositories).runForMonthPlan(month, includeDayPlan = true,
                    includeDaysWithoutUndertaking = !month.isThisMonth || !thisMonthFutureDaysOnly)
                    .toSuccessOrError({Success(it, container, thisMonthFutureDaysOnly)}, ::Error)
        }

        class Success(val plan:MonthPlan, val container: Item<Organizer>?, val thisMonthFutureDaysOnly: Boolean): SuccessResult

        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Loads backlog calendar sessions and splits them in two. Sessions without a target are
     * ordered by sortByOrder1. Sessions with a target are grouped into MonthBacklog values, each
     * holding month-targeted sessions plus one WeekBacklog per targeted week. A null container
     * keeps every session; otherwise only sessions whose organizers contain it are kept.
     */
    class LoadBacklog(val container: Item<Organizer>?, val repositories: Repositories): UseCase() {

        // month the target falls in; a week counts for the month of its first day
        private fun SchedulingTarget.getMonth(weekStart: WeekDay): DateTimeMonth = when (this) {
            is SchedulingTarget.Week -> week.firstDay(weekStart).getDateTimeMonth()
            is SchedulingTarget.Month -> month
        }

        /**
         * Precondition: the session's scheduling date is a Backlog with a non-null target; the
         * cast or the !! throws otherwise. It is only applied to sessions left after the noTarget
         * ones are removed.
         */
        private val UIScheduledDateItem.CalendarSession.targetNN: SchedulingTarget
            get() = (schedulingDate as UISchedulingDate.Backlog).target!!

        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            // The noTarget filter and targetNN both cast each schedulingDate to
            // UISchedulingDate.Backlog. A session of any other kind throws inside map, and the
            // result becomes Error.
            return repositories.scheduledDateItems.queryCast<ScheduledDateItem.CalendarSession>(QueryBuilder.onDueInEffectBacklogCalendarSessions())
                    .map {sessions ->
                        sessions.filter { container == null || it.organizers.contains(container) }
                    }
                    .flatMap { it.flatMapSingleEach(LoadBacklogSessionToUi(this@LoadBacklog)) }
                    .map { sessions ->
                        val weekStart = repositories.preferences.weekStart
                        // Target-less sessions are ordered before being split off; the withTarget
                        // list below keeps query order until grouping.
                        val noTarget = sessions.filter {(it.schedulingDate as UISchedulingDate.Backlog).target == null}
                        val noTargetOrdered = noTarget.sortByOrder1()
                        // minus with a set drops every session equal to a target-less one and
                        // keeps the rest in their original order.
                        val withTarget = sessions.minus(noTargetOrdered.toSet())

                        //group by month then by week
                        val groupedByMonth = withTarget.groupBy { session ->
                            session.targetNN.getMonth(weekStart)
                        }
                        // Within each month, month-targeted and week-targeted sessions are
                        // separated. Week sessions are grouped by their Week target, so two
                        // sessions for the same week share one WeekBacklog. Example: a week target
                        // whose first day is the 30th is filed under that month, even though most
                        // of its days fall in the next. The months themselves are ordered by
                        // sortedBy.
                        val withTargetGrouped = groupedByMonth.map { (month, sessions) ->
                            MonthBacklog(month, sessions.filter { it.targetNN is SchedulingTarget.Month },
                                    sessions.filter { it.targetNN is SchedulingTarget.Week}
                                            .groupBy { session ->
                                                session.targetNN as SchedulingTarget.Week
                                            }.map { entry ->
                                                WeekBacklog(entry.key.week, entry.value)
                                            }).sorted()
                        }.sortedBy { it.month }

                        // noTarget receives the ordered list, and withTarget receives the months
                        // in ascending order.
                        Success(noTargetOrdered, withTargetGrouped)
                    }.toSuccessOrError({it}, {e-> Error(e)})
        }

        class Success(val noTarget: List<UIScheduledDateItem.CalendarSession>, val withTarget: List<MonthBacklog>): SuccessResult

        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Success.date is null when the scheduling date cannot be resolved to a concrete date; that
     * case is a Success, not an Error.
     */
    class FindValidDateOfSchedulingDate(val schedulingDate: SchedulingDate, val repositories: Repositories) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            return singleFromCoroutine { schedulingDate.toConcreteDateOrNull(null, null, repositories, null) }
                    .toSuccessOrError({ date -> Success(date) }, {e -> Error(e)})
        }

        class Success(val date: DateTimeDate?): SuccessResult

        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Subscribers first get Started with the flexible date, then either Success pairing that same
     * flexible date with its resolved date, which may be null, or Error.
     */
    class LoadConcreteDate(val flexible: SchedulingDate.Date.Flexible, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            return singleFromCoroutine { flexible.toConcreteDateOrNull(null, null, repositories, null) }
                    .toSuccessOrError({
                        Success(flexible, it)
                    }, {e -> Error(e)})
                    .startWithValue(Started(flexible))
        }

        class Success(val flexible: SchedulingDate.Date.Flexible, val concrete: DateTimeDate?): SuccessResult
        /**
         * Emitted before the resolution runs, so a receiver can mark this flexible date as
         * pending.
         */
        class Started(val flexible: SchedulingDate.Date.Flexible): UseCaseResult
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * The preference is written only when the Completable is subscribed. A throw from the setter
     * becomes Error.
     */
    class MinimizeTodayHabits(val minimize: Boolean, val preferences: Preferences): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            return completableFromFunction { preferences.minimizeTodayHabits = minimize }
                    .toSuccessOrError(Success, {e -> Error(e)})
        }

        class Error(error: Throwable): ErrorResult(error)
        /**
         * One shared instance is emitted on every successful run, since the result carries no
         * data.
         */
        object Success: SuccessResult
    }

}
