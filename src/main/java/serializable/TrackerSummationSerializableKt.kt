/*
 * Maps each domain TrackerSummation variant onto the flat record, writing the tag that
 * toTrackerSummation switches on and only the properties that variant carries; the rest stay null.
 */
@file:JvmName("TrackerSummationSerializableKt")

package serializable

import entity.support.tracker.TrackerSummation

fun TrackerSummation.toSerializable(): TrackerSummationSerializable {
    // The when is an expression with no else branch, so every variant must have a branch here for
    // this to compile.
    return when (this) {
        is TrackerSummation.SumOf -> {
            TrackerSummationSerializable(
                    type = 0,
                    id = id,
                    field = field
            )
        }
        is TrackerSummation.AverageOf -> {
            TrackerSummationSerializable(
                    type = 1,
                    id = id,
                    field = field
            )
        }
        is TrackerSummation.SumOfFields -> {
            // Always writes tag 2, never 4, and converts each element to its serializable form in
            // order.
            TrackerSummationSerializable(
                    type = 2,
                    id = id,
                    elements = elements.map { it.toSerializable() },
                    unit = unit,
                    title = title,
                    latestValuesOnly = latestValuesOnly
            )
        }
        is TrackerSummation.MaxOf -> {
            TrackerSummationSerializable(
                    type = 5,
                    id = id,
                    field = field
            )
        }
        is TrackerSummation.MinOf -> {
            TrackerSummationSerializable(
                    type = 6,
                    id = id,
                    field = field
            )
        }
        is TrackerSummation.LatestOf -> {
            // Decoding tag 7 rebuilds LatestOf with the same id and field.
            TrackerSummationSerializable(
                    type = 7,
                    id = id,
                    field = field
            )
        }
    }
}
