/*
 * Computes the progress of one KPI over a window running from an optional starting date to
 * endingDate. run dispatches on the KPIInfo subtype to helpers that read trackers and tracking
 * records, habits, collection notes, timeline entries or planner time spent. Each valid result
 * carries a value, count, selection index or time span, plus a percentage when a target exists. A
 * KPI that needs a starting date but has none yields NeedStartingDate. Helpers return null when a
 * referenced tracker, field, option, habit, collection or unit can't be resolved, or when types
 * don't match, and run turns that null into InvalidKPIInfo. Thrown errors are mapped the same way,
 * except cancellation.
 */
package operation.goal

import com.soywiz.klock.TimeSpan

import entity.ScheduledItem
import entity.support.timeSpan
import entity.support.join
import entity.support.ofRange

import operation.timer.GetTimeSpentForPlannerItems

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.data.Repositories

import value.KPICompletion
import business.data.search.OrganizerFilter
import data.Percentage
import data.repository.QuerySpec
import entity.Embedding
import entity.Note
import entity.Organizer
import entity.TimelineRecord
import entity.Tracker
import entity.TrackingRecord
import entity.support.CompletableItemState
import entity.support.Item
import entity.support.note.PropertyValue
import entity.support.objective.KPIInfo
import entity.support.objective.KPISnapshot
import entity.support.objective.SummablePropertyKind
import entity.support.objective.TrackerTrackingField
import entity.support.objective.checkValidInfo
import entity.support.objective.evaluate
import entity.support.tracker.ChoiceIntensity
import entity.support.tracker.ChoiceOption
import entity.support.tracker.TrackingField
import entity.support.tracker.TrackingFieldInfo
import entity.support.tracker.isChecked
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlin.math.roundToInt
import operation.habit.CalculateHabitStreaks
import operation.scheduledItem.GetPersistedDirectAndIndirectPlannerItemsOfOrganizer
import operation.tracker.GetFirstTrackingRecordOfValidRange
import operation.tracker.GetLatestTrackingRecord
import operation.tracker.calculateBaseValueWithFactor
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.getHabit
import org.welvitra.diary.core.data.getTracker
import org.welvitra.diary.core.data.getUnits
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.toDateTimeDate
import org.welvitra.diary.core.operation.Operation
import ui.ArchiveFilter
import utils.containId
import utils.getOfIdOrNull
import value.getValueFromBaseValue

/**
 * Sums the time spent on the given planner items. When a date range is given, each item's time is
 * first clipped to that range with ofRange and only then joined. Without a range, all recorded
 * time is joined.
 */
private suspend fun List<ScheduledItem>.toTimeSpentKPICompletion(target: TimeSpan?, dateRange: DateRange?, repositories: Repositories): KPICompletion.Valid.TimeSpan {
    val timeSpentItems = GetTimeSpentForPlannerItems(map { it.id }, repositories).run().values.toList()
    val second = dateRange?.let { timeSpentItems.map { it.ofRange(dateRange) } }?.join()?.timeSpan ?: timeSpentItems.join().timeSpan
    return KPICompletion.Valid.TimeSpan(second, target)
}

