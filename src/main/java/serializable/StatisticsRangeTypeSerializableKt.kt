/*
 * Encodes a StatisticsRangeType as the integer code that toStatisticsRangeType decodes: Week 0,
 * Month 1, Year 2.
 */
package serializable

import business.useCase.StatisticsRangeType

fun StatisticsRangeType.toSerializable(): StatisticsRangeTypeSerializable {
    return when(this) {
        StatisticsRangeType.Week -> StatisticsRangeTypeSerializable(0)
        StatisticsRangeType.Month -> StatisticsRangeTypeSerializable(1)
        StatisticsRangeType.Year -> StatisticsRangeTypeSerializable(2)
    }
}
