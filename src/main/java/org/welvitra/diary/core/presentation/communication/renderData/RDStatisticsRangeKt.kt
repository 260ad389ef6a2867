/*
 * Converts domain StatisticsRange values into RDStatisticsRange, pairing each converted range with
 * the source value serialized through toSerializable().stringify() as its jsonString.
 */
@file:JvmName("RDStatisticsRangeKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.StatisticsRange
import serializable.toSerializable

fun StatisticsRange.Bounded.toRDBounded(): RDStatisticsRange.Bounded = when (this) {
    is StatisticsRange.Bounded.Calendar -> RDStatisticsRange.Bounded.Calendar(range = this.range.toRD(), jsonString = this.toSerializable().stringify())
    is StatisticsRange.Bounded.Custom -> RDStatisticsRange.Bounded.Custom(range = this.range.toRD(), jsonString = this.toSerializable().stringify())
}

/**
 * Bounded cases go through toRDBounded, so the jsonString there is serialized from the same
 * Bounded value.
 */
fun StatisticsRange.toRD(): RDStatisticsRange = when (this) {
    is StatisticsRange.AllTime -> RDStatisticsRange.AllTime(jsonString = this.toSerializable().stringify())
    is StatisticsRange.Bounded -> this.toRDBounded()
}
