package presentation.communication.renderData

import entity.support.StatisticsRange
import serializable.toSerializable

/**
 * Bounded ranges carry both the converted range and the core range serialized to a string.
 */
fun StatisticsRange.Bounded.toRDBounded(): RDStatisticsRange.Bounded =
    when (this) {
        is StatisticsRange.Bounded.Calendar -> RDStatisticsRange.Bounded.Calendar(range.toRD(), toSerializable().stringify())
        is StatisticsRange.Bounded.Custom -> RDStatisticsRange.Bounded.Custom(range.toRD(), toSerializable().stringify())
    }

fun StatisticsRange.toRD(): RDStatisticsRange =
    when (this) {
        is StatisticsRange.Bounded -> toRDBounded()
        is StatisticsRange.AllTime -> RDStatisticsRange.AllTime(toSerializable().stringify())
    }

/**
 * Only the range is read back and the serialized string is ignored. AllTime maps to the single
 * core object.
 */
fun RDStatisticsRange.toCore(): StatisticsRange =
    when (this) {
        is RDStatisticsRange.Bounded.Calendar -> StatisticsRange.Bounded.Calendar(range.toCore())
        is RDStatisticsRange.Bounded.Custom -> StatisticsRange.Bounded.Custom(range.toCore())
        is RDStatisticsRange.AllTime -> StatisticsRange.AllTime
    }
