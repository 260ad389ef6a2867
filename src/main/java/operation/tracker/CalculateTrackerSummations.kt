/*
 * Computes each summation configured on a tracker over that tracker's tracking records in a
 * statistics range, and turns the results into UI models. run loads the units, then uses the
 * preloaded records or, if there are none, queries them by tracker id and day range with a date
 * sort option. Each summation becomes a NotEnoughData, InvalidSetup or Success result. Sum and
 * average are worked out inline, sum of fields is handed to CalculateTrackerSumOfFieldsSummation,
 * and max, min and latest look only at activated quantity fields.
 */
package operation.tracker

import data.repository.QuerySpec

import entity.Tracker
import entity.TrackingRecord
import entity.support.StatisticsRange
import entity.support.getDayRangeGuaranteed
import entity.support.UITrackerSummationResult
import entity.support.toUI
import entity.support.UITrackingFieldInfo
import entity.support.tracker.SummationResult
import entity.support.tracker.TrackerSummation
import entity.support.tracker.TrackerSummationResult
import entity.support.tracker.TrackingField
import entity.support.tracker.TrackingFieldInfo
import entity.support.tracker.checkValidity
import entity.support.tracker.getUnit

import generated.Strings

import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.getWeekStart
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getUnits
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.operation.Operation

class CalculateTrackerSummations(
  val range: StatisticsRange,
  val inRangeRecords: List<TrackingRecord>?,
  val tracker: Tracker,
  val strings: Strings,
  val repositories: Repositories
) : Operation {

  suspend fun run(): List<UITrackerSummationResult> {
    val units = repositories.getUnits()
    // Without preloaded records, query the tracker's records for the range
    val records = inRangeRecords ?: repositories.trackingRecords.query(QuerySpec.trackingRecords(tracker.id, range.getDayRangeGuaranteed(DI.preferences.getWeekStart()), SortOption(listOf("date"), listOf(false))))
    val results = tracker.summations.map { summation ->
      if (records.isEmpty()) return@map TrackerSummationResult.NotEnoughData(summation)
      if (summation.checkValidity(tracker, units)) {
        when (summation) {
          is TrackerSummation.SumOf -> {
            // Every field matching the id counts here, whether activated or not. MaxOf, MinOf and
            // LatestOf below filter on activated instead.
            val fields = records.mapNotNull { record ->
              record.fieldOfId(summation.field)
            }
            if (fields.isEmpty()) TrackerSummationResult.NotEnoughData(summation)
            else {
              var sum = 0.0
              fields.forEach {
                val valueOfField = (it as TrackingField.Quantity).value
                sum += valueOfField
              }
              val unit = summation.getUnit(tracker, units)
              TrackerSummationResult.Success(summation, SummationResult.Whole(sum, unit))
            }
          }
          is TrackerSummation.AverageOf -> {
            val fields = records.mapNotNull { record ->
              record.fieldOfId(summation.field)
            }
            if (fields.isEmpty()) TrackerSummationResult.NotEnoughData(summation)
            else {
              var sum = 0.0
              fields.forEach {
                val valueOfField = (it as TrackingField.Quantity).value
                sum += valueOfField
              }
              // Example: values 2.0, 4.0 and 9.0 give a sum of 15.0 and an average of 5.0. fields
              // is non-empty on this branch, so the divisor is at least one.
              sum /= fields.size
              val unit = summation.getUnit(tracker, units)
              TrackerSummationResult.Success(summation, SummationResult.Whole(sum, unit))
            }
          }
          is TrackerSummation.SumOfFields -> {
            val calculateTrackerSumOfFieldsSummation = CalculateTrackerSumOfFieldsSummation(records, tracker, summation, units)
            // The separate operation runs synchronously here and its return value is used directly
            // as this summation's result.
            calculateTrackerSumOfFieldsSummation.runBlocking()
          }
          is TrackerSummation.MaxOf -> {
            val fields = records.mapNotNull { record ->
              record.fieldOfId(summation.field)?.takeIf { it.activated } as? TrackingField.Quantity
            }
            // When several fields share the highest value, maxByOrNull keeps the first one in
            // record order.
            fields.maxByOrNull { it.value }?.let {
              TrackerSummationResult.Success(summation, SummationResult.Whole(it.value, summation.getUnit(tracker, units)))
            } ?: TrackerSummationResult.NotEnoughData(summation)
          }
          is TrackerSummation.MinOf -> {
            val fields = records.mapNotNull { record ->
              record.fieldOfId(summation.field)?.takeIf { it.activated } as? TrackingField.Quantity
            }
            fields.minByOrNull { it.value }?.let {
              TrackerSummationResult.Success(summation, SummationResult.Whole(it.value, summation.getUnit(tracker, units)))
            } ?: TrackerSummationResult.NotEnoughData(summation)
          }
          is TrackerSummation.LatestOf -> {
            // After the ascending date sort, lastOrNull picks the newest activated quantity. If
            // the newest record has its field deactivated, an earlier record's value is reported.
            val fields = records.sortedBy { it.date }.mapNotNull { record ->
              record.fieldOfId(summation.field)?.takeIf { it.activated } as? TrackingField.Quantity
            }
            fields.lastOrNull()?.let {
              TrackerSummationResult.Success(summation, SummationResult.Whole(it.value, summation.getUnit(tracker, units)))
            } ?: TrackerSummationResult.NotEnoughData(summation)
          }
        }
      } else TrackerSummationResult.InvalidSetup(summation)
    }
    // The UI conversion receives the quantity field infos from all sections, keeping only those
    // whose UI form is Valid.Quantity. This list is rebuilt for each result.
    return results.map { result ->
      val quantityFields = tracker.sections.flatMap { section -> section.fields }.filterIsInstance<TrackingFieldInfo.Quantity>()
        .mapNotNull { it.toUI(units) as? UITrackingFieldInfo.Valid.Quantity }
      result.toUI(tracker, quantityFields, units)
    }
  }
}
