/*
 * Computes a result for each summation a tracker defines over one statistics range, then turns the
 * results into UI models. run first loads the units, then takes the caller's record list or
 * queries the tracker's records dated inside the range. It streams the summations one at a time
 * and turns each into a Maybe of a TrackerSummationResult. Sums, averages, maxima, minima and
 * latest values are computed inline from quantity fields, while Calculation summations go to
 * CalculateEventSummationResult or CalculateStateSummationResult. The results are collected into a
 * list and mapped to UI form, and any that fail to map are dropped.
 */
package operation.tracker

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.flatMap
import com.badoo.reaktive.maybe.maybeOf
import com.badoo.reaktive.observable.flatMapMaybe
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.filter
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import entity.Tracker
import entity.TrackingRecord
import entity.support.StatisticsRange
import entity.support.UITrackerSummationResult
import entity.support.UITrackingFieldInfo
import entity.support.from
import entity.support.to
import entity.support.toUI
import entity.support.tracker.SummationResult
import entity.support.tracker.TrackerInputType
import entity.support.tracker.TrackerSummation
import entity.support.tracker.TrackerSummationResult
import entity.support.tracker.TrackingField
import entity.support.tracker.TrackingFieldInfo
import entity.support.tracker.getUnit
import generated.Strings
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.data.units
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation

/**
 * A non-null inRangeRecords is used as is, with no filtering by tracker or date, so a caller
 * passing it must pass only this tracker's records inside range.
 */
