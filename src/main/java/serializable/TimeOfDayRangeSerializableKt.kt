/*
 * Builds the serializable form from the range's converted start and span.
 */
package serializable

import entity.support.TimeOfDayRange

fun TimeOfDayRange.toSerializable() = TimeOfDayRangeSerializable(start.toSerializable(), span.toSerializable())