class GetKPICompletion(
    hostOrganizer: Item<Organizer>?,
    private val startingDate: DateTimeDate?,
    private val endingDate: DateTimeDate,
    private val kpiInfo: KPIInfo,
    private val repositories: Repositories
): Operation {
    private val hostOrganizer: Item<Organizer>? = hostOrganizer
    /**
     * The shared range is null when there is no starting date. It is empty when the start falls
     * after endingDate, for example start on the 10th and end on the 5th, so range queries then
     * match nothing.
     */
    private val dateRange = startingDate?.let {
        if (it > endingDate) DateRange.empty() else DateRange(
            it,
            endingDate
        )
    }

    /**
     * Pairs the KPI definition with its freshly computed completion for storage in a snapshot.
     */
    suspend fun runForSnapshot(): KPISnapshot = KPISnapshot(kpiInfo, run())

    @Throws(CancellationException::class)
    suspend fun run(): KPICompletion {
        return try {
            when (kpiInfo) {
                is KPIInfo.Count -> countCompletion(kpiInfo = kpiInfo) ?: KPICompletion.Error.InvalidKPIInfo
                is KPIInfo.ElapsingDays.SinceStart -> {
                    // Days since start are counted from the starting date, so without one there is
                    // nothing to count.
                    if (startingDate == null) KPICompletion.Error.NeedStartingDate
                    else elapsingDaysSimple(kpiInfo, startingDate)
                }
                is KPIInfo.ElapsingDays.Tracker -> {
                    if (startingDate == null) KPICompletion.Error.NeedStartingDate
                    else elapsingDaysTracker(kpiInfo, startingDate) ?: KPICompletion.Error.InvalidKPIInfo
                }
                is KPIInfo.TrackingValue.Custom.Quantity -> KPICompletion.Valid.Value(kpiInfo.currentValue, kpiInfo.target, kpiInfo.unit, calculateTrackingValuePercentage(kpiInfo.currentValue, kpiInfo.startingValue, kpiInfo.target, kpiInfo.isAscending))
                is KPIInfo.TrackingValue.Custom.Selection -> trackingValueCustom(kpiInfo)
                is KPIInfo.TrackingValue.Tracker<*> -> {
                    if (startingDate == null) KPICompletion.Error.NeedStartingDate
                    else trackingValueTracker(kpiInfo, startingDate) ?: KPICompletion.Error.InvalidKPIInfo
                }
                is KPIInfo.TrackingValue.Custom.Checkbox -> KPICompletion.Valid.Checkbox(kpiInfo.currentValue)
                is KPIInfo.Count.DayCheck -> KPICompletion.Valid.Count(
                    kpiInfo.currentValue.size,
                    kpiInfo.target,
                    kpiInfo.target?.let { Percentage(kpiInfo.currentValue.size, it) }
                )
                is KPIInfo.TrackingValue.Custom.Checklist -> {
                    // Only checked values whose id is still among the options count, and progress
                    // is measured against the total option count. For example, 2 valid checks of 4
                    // options gives 50%.
                    val completed = kpiInfo.currentValue.filter { kpiInfo.options.containId(it) }
                    KPICompletion.Valid.Count(completed.size, kpiInfo.options.size, Percentage(completed.size, kpiInfo.options.size))
                }
                is KPIInfo.TrackingValue.TimeSpent.ThisOrganizer -> {
                    // Time spent on this organizer needs a host organizer. The return leaves run
                    // directly with InvalidKPIInfo.
                    val organizer = hostOrganizer ?: return KPICompletion.Error.InvalidKPIInfo
                    val plannerItems = GetPersistedDirectAndIndirectPlannerItemsOfOrganizer(organizer, repositories).run(dateRange)
                    plannerItems.toTimeSpentKPICompletion(kpiInfo.target, dateRange, repositories)
                }
                is KPIInfo.TrackingValue.TimeSpent.OnOrganizers -> {
                    val filter = kpiInfo.filter
                    // Each organizer's direct and indirect planner items are fetched within the
                    // shared date range.
                    val plannerItemLists = filter.organizers.map {
                        GetPersistedDirectAndIndirectPlannerItemsOfOrganizer(it, repositories).run(dateRange)
                    }
                    // And keeps items that are equal members of every list, while Or merges all
                    // lists and drops repeated ids. An And filter with no organizers yields an
                    // empty list, and so a zero time span.
                    val plannerItems = when(filter) {
                        is OrganizerFilter.And -> plannerItemLists.reduceOrNull { acc, list -> acc.intersect(list) .toList() } ?: emptyList()
                        is OrganizerFilter.Or -> plannerItemLists.flatten().distinctBy { it.id }
                    }
                    plannerItems.toTimeSpentKPICompletion(kpiInfo.target, dateRange, repositories)
                }
                is KPIInfo.TrackingValue.TimeSpent.OnBlocks -> {
                    // Block time needs at least one block and a starting date. Its range comes
                    // from DateRange.fromPastToTodaySafe on the starting date, not from the
                    // endingDate-bounded range, and it is empty when the start is after
                    // endingDate.
                    if (kpiInfo.blocks.isEmpty()) return KPICompletion.Error.InvalidKPIInfo
                    val startingDate = startingDate ?: return KPICompletion.Error.NeedStartingDate
                    val dateRange = if (startingDate > endingDate) {
                        DateRange.empty()
                    } else {
                        DateRange.fromPastToTodaySafe(startingDate)
                    }

                    // Calendar sessions of the blocks in range are loaded, and each session's time
                    // spent is clipped to the range before everything is joined into one total.
                    val sessions = repositories.scheduledItems.queryCast<ScheduledItem.Planner.CalendarSession>(QuerySpec.calendarSessionsOfBlocks(kpiInfo.blocks, dateRange))
                    val timeSpanMap = GetTimeSpentForPlannerItems(sessions.map { it.id }, repositories).run()
                    val timeSpans = timeSpanMap.values.map {
                        it.ofRange(dateRange)
                    }
                    val totalTimeSpan = timeSpans.join().timeSpan

                    KPICompletion.Valid.TimeSpan(totalTimeSpan, kpiInfo.target)

                }
                is KPIInfo.TrackingValue.Collection.SumOfProperty -> {
                    // Summing a collection property is limited to items created in the range, so a
                    // starting date is required.
                    val dateRange = dateRange ?: return KPICompletion.Error.NeedStartingDate
                    getSumOfProperty(kpiInfo, dateRange) ?: KPICompletion.Error.InvalidKPIInfo
                }
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so coroutine cancellation still propagates.
            // IllegalArgumentException, which the helpers use for unsupported field types, is
            // mapped silently. Any other failure is logged first, and every caught error becomes
            // InvalidKPIInfo.
            if (e is CancellationException) throw e
            if (e !is IllegalArgumentException) {
                logException(e)
            }
            KPICompletion.Error.InvalidKPIInfo
        }
    }

    /**
     * Every count kind except DayCheck needs the shared range and returns NeedStartingDate without
     * one. A null from a helper becomes InvalidKPIInfo.
     */
    @Throws(CancellationException::class)
    private suspend fun countCompletion(kpiInfo: KPIInfo.Count): KPICompletion? = when(kpiInfo) {
        is KPIInfo.Count.Habit -> {
            val dateRange = dateRange ?: return KPICompletion.Error.NeedStartingDate
            getCountHabit(kpiInfo, dateRange) ?: KPICompletion.Error.InvalidKPIInfo
        }
        is KPIInfo.Count.Collection -> {
            val dateRange = dateRange ?: return KPICompletion.Error.NeedStartingDate
            getCountCollection(kpiInfo, dateRange) ?: KPICompletion.Error.InvalidKPIInfo
        }
        is KPIInfo.Count.Tracker -> {
            val dateRange = dateRange ?: return KPICompletion.Error.NeedStartingDate
            getCountTracker(kpiInfo, dateRange) ?: KPICompletion.Error.InvalidKPIInfo
        }
        is KPIInfo.Count.DayCheck -> {
            KPICompletion.Valid.Count(
                kpiInfo.currentValue.size,
                kpiInfo.target,
                kpiInfo.target?.let { Percentage(kpiInfo.currentValue.size, it) }
            )
        }
        is KPIInfo.Count.Entry -> {
            val dateRange = dateRange ?: return KPICompletion.Error.NeedStartingDate
            // Loads the entries in the range, restricted by the KPI's organizer.
            val records = repositories.timelineRecords.queryCast<TimelineRecord.Entry>(QuerySpec.entriesOfRange(dateRange, kpiInfo.organizer))
            when(kpiInfo) {
                is KPIInfo.Count.Entry.Count -> KPICompletion.Valid.Count(records.size, kpiInfo.target, kpiInfo.target?.let { Percentage(records.size, it) })
                is KPIInfo.Count.Entry.Streak -> {
                    // Entries are grouped by the calendar date they were created on, so several
                    // entries on one day count once.
                    val recordsByDate = mutableMapOf<DateTimeDate, MutableList<TimelineRecord>>()
                    records.forEach {
                        val date = it.metaData.dateCreated.toDateTimeDate()
                        recordsByDate.getOrPut(date) { mutableListOf() }.add(it)
                    }
                    // Newest date first, so the streak is counted backwards from the most recent
                    // entry date.
                    val dates = recordsByDate.keys.sortedDescending()

                    // A date joins only when it is exactly one day from the last date added. After
                    // the first gap no older date can qualify. For example, dates 12, 11, 10 and 7
                    // give a streak of 3. The streak starts at the latest entry date, which need
                    // not be today.
                    val streaks = mutableListOf<DateTimeDate>()
                    dates.forEach {
                        when {
                            streaks.isEmpty() -> streaks.add(it)
                            streaks.last().daysCountToAbs(it) == 1 -> streaks.add(it)
                        }
                    }
                    KPICompletion.simpleCount(streaks.size, kpiInfo.target)
                }
            }
        }
    }


    /**
     * Counts whole days from the starting date to today. A start in the future gives a negative
     * count, which is clamped to 0.
     */
    private fun elapsingDaysSimple(kpiInfo: KPIInfo.ElapsingDays.SinceStart, startingDate: DateTimeDate): KPICompletion.Valid.Count {
        val days = startingDate.daysCountTo(DateTimeDate.today()).coerceAtLeast(0)
        return KPICompletion.Valid.Count(days, kpiInfo.target, kpiInfo.target?.let {
            Percentage(days, it)
        })
    }

    /**
     * Options are compared by position in the option list. Invalid info, as judged by
     * checkValidInfo, gives InvalidKPIInfo.
     */
    private fun trackingValueCustom(kpiInfo: KPIInfo.TrackingValue.Custom.Selection): KPICompletion {
        return if (kpiInfo.checkValidInfo()) {
            // index of the option with the given id, -1 if none
            fun indexOf(options: List<ChoiceOption>, value: String?): Int = options.indexOfFirst { it.id == value }

            val startingIdx = indexOf(kpiInfo.options, kpiInfo.startingValue)
            val currentIdx = indexOf(kpiInfo.options, kpiInfo.currentValue)
            // A target that is not among the options becomes null, and the result then has no
            // percentage.
            val targetIdx = indexOf(kpiInfo.options, kpiInfo.target).let { if (it == -1) null else it }
            KPICompletion.Valid.Selection(currentIdx, targetIdx, targetIdx?.let {
                // Progress is the index distance from the start toward the target, so it works
                // whichever way the options are ordered, and moving away from the target gives 0.
                // For example, start 1, current 3, target 5 gives 2/4 = 50%.
                val direction = if (targetIdx >= startingIdx) 1 else -1
                Percentage(((currentIdx - startingIdx) * direction).coerceAtLeast(0), abs(targetIdx - startingIdx))
            })
        } else {
            KPICompletion.Error.InvalidKPIInfo
        }
    }

    @Throws(CancellationException::class)
    private suspend fun getTrackerAndFieldInfo(tracker: String, field: String): Pair<Tracker, TrackingFieldInfo<*>>? {
        val tracker = repositories.getTracker(tracker) ?: return null
        val fieldInfo = tracker.getFieldInfo(field) ?: return null
        return tracker to fieldInfo
    }

    @Throws(CancellationException::class)
    private suspend fun getCountTracker(kpiInfo: KPIInfo.Count.Tracker, dateRange: DateRange): KPICompletion.Valid.Count? {
        // The field's type must match the KPI kind, and a checklist target option or selection
        // baseline must exist among the field's options. Otherwise null is returned. The unchecked
        // casts further down rely on these checks.
        val (tracker, fieldInfo) = getTrackerAndFieldInfo(kpiInfo.tracker, kpiInfo.field) ?: return null

        // validate types
        when(kpiInfo) {
            is KPIInfo.Count.Tracker.Checkbox -> {
                if (fieldInfo !is TrackingFieldInfo.Checkbox) return null
            }
            is KPIInfo.Count.Tracker.ChecklistOption -> {
                if (fieldInfo !is TrackingFieldInfo.Checklist) return null
                if (fieldInfo.options.containId(kpiInfo.targetOption).not()) return null
            }
            is KPIInfo.Count.Tracker.Quantity -> {
                if (fieldInfo !is TrackingFieldInfo.Quantity) return null
            }
            is KPIInfo.Count.Tracker.Selection -> {
                if (fieldInfo !is TrackingFieldInfo.Selection) return null
                if (fieldInfo.options.containId(kpiInfo.baselineValue).not()) return null
            }
        }

        // Records that may contain the field in the range are narrowed to those where the field is
        // active. Only those records are counted.
        val spec = QuerySpec.trackingRecordsMayContainField(tracker.id, fieldInfo.id, dateRange)
        val fitTrackingRecords = repositories.trackingRecords.query(spec).filter {
            it.hasActiveField(kpiInfo.field)
        }

        // Only called in the Selection branch, where fieldInfo was already confirmed to be a
        // selection.
        fun getIndex(value: String): Int {
            return (fieldInfo as TrackingFieldInfo.Selection).options.indexOfFirst { it.id == value }
        }

        val successRecordsCount = when(kpiInfo) {
            is KPIInfo.Count.Tracker.Checkbox -> {
                fitTrackingRecords.count {
                    ((it.fieldOfId(kpiInfo.field) as TrackingField.Checkbox).value)
                }
            }
            is KPIInfo.Count.Tracker.ChecklistOption -> {
                // A record counts when the target option is present and its intensity is none, for
                // a negation, or anything but none otherwise. A record lacking the option never
                // counts, even for a negation.
                fitTrackingRecords.count {
                    val field = (it.fieldOfId(kpiInfo.field) as TrackingField.Checklist)
                    val targetOption = kpiInfo.targetOption
                    if (field.value.containId(targetOption).not()) false
                    else {
                        val choice = field.value.getOfIdOrNull(targetOption)!!
                        if (kpiInfo.isNegation) choice.intensity == ChoiceIntensity.none()
                        else choice.intensity != ChoiceIntensity.none()
                    }

                }
            }
            is KPIInfo.Count.Tracker.Quantity -> {
                // Ascending counts values at or above the baseline, descending at or below. For
                // example, with baseline 5 ascending, values 4, 5 and 7 count 2.
                fitTrackingRecords.count {
                    val value = (it.fieldOfId(kpiInfo.field) as TrackingField.Quantity).value
                    if (kpiInfo.isAscending) value >= kpiInfo.baselineValue
                    else value <= kpiInfo.baselineValue
                }
            }
            is KPIInfo.Count.Tracker.Selection -> {
                // Selections are compared by option index against the baseline's index. A recorded
                // value that is no longer an option never counts.
                val baselineIdx = getIndex(kpiInfo.baselineValue)
                fun check(fieldValue: TrackingField.Selection): Boolean {
                    val value = getIndex(fieldValue.value)
                    return if (value == -1) false
                    else {
                        if (kpiInfo.isAscending) value >= baselineIdx
                        else value <= baselineIdx
                    }
                }
                fitTrackingRecords.count {
                    check(it.fieldOfId(kpiInfo.field) as TrackingField.Selection)
                }
            }
        }

        // The percentage is present only when a target is set, as count over target.
        return KPICompletion.Valid.Count(successRecordsCount, kpiInfo.target, kpiInfo.target?.let {
            Percentage(successRecordsCount, it)
        })
    }

    @Throws(CancellationException::class)
    private suspend fun elapsingDaysTracker(kpiInfo: KPIInfo.ElapsingDays.Tracker, startingDate: DateTimeDate): KPICompletion.Valid? {
        val (tracker, fieldInfo) = getTrackerAndFieldInfo(kpiInfo.tracker, kpiInfo.field) ?: return null

        // validate types
        when(fieldInfo) {
            is TrackingFieldInfo.Checklist -> {
                // Checklist and selection KPIs must reference existing options. Quantity and
                // checkbox fields need no further check. Any other field type throws
                // IllegalArgumentException, which run maps to InvalidKPIInfo without logging.
                if (fieldInfo.options.containId((kpiInfo as KPIInfo.ElapsingDays.Tracker.ChecklistOption).option).not()) return null
            }
            is TrackingFieldInfo.Selection -> {
                if (fieldInfo.options.containId(kpiInfo.baselineValue as String).not()) return null
            }
            is TrackingFieldInfo.Quantity, is TrackingFieldInfo.Checkbox -> {}
            else -> throw IllegalArgumentException()
        }

        // A start after endingDate skips the lookup entirely, giving 0 days.
        val lastSuccessfulRecord = if (startingDate > endingDate) null else GetFirstTrackingRecordOfValidRange(tracker.id, fieldInfo.id, repositories, startingDate) {
            // A record lacking the field yields a null predicate result rather than a match.
            val field = it.fieldOfId(fieldInfo.id) ?: return@GetFirstTrackingRecordOfValidRange null
            when(kpiInfo) {
                is KPIInfo.ElapsingDays.Tracker.Quantity -> checkQuantity(field) {
                    if (kpiInfo.isAscending) it >= kpiInfo.baselineValue
                    else it <= kpiInfo.baselineValue
                }
                is KPIInfo.ElapsingDays.Tracker.Selection -> checkSelection(fieldInfo, field, kpiInfo.baselineValue) { value, expected ->
                    if (kpiInfo.isAscending) value >= expected
                    else value <= expected
                }
                is KPIInfo.ElapsingDays.Tracker.Checkbox -> (field as TrackingField.Checkbox).value == kpiInfo.baselineValue
                is KPIInfo.ElapsingDays.Tracker.ChecklistOption -> (field as TrackingField.Checklist).value.firstOrNull {
                            it.id == kpiInfo.option
                        }?.isChecked()?.equals(kpiInfo.baselineValue)
            }
        }?.run()

        // Absolute days between the record's date and today, plus one, so a record from today
        // gives 1 and one from two days ago gives 3. No record gives 0.
        val elapsingDays = lastSuccessfulRecord ?.date?.daysCountFromTodayAbs()?.plus(1) ?: 0
        return KPICompletion.Valid.Count(elapsingDays, kpiInfo.target, kpiInfo.target?.let { Percentage(elapsingDays, it) })

    }

    @Throws(CancellationException::class)
    private suspend fun trackingValueTracker(kpiInfo: KPIInfo.TrackingValue.Tracker<*>, startingDate: DateTimeDate): KPICompletion.Valid? = when(kpiInfo) {
        is KPIInfo.TrackingValue.Tracker.AverageOfQuantity -> run {
            // The average is the mean of the activated quantity values in the range. With none,
            // the starting value is reported. For example, values 4 and 6 give 5.
            val (tracker, fieldInfo) = getTrackerAndFieldInfo(kpiInfo.tracker, kpiInfo.field) ?: return null
            if (fieldInfo !is TrackingFieldInfo.Quantity) {
                return null
            }

            // Without a starting date the range is empty, so the query finds nothing and the
            // starting value is used.
            val spec = QuerySpec.trackingRecordsMayContainField(tracker.id, fieldInfo.id, dateRange ?: DateRange.empty())
            val fitRecords = repositories.trackingRecords.query(spec)
            val fieldValues = fitRecords.mapNotNull { it.fieldOfId(kpiInfo.field) }
                .filter { it.activated }
                .map { (it as TrackingField.Quantity).value }
            val value = if (fieldValues.isEmpty()) kpiInfo.startingValue else fieldValues.average()

            KPICompletion.Valid.Value(
                value,
                kpiInfo.target,
                fieldInfo.unit,
                calculateTrackingValuePercentage(value, kpiInfo.startingValue, kpiInfo.target, kpiInfo.isAscending)
            )
        }
        is TrackerTrackingField.SingleField -> run {
            // Reports the value of the latest record since the starting date. Only quantity and
            // selection fields are accepted, and the starting value and target of a selection must
            // be existing options.
            val (tracker, fieldInfo) = getTrackerAndFieldInfo(kpiInfo.tracker, kpiInfo.field) ?: return null

            when(fieldInfo) {
                is TrackingFieldInfo.Quantity -> {}
                is TrackingFieldInfo.Selection -> {
                    if (fieldInfo.options.containId(kpiInfo.startingValue as String).not()) return null
                    kpiInfo.target?.let {
                        if (fieldInfo.options.containId(it as String).not()) return null
                    }
                }
                else -> throw IllegalArgumentException()
            }

            // Candidate records must have the field active, and for selections the recorded option
            // must still exist.
            val latestFitRecord = if (startingDate > endingDate) null else GetLatestTrackingRecord(tracker.id, fieldInfo.id, repositories, startingDate) {
                if (!it.hasActiveField(fieldInfo.id)) return@GetLatestTrackingRecord false
                when(fieldInfo) {
                    is TrackingFieldInfo.Quantity -> true
                    is TrackingFieldInfo.Selection -> {
                        val recordValue = (it.fieldOfId(fieldInfo.id) as TrackingField.Selection).value
                        fieldInfo.options.containId(recordValue)
                    }
                    else -> throw IllegalArgumentException()
                }
            }.run()

            // No record: a quantity reports its starting value, and a selection reports index 0
            // with the target's index. Both report 0%.
            if (latestFitRecord == null) {
                when(kpiInfo) {
                    is KPIInfo.TrackingValue.Tracker.Quantity -> KPICompletion.Valid.Value(kpiInfo.startingValue, kpiInfo.target, (fieldInfo as TrackingFieldInfo.Quantity).unit, Percentage.zero())
                    is KPIInfo.TrackingValue.Tracker.Selection -> {
                        val targetIdx = (fieldInfo as TrackingFieldInfo.Selection).options.indexOfFirst { it.id == kpiInfo.target }.let { if (it == -1) null else it }
                        KPICompletion.Valid.Count(0, targetIdx, Percentage.zero())
                    }
                    else -> error("AverageOfQuantity handled separately")
                }
            } else {
                // The predicate above accepted only records whose field is active, which this
                // non-null assertion relies on.
                val fieldValue = latestFitRecord.fieldOfId(fieldInfo.id)!!
                when(kpiInfo) {
                    is KPIInfo.TrackingValue.Tracker.Quantity -> {
                        val value = (fieldValue as TrackingField.Quantity).value
                        KPICompletion.Valid.Value(value, kpiInfo.target, (fieldInfo as TrackingFieldInfo.Quantity).unit, calculateTrackingValuePercentage(value, kpiInfo.startingValue, kpiInfo.target, kpiInfo.isAscending))
                    }
                    is KPIInfo.TrackingValue.Tracker.Selection -> {
                        val options = (fieldInfo as TrackingFieldInfo.Selection).options
                        fun indexOf(value: String?): Int {
                            return options.indexOfFirst { it.id == value }
                        }

                        val startIndex = indexOf(kpiInfo.startingValue)
                        val currentIndex = indexOf((fieldValue as TrackingField.Selection).value)
                        val targetIdx = indexOf(kpiInfo.target).let {
                            if (it == -1) null else it
                        }

                        KPICompletion.Valid.Selection(
                            currentIndex,
                            targetIdx,
                            targetIdx?.let {
                                // Progress is the index distance from the start toward the target,
                                // with backward movement clamped to 0. For example, start 1,
                                // current 3 and target 5 give 2/4.
                                val denominator = it - startIndex
                                val numerator = (currentIndex - startIndex).coerceAtLeast(0)
                                Percentage(numerator, denominator)
                            }
                        )

                    }
                    else -> error("AverageOfQuantity handled separately")
                }
            }
        }
        is KPIInfo.TrackingValue.Tracker.SumOfQuantities -> run {
            // Each element's quantities are converted to base values with the element's factor,
            // summed, and converted back into the KPI's unit. A missing tracker or unit gives
            // null.
            val tracker = repositories.getTracker(kpiInfo.tracker) ?: return null
            val units = repositories.getUnits()
            val unit = units.getOfIdOrNull(kpiInfo.unit) ?: return null

            // Records are sorted newest first, so firstNotNullOfOrNull below picks each field's
            // most recent activated value.
            val sortedRecords = repositories.trackingRecords.query(QuerySpec.trackingRecords(tracker.id, dateRange ?: DateRange.empty(), SortOption.dateCreateDescending()))
            var totalBaseValue = 0.0
            kpiInfo.elements.forEach { element ->
                val baseValue = if (kpiInfo.latestValuesOnly) {
                    val latestFitField = sortedRecords.firstNotNullOfOrNull {
                        it.fieldOfId(element.field)?.takeIf { it.activated }
                    }
                    (latestFitField as TrackingField.Quantity?)?.calculateBaseValueWithFactor(tracker, units, element.factor) ?: 0.0
                } else {
                    sortedRecords.mapNotNull {
                        it.fieldOfId(element.field)?.takeIf { it.activated }
                    }.sumOf {
                        (it as TrackingField.Quantity).calculateBaseValueWithFactor(tracker, units, element.factor)
                    }
                }

                totalBaseValue += baseValue
            }

            val value = unit.getValueFromBaseValue(totalBaseValue)
            // The percentage is value over target, clamped to 0..1. For example, 30 against a
            // target of 40 gives 75%.
            KPICompletion.Valid.Value(value, kpiInfo.target, unit.id, kpiInfo.target?.let { Percentage((value / it).coerceIn(0.0, 1.0)) })
        }
        // Every tracker KPI is one of the cases above.
        else -> null
    }

    /**
     * Returns null without a target and 100% when the target equals the start. Otherwise it gives
     * the fraction of the way from start to target, clamped to 0..1, and 0% once the value moves
     * past the start in the wrong direction. For example, ascending with start 10, target 20 and
     * current 15 gives 50%. Descending with start 80, target 70 and current 75 also gives 50%.
     */
    private fun calculateTrackingValuePercentage(currentValue: Double, startingValue: Double, target: Double?, isAscending: Boolean) = if (target == null) {
        null
    } else {
        if (target == startingValue) {
            Percentage.oneHundred()
        } else if (isAscending) {
            if (currentValue < startingValue) Percentage.zero()
            else Percentage(((currentValue - startingValue) / (target - startingValue)).coerceIn(0.0, 1.0))
        } else {
            if (currentValue > startingValue) Percentage.zero()
            else Percentage((abs(currentValue - startingValue) / abs(target - startingValue)).coerceIn(0.0, 1.0))
        }
    }

    @Throws(CancellationException::class)
    private suspend fun getCountHabit(kpiInfo: KPIInfo.Count.Habit, dateRange: DateRange): KPICompletion.Valid? {
        // An unknown habit gives null, and so InvalidKPIInfo.
        val habit = repositories.getHabit(kpiInfo.habit)?: return null
        return when(kpiInfo) {
            is KPIInfo.Count.Habit.SuccessRecord -> {
                val count = repositories.habitRecords.count(QuerySpec.successHabitRecordsOfHabit(habit.id, dateRange)).toInt()
                KPICompletion.Valid.Count(count, kpiInfo.target, kpiInfo.target?.let { Percentage(count, it) })
            }
            is KPIInfo.Count.Habit.Streak -> {
                // The streak is computed by CalculateHabitStreaks from the starting date, not from
                // the shared range.
                val streak = CalculateHabitStreaks(habit, repositories, startingDate).run()
                KPICompletion.Valid.Count(streak, kpiInfo.target, kpiInfo.target?.let { Percentage(streak, it) })
            }
            is KPIInfo.Count.Habit.CompletionCount -> {
                val records = repositories.habitRecords.query(QuerySpec.habitRecordsOfHabit(habit.id, dateRange))
                // Completions are fractional and summed before rounding. For example, 0.5 + 1 + 1
                // = 2.5 rounds to 3.
                val count = records.sumOf { it.completions }.roundToInt()
                KPICompletion.Valid.Count(count, kpiInfo.target, kpiInfo.target?.let { Percentage(count, it) })
            }
        }
    }

    @Throws(CancellationException::class)
    private suspend fun getCountCollection(kpiInfo: KPIInfo.Count.Collection, dateRange: DateRange): KPICompletion.Valid? {
        // An id that doesn't resolve to a collection note gives null.
        val collection = repositories.notes.getItemCast<Note.Collection>(kpiInfo.collection) ?: return null

        val embeddings = repositories.embeddings
        val count = when(kpiInfo) {
            is KPIInfo.Count.Collection.Added -> {
                // Counts items created in the range, honoring the KPI's archive filter.
                embeddings.count(QuerySpec.collectionItems(
                    collection.id,
                    archiveFilter = kpiInfo.archiveFilter,
                    dateCreatedRange = dateRange
                )).toInt()
            }

            is KPIInfo.Count.Collection.Completed -> {
                // Counts only items ended as Completed whose end falls in the range, rather than
                // items created in it.
                val completionFilter = listOf(CompletableItemState.Ended.Completed)
                embeddings.count(
                    QuerySpec.collectionItems(
                        collection.id,
                        archiveFilter = kpiInfo.archiveFilter,
                        completionFilter = completionFilter,
                        endRange = dateRange
                    )
                ).toInt()
            }

            is KPIInfo.Count.Collection.WithPropertyValue -> {
                val items = embeddings.queryCast<Embedding.CollectionItem>(
                    QuerySpec.collectionItems(
                        collection.id,
                        archiveFilter = kpiInfo.archiveFilter,
                        dateCreatedRange = dateRange
                    )
                )
                // The predicate is evaluated even when an item lacks the property, in which case
                // it receives null.
                items.count {
                    val propertyValue = it.properties.firstOrNull { it.id == kpiInfo.property }
                    kpiInfo.predicate.evaluate(propertyValue)
                }
            }
        }
        return KPICompletion.Valid.Count(count, kpiInfo.target, kpiInfo.target?.let { Percentage(count, it) })
    }

    @Throws(CancellationException::class)
    private suspend fun getSumOfProperty(kpiInfo: KPIInfo.TrackingValue.Collection.SumOfProperty, dateRange: DateRange): KPICompletion.Valid? {
        // Sums one property over all items created in the range, archived or not.
        val collection = repositories.notes.getItemCast<Note.Collection>(kpiInfo.collection) ?: return null

        val embeddings = repositories.embeddings
        val items = embeddings.queryCast<Embedding.CollectionItem>(
            QuerySpec.collectionItems(
                collection.id,
                archiveFilter = ArchiveFilter.All,
                dateCreatedRange = dateRange
            )
        )
        val values = mutableListOf<Double>()
        items.forEach { n ->
            val propv = n.properties.firstOrNull { it.id == kpiInfo.property } ?: return@forEach

            // Items lacking the property, or holding a value of another kind than the KPI expects,
            // are skipped. Durations are summed as milliseconds.
            val dv = when (kpiInfo.propertyValueKind) {
                SummablePropertyKind.Quantity -> (propv as? PropertyValue.Quantity)?.value
                SummablePropertyKind.Duration -> (propv as? PropertyValue.Duration)?.value?.milliseconds
            } ?: return@forEach
            values += dv
        }
        // The sum starts from 0 and is measured against the starting value and target like any
        // tracked quantity.
        val sum = values.sum()
        return KPICompletion.Valid.Value(
            sum,
            kpiInfo.target,
            kpiInfo.unit,
            calculateTrackingValuePercentage(sum, kpiInfo.startingValue, kpiInfo.target, kpiInfo.isAscending)
        )
    }

    /**
     * Compares the option index of the recorded selection with the baseline's index. A recorded
     * option that is no longer defined always fails. The baseline was already validated by the
     * caller.
     */
    private fun checkSelection(fieldInfo: TrackingFieldInfo<*>, field: TrackingField<*>, baselineValue: String, check: (value: Int, expected: Int) -> Boolean): Boolean {
        fun getIndex(value: String): Int {
            return (fieldInfo as TrackingFieldInfo.Selection).options.indexOfFirst { it.id == value }
        }

        val baselineIdx = getIndex(baselineValue)
        val choice = field as TrackingField.Selection
        val currentIdx = getIndex(choice.value)
        if (currentIdx == -1) return false
        return check(currentIdx, baselineIdx)
    }

    /**
     * Casts the field to a quantity and applies the caller's comparison to its value.
     */
    private fun checkQuantity(field: TrackingField<*>, check: (value: Double) -> Boolean): Boolean {
        val value = (field as TrackingField.Quantity).value
        return check(value)
    }
}
