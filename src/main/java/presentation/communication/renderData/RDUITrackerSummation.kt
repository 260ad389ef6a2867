/*
 * Models the ways a tracker's values can be summarized for display, as a serializable sealed
 * hierarchy in which every variant carries an id and a jsonString. Five variants each wrap one
 * quantity field: average, latest, max, min and sum. SumOfFields combines a list of elements under
 * its own title and unit. Invalid holds only the shared pair. Because the type is sealed, a when
 * over it can be exhaustive.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUITrackerSummation {

    abstract val id: String
    abstract val jsonString: String

    @Serializable
    data class AverageOf(
        override val id: String,
        override val jsonString: String,
        val field: RDUITrackingFieldInfo.Valid.Quantity,
    ) : RDUITrackerSummation()

    /**
     * Invalid has no field to summarize; only id and jsonString survive.
     */
    @Serializable
    data class Invalid(
        override val id: String,
        override val jsonString: String,
    ) : RDUITrackerSummation()

    @Serializable
    data class LatestOf(
        override val id: String,
        override val jsonString: String,
        val field: RDUITrackingFieldInfo.Valid.Quantity,
    ) : RDUITrackerSummation()

    @Serializable
    data class MaxOf(
        override val id: String,
        override val jsonString: String,
        val field: RDUITrackingFieldInfo.Valid.Quantity,
    ) : RDUITrackerSummation()

    @Serializable
    data class MinOf(
        override val id: String,
        override val jsonString: String,
        val field: RDUITrackingFieldInfo.Valid.Quantity,
    ) : RDUITrackerSummation()

    @Serializable
    data class SumOf(
        override val id: String,
        override val jsonString: String,
        val field: RDUITrackingFieldInfo.Valid.Quantity,
    ) : RDUITrackerSummation()

    /**
     * Unlike the single-field variants, this one takes a list of elements and its own unit instead
     * of one Quantity field.
     */
    @Serializable
    data class SumOfFields(
        override val id: String,
        override val jsonString: String,
        val title: String,
        val elements: List<RDUITrackerSummationElement>,
        val unit: RDMeasureUnit,
        val latestValuesOnly: Boolean,
    ) : RDUITrackerSummation()
}
