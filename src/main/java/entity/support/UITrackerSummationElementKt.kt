@file:JvmName("UITrackerSummationElementKt")

package entity.support

import entity.support.tracker.TrackerSummationElement
import utils.getOfIdOrNull

// Returns null when the referenced field is missing or is not a quantity field
fun TrackerSummationElement.toUI(fields: List<UITrackingFieldInfo.Valid<*>>): UITrackerSummationElement? {
  val theField = fields.getOfIdOrNull(field)
    // Safe cast, so a field of any other kind yields null instead of throwing ClassCastException.
    as? UITrackingFieldInfo.Valid.Quantity
  return theField?.let {
    UITrackerSummationElement(field = theField, factor = factor)
  }
}