class CalculateTrackerSummationResults(val range: StatisticsRange, val inRangeRecords: List<TrackingRecord>?, val tracker: Tracker, val strings: Strings, val repositories: Repositories): Operation {
    /**
     * Emits one list that can be shorter than tracker.summations. A Calculation whose tracker has
     * the other input type yields nothing, and a result whose toUI gives null is removed.
     */
    fun run(): Single<List<UITrackerSummationResult>> {
        // Every getUnit call and the UI mapping need units, so all later work runs inside this
        // flatMap.
        return repositories.units.flatMap { units ->
            // Without given records, load the tracker's records within the range
            ((if (inRangeRecords == null) {
                // The strict bounds widened by one make both ends inclusive: a record stamped
                // exactly at range.from.noTzMillis passes because it is greater than that value
                // minus one. Records come back newest first.
                singleFromCoroutine { repositories.trackingRecords
                        .queryDeprecated(OldQuerySpec(equalsTo = mapOf("tracker" to tracker.id), greaterThan = mapOf("date" to (range.from.noTzMillis - 1)), lessThan = mapOf("date" to (range.to.noTzEndDay + 1)),
                                sort = SortOption(fields = listOf("date"), asDescendings = listOf(true)))) }
            } else {
                // Caller-supplied records are wrapped so both branches give a Single of the record
                // list to the flatMap below.
                singleOf(inRangeRecords)
            }) as Single<List<TrackingRecord>>).flatMap { inRangeRecords ->
                tracker.summations.toIterableObservable()
                        .flatMapMaybe { summations ->
                            if (inRangeRecords.isEmpty()) maybeOf(TrackerSummationResult.NotEnoughData(summations))
                            else
                                when (summations) {
                                    is TrackerSummation.Event -> {
                                        when (summations) {
                                            is TrackerSummation.Event.SumOf -> {
                                                // Records lacking the field are skipped and each
                                                // found field is cast to Quantity, so values 2 and 5
                                                // give Whole(7).
                                                maybeOf(inRangeRecords.mapNotNull { record ->
                                                    record.fieldOfId(summations.field)
                                                }.takeIf {
                                                    // Without this check, no matching field would
                                                    // produce a Success with a sum of zero instead of
                                                    // NotEnoughData.
                                                    it.isNotEmpty()
                                                }
                                                        ?.sumOf { (it as TrackingField.Quantity).value }
                                                        ?.let { TrackerSummationResult.Success(summations, SummationResult.Whole(it, summations.getUnit(tracker, units))) }
                                                        ?: TrackerSummationResult.NotEnoughData(summations))
                                            }
                                            is TrackerSummation.Event.AverageOf -> {
                                                // The divisor is the number of records carrying the
                                                // field, not all records: if three of five records
                                                // hold 4, 6 and 8, the result is 18 / 3 = 6.
                                                maybeOf(inRangeRecords.mapNotNull { record ->
                                                    record.fieldOfId(summations.field)
                                                }.takeIf {
                                                    // An empty list stops here, so the division below
                                                    // never runs with a size of zero.
                                                    it.isNotEmpty()
                                                }
                                                        ?.let { fields -> fields.sumOf { (it as TrackingField.Quantity).value } / fields.size }
                                                        ?.let { TrackerSummationResult.Success(summations, SummationResult.Whole(it, summations.getUnit(tracker, units))) }
                                                        ?: TrackerSummationResult.NotEnoughData(summations))
                                            }
                                            is TrackerSummation.Event.Calculation -> {
                                                // When the tracker is not of Event input type,
                                                // filter completes empty, flatMapMaybe emits nothing
                                                // and this summation is absent from the final list.
                                                singleOf(tracker)
                                                        .filter {
                                                            it.inputType == TrackerInputType.Event
                                                        }
                                                        .flatMap {
                                                            // The delegated calculation runs synchronously via
                                                            // runBlocking inside the stream, and its result is
                                                            // wrapped as the Maybe's value.
                                                            maybeOf(CalculateEventSummationResult(inRangeRecords, it, summations, units).runBlocking())
                                                        }
                                            }
                                        }
                                    }
                                    is TrackerSummation.State -> {
                                        when (summations) {
                                            is TrackerSummation.State.AverageOf -> {
                                                // Only activated fields count, both in the sum and
                                                // in the divisor: an activated 10 and a deactivated
                                                // 20 average to 10 / 1 = 10.
                                                maybeOf(inRangeRecords.mapNotNull { record ->
                                                    record.fieldOfId(summations.field)?.takeIf {
                                                        it.activated
                                                    }
                                                }.takeIf {
                                                    it.isNotEmpty()
                                                }
                                                        ?.let { fields -> fields.sumOf { (it as TrackingField.Quantity).value } / fields.size }
                                                        ?.let { TrackerSummationResult.Success(summations, SummationResult.Whole(it, summations.getUnit(tracker, units))) }
                                                        ?: TrackerSummationResult.NotEnoughData(summations))
                                            }
                                            is TrackerSummation.State.Calculation -> {
                                                // Same gate as the Event case but for State input
                                                // type. The delegate receives the captured tracker,
                                                // which is the same object filter passed on.
                                                singleOf(tracker)
                                                        .filter {
                                                            it.inputType == TrackerInputType.State
                                                        }
                                                        .flatMap {
                                                            maybeOf(CalculateStateSummationResult(inRangeRecords, tracker, summations, units).runBlocking())
                                                        }
                                            }
                                        }
                                    }
                                    is TrackerSummation.SingleField -> {
                                        when (summations) {
                                            is TrackerSummation.SingleField.MaxOf -> {
                                                // Fields that are deactivated or not Quantity drop
                                                // out through the safe cast, and no candidate left
                                                // gives NotEnoughData. On equal maxima, maxByOrNull
                                                // keeps the first one met.
                                                maybeOf(inRangeRecords.mapNotNull { record ->
                                                    record.fieldOfId(summations.field)?.takeIf {
                                                        it.activated
                                                    }?.let { (it as? TrackingField.Quantity) }
                                                }.maxByOrNull {
                                                    it.value
                                                }
                                                        ?.let { TrackerSummationResult.Success(summations, SummationResult.Whole(it.value, summations.getUnit(tracker, units))) }
                                                        ?: TrackerSummationResult.NotEnoughData(summations))
                                            }
                                            is TrackerSummation.SingleField.MinOf -> {
                                                // Mirrors MaxOf: activated quantities 7, 3 and 5
                                                // give Whole(3), and no candidate gives
                                                // NotEnoughData.
                                                maybeOf(inRangeRecords.mapNotNull { record ->
                                                    record.fieldOfId(summations.field)?.takeIf {
                                                        it.activated
                                                    }?.let { (it as? TrackingField.Quantity) }
                                                }
                                                        .minByOrNull {
                                                            it.value
                                                        }
                                                        ?.let { TrackerSummationResult.Success(summations, SummationResult.Whole(it.value, summations.getUnit(tracker, units))) }
                                                        ?: TrackerSummationResult.NotEnoughData(summations))
                                            }
                                            is TrackerSummation.SingleField.LatestOf -> {
                                                // Queried records arrive newest first, so the list
                                                // is re-sorted ascending for lastOrNull to pick the
                                                // newest record holding an activated quantity. The
                                                // sort is stable, so among equal dates the one later
                                                // in the input wins.
                                                maybeOf(inRangeRecords.sortedBy { it.date }
                                                        .mapNotNull { record ->
                                                            record.fieldOfId(summations.field)?.takeIf {
                                                                it.activated
                                                            }?.let { (it as? TrackingField.Quantity) }
                                                        }
                                                        .lastOrNull()
                                                        ?.let { TrackerSummationResult.Success(summations, SummationResult.Whole(it.value, summations.getUnit(tracker, units))) }
                                                        ?: TrackerSummationResult.NotEnoughData(summations))
                                            }
                                        }
                                    }
                                }
                        }
                        .toList()
                        .map { summationResults ->
                            loge { "LoadChartsAndSummationsForTracker execute: result length: ${summationResults.size}, \nREsult: $summationResults" }
                            // The tracker's quantity field infos from every section are rebuilt in
                            // UI form for each result and passed to toUI. Results for which toUI
                            // returns null are dropped here.
                            summationResults.mapNotNull { summationResult ->
                                summationResult.toUI(tracker, tracker.sections.flatMap { it.fields.filterIsInstance<TrackingFieldInfo.Quantity>() }.map { it.toUI(units) as UITrackingFieldInfo.Quantity }, units)
                            }.apply {
                                // Logs the count after mapping, so it can be compared with the
                                // count logged before any results were dropped.
                                loge { "LoadChartsAndSummationsForTracker execute: after: $size \nResults: $this" }
                            }
                        }
            }
        }

    }

}
