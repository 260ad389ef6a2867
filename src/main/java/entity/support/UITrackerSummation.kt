/*
 * Wraps a stored TrackerSummation into UI-ready variants that callers match on by subtype. Invalid
 * keeps only the summation; the sum, average, min, max and latest variants each add one resolved
 * quantity field; SumOfFields adds a title, unit, flag and a list of weighted field elements.
 * Every variant also exposes the raw summation through data.
 */
package entity.support

import entity.HasId
import entity.support.tracker.TrackerSummation
import value.MeasureUnit

sealed class UITrackerSummation(
  override val id: String,
  open val data: TrackerSummation
) : HasId {

  // The id is taken from the underlying summation
  data class Invalid(override val data: TrackerSummation) : UITrackerSummation(data.id, data)

  /**
   * Unlike Invalid, these variants take their id separately, so it need not equal data.id.
   */
  data class SumOf(
    override val id: String,
    override val data: TrackerSummation,
    val field: UITrackingFieldInfo.Valid.Quantity
  ) : UITrackerSummation(id, data)

  data class AverageOf(
    override val id: String,
    override val data: TrackerSummation,
    val field: UITrackingFieldInfo.Valid.Quantity
  ) : UITrackerSummation(id, data)

  data class MinOf(
    override val id: String,
    override val data: TrackerSummation,
    val field: UITrackingFieldInfo.Valid.Quantity
  ) : UITrackerSummation(id, data)

  data class MaxOf(
    override val id: String,
    override val data: TrackerSummation,
    val field: UITrackingFieldInfo.Valid.Quantity
  ) : UITrackerSummation(id, data)

  data class LatestOf(
    override val id: String,
    override val data: TrackerSummation,
    val field: UITrackingFieldInfo.Valid.Quantity
  ) : UITrackerSummation(id, data)

  data class SumOfFields(
    override val id: String,
    override val data: TrackerSummation,
    val title: String,
    val elements: List<UITrackerSummationElement>,
    val unit: MeasureUnit,
    val latestValuesOnly: Boolean,
  ) : UITrackerSummation(id, data)
}
