/*
 * Maps each StatisticsRange variant to its serializable form, using the type codes that
 * toStatisticsRange reads back: 0 calendar, 1 custom, 2 all time.
 */
package serializable

import entity.support.StatisticsRange

fun StatisticsRange.toSerializable(): StatisticsRangeSerializable {
    return when(this) {
        is StatisticsRange.Bounded.Calendar -> StatisticsRangeSerializable(
                type = 0,
                range = range.toSerializable()
        )
        is StatisticsRange.Bounded.Custom -> StatisticsRangeSerializable(
                type = 1,
                custom_range = range.toSerializable()
        )
        StatisticsRange.AllTime -> StatisticsRangeSerializable(
                type = 2
        )
    }
}
