package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Each variant overrides id and jsonString, so data class equality and copy include them along
 * with the variant's own fields.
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
