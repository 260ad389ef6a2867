/*
 * Maps a business StatisticsChange onto its serializable render form, keeping the same variant and
 * passing each field across.
 */
@file:JvmName("RDStatisticsChangeKt")

package presentation.communication.renderData

import business.data.statistics.StatisticsChange

fun StatisticsChange.toRD(): RDStatisticsChange {
    // The when covers both variants with no else branch; a null time span stays null rather than
    // being converted.
    return when (this) {
        is StatisticsChange.Percentage -> RDStatisticsChange.Percentage(
            base1Percentage = this.base1Percentage,
            differenceInCount = this.differenceInCount,
            differenceInTimeSpan = this.differenceInTimeSpan?.toRD()
        )
        is StatisticsChange.Infinity -> RDStatisticsChange.Infinity(
            differenceInCount = this.differenceInCount,
            differenceInTimeSpan = this.differenceInTimeSpan?.toRD()
        )
    }
}
