package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.UITrackerSummation
import serializable.toSerializable

/**
 * Each variant overrides id and jsonString, so data class equality and copy include them along
 * with the variant's own fields.
 * Every variant carries id plus jsonString, which is the summation's data serialized with
 * toSerializable(...).stringify(). The other fields are converted render data.
 */
sealed class  RDUITrackerSummation(open val id: String, open val jsonString:String) {
    data class LatestOf(
        override val id: String,
        override val jsonString:String,
        val field: RDUITrackingFieldInfo.Valid.Quantity
    ) : RDUITrackerSummation(id, jsonString)

    data class MaxOf(
        override val id: String,
        override val jsonString:String,
        val field: RDUITrackingFieldInfo.Valid.Quantity

    ) : RDUITrackerSummation(id,jsonString)

    data class MinOf(
        override val id: String,
        override val jsonString:String,
        val field: RDUITrackingFieldInfo.Valid.Quantity
    ) : RDUITrackerSummation(id,jsonString)

    data class AverageOf(
        override val id: String,
        override val jsonString:String,
        val field: RDUITrackingFieldInfo.Valid.Quantity
    ) : RDUITrackerSummation(id,jsonString)

    /**
     * Constructor properties count in the generated equals, hashCode and toString.
     * Two instances that differ only in field are therefore unequal.
     */
    data class SumOf(
        override val id: String,
        override val jsonString:String,
        val field: RDUITrackingFieldInfo.Valid.Quantity
    ) : RDUITrackerSummation(id,jsonString)

    /**
     * Combines several quantity fields, each with its own factor, under one title and unit.
     */
    data class SumOfFields(
        override val id: String,
        override val jsonString: String,
        val title: String,
        val elements: List<RDUITrackerSummationElement>,
        val unit: RDMeasureUnit,
        val latestValuesOnly: Boolean

    ) : RDUITrackerSummation(id,jsonString)

    /**
     * Carries no field, only id and jsonString.
     */
    data class Invalid (override val id: String, override val jsonString: String) : RDUITrackerSummation(id, jsonString)

}

/**
 * Each field cast throws ClassCastException unless field.toRD() returns Valid.Quantity.
 * UITrackingFieldInfo.toRD does that only for a Valid.Quantity input, so an Invalid field fails
 * here.
 */
fun UITrackerSummation.toRD(): RDUITrackerSummation = when (this) {
    is UITrackerSummation.Invalid -> RDUITrackerSummation.Invalid(id, data.toSerializable().stringify())
    is UITrackerSummation.AverageOf -> RDUITrackerSummation.AverageOf(id, data.toSerializable().stringify(), field = this.field.toRD() as RDUITrackingFieldInfo.Valid.Quantity)

    is UITrackerSummation.MaxOf -> RDUITrackerSummation.MaxOf(id, data.toSerializable().stringify(), field = this.field.toRD() as RDUITrackingFieldInfo.Valid.Quantity)

    is UITrackerSummation.MinOf -> RDUITrackerSummation.MinOf(id, data.toSerializable().stringify(), field = this.field.toRD() as RDUITrackingFieldInfo.Valid.Quantity)

    is UITrackerSummation.SumOfFields -> RDUITrackerSummation.SumOfFields(id, data.toSerializable().stringify(), title, elements.map { it.toRD() }, unit.toRD(), latestValuesOnly)
    is UITrackerSummation.SumOf -> RDUITrackerSummation.SumOf(id, data.toSerializable().stringify(), field = this.field.toRD() as RDUITrackingFieldInfo.Valid.Quantity)
    is UITrackerSummation.LatestOf -> RDUITrackerSummation.LatestOf(id, this.data.toSerializable().stringify(), field = this.field.toRD() as RDUITrackingFieldInfo.Valid.Quantity)
}
