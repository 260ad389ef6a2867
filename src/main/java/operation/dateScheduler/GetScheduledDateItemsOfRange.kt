/*
 * Builds the scheduled date items for a date range, grouped by date, by merging items already
 * stored in the repository with items anticipated from active date schedulers. Most public methods
 * feed into runForType, which runs a stored-item query and anticipation side by side, reconciles
 * the two lists by id, drops dismissed or out-of-range items and sorts each day's list. The UI
 * variants then convert every item with further repository calls. runForScheduler does a similar
 * merge for one scheduler, and anticipatedItemsOfScheduler turns scheduling dates into unsaved
 * items, either directly or after resolving a derived date.
 */
package operation.dateScheduler

import business.data.search.OrganizerFilter
import business.data.search.checkFilter
import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.observable.concatMapSingle
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.zip
import component.factory.ScheduledDateItemFactory
import entity.DateScheduler
import entity.Objective
import entity.ScheduledDateItem
import entity.objectiveOrNull
import entity.timeOfDayOrNull
import entity.entityData.ScheduledDateItemData
import entity.support.Item
import entity.support.Priority
import entity.support.ScheduledDateItemIdentifier
import entity.support.calendarPin.AutoSchedulingState
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.DateSchedulerType
import entity.support.dateScheduler.ScheduledDateItemSessionInfo
import entity.support.dateScheduler.SessionSchedulingDate
import entity.support.dateScheduler.baseSessionInfoOrNull
import entity.support.dateScheduler.derivedCalendarSessionsOrNull
import entity.support.dateScheduler.intValue
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.toUIScheduledDateItemCalendarSession
import entity.support.ui.toUIScheduledDateItemReminder
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation
import utils.containId
import utils.toSchedulingDate

/**
 * The range bounds both the stored-item queries and anticipation, and repositories supplies stored
 * items, schedulers and preferences to every method.
 */
class GetScheduledDateItemsOfRange(val range: DateRange, val repositories: Repositories): Operation {

    /**
     * The item subtype comes from the declared return type, since runForType only narrows by the
     * scheduler type value.
     */
    fun runForDayTheme(): Single<Map<DateTimeDate, List<ScheduledDateItem.DayTheme>>> = runForType(DateSchedulerType.DAY_THEME)

    fun runForReminders(): Single<Map<DateTimeDate, List<ScheduledDateItem.Reminder>>> = runForType(DateSchedulerType.REMINDER)

    /**
     * Each date's reminders are converted, the converted list is paired with its date again, and
     * the pairs are rebuilt into a map, so dates keep their position as keys.
     */
    fun runForUIReminders(): Single<Map<DateTimeDate, List<UIScheduledDateItem.Reminder>>> {
        return runForReminders().flatMap { it.entries.flatMapSingleEach { entry ->
            val key = entry.key
            entry.value.flatMapSingleEach {
                it.toUIScheduledDateItemReminder(repositories, false)
            }.map { key to it }
        } } .map { it.toMap() }
    }

    /**
     * Every filter is optional: a null organizer filter is left to checkFilter, a null objective
     * matches any parent, and a null or empty priority list keeps all priorities, while a
     * one-element list keeps only items of that priority.
     */
    fun runForCalendarSessions(
            organizerFilter: OrganizerFilter? = null,
            objectiveFilter: Item<Objective>? = null,
            priority: List<Priority>? = null
    ): Single<Map<DateTimeDate, List<ScheduledDateItem.CalendarSession>>> {
        // The filter runs after dismissed and out-of-range items are removed, so it only sees
        // candidates that would otherwise be returned.
        return runForType<ScheduledDateItem.CalendarSession>(DateSchedulerType.CALENDAR_SESSION) { scheduledDateItem ->
            checkFilter(scheduledDateItem.organizers, organizerFilter) && (objectiveFilter == null || scheduledDateItem.parent == objectiveFilter) &&
                    (priority.isNullOrEmpty() || scheduledDateItem.priority in priority)
        }
    }

