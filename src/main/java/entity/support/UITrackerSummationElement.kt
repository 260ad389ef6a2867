/*
 * Pairs a resolved quantity field with the factor that weights it.
 */
package entity.support

data class UITrackerSummationElement(
  val field: UITrackingFieldInfo.Valid.Quantity,
  val factor: Double
)
