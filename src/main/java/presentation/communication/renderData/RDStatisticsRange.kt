/*
 * Mirrors the core StatisticsRange hierarchy as serializable render data and converts both ways.
 * Each render-data variant stores a jsonString built from the core value's serializable form, but
 * toCore rebuilds the core value from the typed range fields alone and never reads jsonString.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import entity.support.StatisticsRange
import serializable.toSerializable

@Serializable
/**
 * See [RDDateRange] and [RDCalendarRange]
 *
 */
sealed class RDStatisticsRange {

    /**
     * Set by toRD and toRDBounded to the stringified serializable form of the core range each
     * value came from.
     */
    abstract val jsonString : String
    @Serializable
    data class AllTime(
        override val jsonString: String
        ):RDStatisticsRange()

    @Serializable
    sealed class Bounded:RDStatisticsRange(){
        @Serializable
        data class Custom(
            val range: RDDateRange,
            override val jsonString: String
        ):Bounded()

        @Serializable
        data class Calendar(
            val range: RDCalendarRange,
            override val jsonString: String
        ):Bounded()
    }
}

/**
 * Handles only the two bounded core kinds, so toRD can pass any Bounded value straight here.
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
 * AllTime has no range field, so it maps back to the core AllTime object.
 */
fun RDStatisticsRange.toCore(): StatisticsRange =
    when (this) {
        is RDStatisticsRange.Bounded.Calendar -> StatisticsRange.Bounded.Calendar(range.toCore())
        is RDStatisticsRange.Bounded.Custom -> StatisticsRange.Bounded.Custom(range.toCore())
        is RDStatisticsRange.AllTime -> StatisticsRange.AllTime
    }