    fun runForUICalendarSessions(
            organizerFilter: OrganizerFilter? = null,
            objectiveFilter: Item<Objective>? = null,
            priority: List<Priority>? = null
    ): Single<Map<DateTimeDate, List<UIScheduledDateItem.CalendarSession>>> {
        // Filtering happens before conversion, so excluded sessions cost no repository lookups.
        return runForCalendarSessions(organizerFilter, objectiveFilter, priority).flatMap { it.entries.flatMapSingleEach { entry ->
            val key = entry.key
            entry.value.flatMapSingleEach {
                it.toUIScheduledDateItemCalendarSession(repositories, false)
            }.map { key to it }
        } } .map { it.toMap() }
    }

    /**
     * An unknown scheduler id makes getItem complete empty, which switchIfEmpty turns into an
     * empty map. Date bounds are exclusive and sit one day outside the range. Unlike runForType
     * there is no later range check, and on duplicate ids the stored item wins because it comes
     * first in the sum.
     */
    fun runForScheduler(scheduler: String): Single<Map<DateTimeDate, List<ScheduledDateItem>>> {
        // The lambda parameter shadows the id string with the loaded DateScheduler.
        return repositories.dateSchedulers.getItem(scheduler).flatMapSingle { scheduler ->
            zip(
                    repositories.scheduledDateItems.queryDeprecated(OldQuerySpec(
                            equalsTo = mapOf("sessionInfo_scheduler" to scheduler.id),
                            greaterThan = mapOf("date" to range.from.plusDays(-1).noTzMillis),
                            lessThan = mapOf("date" to range.to.plusDays(1).noTzMillis)
                    )),
                    // Only active schedulers get anticipated items, and only for ranges not entirely in the past
                    if(range.to.isBeforeToday || scheduler.state !is AutoSchedulingState.SingleTimeframe.Active) singleOf(emptyList()) else anticipatedItemsOfScheduler(scheduler, range.excludePastDays())
            ) { persisted, anticipated ->
                (persisted + anticipated)
                        .distinctBy { it.id }
                        .filter { it.state != CalendarItemState.Dismissed }
                        .groupBy { it.date!! }
                        .mapValues { it.value.sortedByDescending { it.order } }
            }
        }.switchIfEmpty(singleOf(emptyMap()))
    }

    /**
     * Anticipation is skipped once the whole range is before today. An anticipated item whose id
     * is already in the stored results is dropped. Otherwise it is looked up by id and the stored
     * copy replaces it if one exists. That catches stored items whose date moved outside the query
     * window, which the later range check then removes.
     */
    private fun <T : ScheduledDateItem> runForType(
            type: DateSchedulerType,
            filter: ((T) -> Boolean)? = null
    ): Single<Map<DateTimeDate, List<T>>> {
        // Both sources are queried independently and zipped into a pair, because the
        // reconciliation step needs both complete lists at once.
        return zip(
                repositories.scheduledDateItems.queryCastOld(OldQuerySpec(
                        equalsTo = mapOf("type" to type.intValue),
                        greaterThan = mapOf("date" to range.from.plusDays(-1).noTzMillis),
                        lessThan = mapOf("date" to range.to.plusDays(1).noTzMillis)
                )),
                if(range.to.isBeforeToday) singleOf(emptyList()) else anticipatedItems<T>(type, range)
        ) { persisted, anticipated -> persisted to  anticipated} .flatMap { pair ->
            val (persisted, anticipated) = pair
            // Anticipated items already persisted are dropped; otherwise a stored version is preferred when present
            anticipated.toIterableObservable().concatMapSingle { item ->
                if (persisted.containId(item.id)) singleOf(null)
                else repositories.scheduledDateItems.getItemCast(item.id).switchIfEmpty(singleOf(item))
            }.toList().map { it.filterNotNull() }.map { anticipatedFinal ->
                (persisted + anticipatedFinal)
                        .distinctBy { it.id }
                        .filter { scheduledDateItem -> scheduledDateItem.date != null && scheduledDateItem.state != CalendarItemState.Dismissed && range.checkIncluded(scheduledDateItem.date!!)}
                        .filter {
                            // A null filter accepts everything; only runForCalendarSessions passes
                            // one.
                            filter == null || filter(it)
                        }
                        .groupBy { it.date!! }
                        .mapValues {
                            // sortedBy is stable, so the last sort dominates. Items with a higher
                            // order come first. Equal orders fall back to start time, with a null
                            // time sorting before any time. Remaining ties keep creation order.
                            // Example: two items of equal order, one at nine and one with no time,
                            // list the untimed one first.
                            it.value
                                    .sortedBy { it.metaData.dateCreated }
                                    .sortedBy { it.timeOfDayOrNull?.from }
                                    .sortedByDescending { it.order }
                        }
            }
        }
    }

