/*
 * Mutable accumulator pairing an optional DayBlockInfo with a running count and total TimeSpan.
 */
package operation.statistics

import com.soywiz.klock.TimeSpan
import entity.DayBlockInfo

internal data class TempBlockStatistics(
        val blockInfo: DayBlockInfo?,
        var count: Int,
        var timeSpentTotal: TimeSpan
)
