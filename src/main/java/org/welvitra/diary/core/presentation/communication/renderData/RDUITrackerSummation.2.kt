package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.UITrackerSummation
import serializable.toSerializable

/**
 * Every variant carries id plus dataString, which is the summation's data serialized with
 * toSerializable(...).stringify(). The other fields are converted render data.
 */
sealed class RDUITrackerSummation (open val id: String, open val dataString: String) {
    data class Invalid (override val id: String, override val dataString: String): RDUITrackerSummation(id, dataString)
    /**
     * Private constructor properties still count in the generated equals, hashCode and toString.
     * Two instances that differ only in field are therefore unequal.
     */
    data class SumOf (override val id: String, override val dataString: String, private val field: RDUITrackingFieldInfo.Valid.Quantity): RDUITrackerSummation(id, dataString)
    data class AverageOf (override val id: String, override val dataString: String, private val field: RDUITrackingFieldInfo.Valid.Quantity): RDUITrackerSummation(id, dataString)
    data class SumOfFields (override val id: String, override val dataString: String, private val title: String, private val elements: List<RDUITrackerSummationElement>, private val unit: RDMeasureUnit, private val latestValuesOnly: Boolean): RDUITrackerSummation(id, dataString)
    data class MaxOf (override val id: String, override val dataString: String, private val field: RDUITrackingFieldInfo.Valid.Quantity): RDUITrackerSummation(id, dataString)
    data class MinOf (override val id: String, override val dataString: String, private val field: RDUITrackingFieldInfo.Valid.Quantity): RDUITrackerSummation(id, dataString)
    data class LatestOf(override val id: String, override val dataString: String, private val field: RDUITrackingFieldInfo.Valid.Quantity): RDUITrackerSummation(id, dataString)
}

/**
 * Each field cast throws ClassCastException unless field.toRD() returns Valid.Quantity.
 * UITrackingFieldInfo.toRD does that only for a Valid.Quantity input, so an Invalid field fails
 * here.
 */
fun UITrackerSummation.toRD(): RDUITrackerSummation = when (this) {
    is UITrackerSummation.Invalid -> RDUITrackerSummation.Invalid(id, toSerializable(data).stringify())
    is UITrackerSummation.AverageOf -> RDUITrackerSummation.AverageOf(id, toSerializable(data).stringify(), field = this.field.toRD() as RDUITrackingFieldInfo.Valid.Quantity)

    is UITrackerSummation.MaxOf -> RDUITrackerSummation.MaxOf(id, toSerializable(data).stringify(), field = this.field.toRD() as RDUITrackingFieldInfo.Valid.Quantity)

    is UITrackerSummation.MinOf -> RDUITrackerSummation.MinOf(id, toSerializable(data).stringify(), field = this.field.toRD() as RDUITrackingFieldInfo.Valid.Quantity)

    is UITrackerSummation.SumOfFields -> RDUITrackerSummation.SumOfFields(id, toSerializable(data).stringify(), title, elements.map { it.toRD() }, unit.toRD(), latestValuesOnly)
    is UITrackerSummation.SumOf -> RDUITrackerSummation.SumOf(id, toSerializable(data).stringify(), field = this.field.toRD() as RDUITrackingFieldInfo.Valid.Quantity)
    is UITrackerSummation.LatestOf -> RDUITrackerSummation.LatestOf(id, toSerializable(this.data).stringify(), field = this.field.toRD() as RDUITrackingFieldInfo.Valid.Quantity)
}