    /**
     * Past days are cut off here, so callers can pass the full range. Items from each active
     * scheduler of the type are gathered in query order and flattened into one list typed as the
     * caller's item type.
     */
    private fun <T : ScheduledDateItem> anticipatedItems(type: DateSchedulerType, range: DateRange): Single<List<T>> {
        // Inside run, this is the trimmed future range handed to each scheduler.
        return range.excludePastDays().run {
            repositories.dateSchedulers.queryDeprecated(QueryBuilder.activeDateSchedulersOfType(type)).flatMap {
                it.toIterableObservable().concatMapSingle {
                    anticipatedItemsOfScheduler(it, this)
                }.toList().map { it.flatten() }
            }.map { it as List<T> }
        }
    }

    /**
     * Creates items that are not yet stored, only for dates GetAnticipatedScheduledDaysOfScheduler
     * reports inside futureRange. Dates are processed one after another, so the output follows the
     * order of the scheduling dates.
     */
    fun anticipatedItemsOfScheduler(dateScheduler: DateScheduler, futureRange: DateRange): Single<List<ScheduledDateItem>> {
        return GetAnticipatedScheduledDaysOfScheduler(dateScheduler, repositories.preferences, repositories).runForRange(futureRange)
                .map { it.filter { futureRange.checkIncluded(it.date)  } }
                .flatMap { sessionSchedulingDates ->
                    sessionSchedulingDates.toIterableObservable().concatMapSingle {
                        // The sealed variants are matched exhaustively, so a new variant forces a
                        // new branch here.
                        when (it) {
                            is SessionSchedulingDate.Anticipated.Base -> {
                                // A base date needs no lookup: the item is built at once from the
                                // scheduler's base session info and objective.
                                val scheduledDateItem = ScheduledDateItemFactory.fromData(
                                        ScheduledDateItemData.anticipatedBase(it.date, dateScheduler, dateScheduler.baseSessionInfoOrNull, dateScheduler.objectiveOrNull),
                                        null, repositories.shouldEncrypt
                                )
                                singleOf(scheduledDateItem)
                            }
                            is SessionSchedulingDate.Anticipated.Derived -> {
                                // A derived date must first be resolved asynchronously. Its base
                                // is recorded as an automatic identifier of the scheduler id and
                                // base date. The scheduler must have derived calendar sessions
                                // containing the session id; otherwise the non-null assertion or
                                // first throws.
                                it.toDate(dateScheduler, repositories, repositories.preferences).map { date ->
                                    ScheduledDateItemFactory.fromData(
                                            ScheduledDateItemData.forSchedulingInfoDerived(
                                                    sessionInfo = ScheduledDateItemSessionInfo.Derived.Anticipated(
                                                            scheduler = dateScheduler.id,
                                                            type = dateScheduler.type,
                                                            base = ScheduledDateItemIdentifier.Base.Auto(dateScheduler.id, it.baseDate),
                                                            session = it.session
                                                    ),
                                                    session = dateScheduler.derivedCalendarSessionsOrNull!!.first { calendarSession -> calendarSession.id == it.session },
                                                    date = date,
                                                    schedulingDate = date.toSchedulingDate(),
                                                    objective = dateScheduler.objectiveOrNull
                                            ), null, repositories.shouldEncrypt
                                    )
                                }
                            }
                        }
                    }.toList()
                }
    }
}
