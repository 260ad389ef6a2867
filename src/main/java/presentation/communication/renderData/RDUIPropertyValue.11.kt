package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIPropertyValue {

    @Serializable
    data class Rating(
        override val id: String,
        override val title: String,
        val value: RDRating,
        val useHeartShape: Boolean,
        val color: RDColor?,
        override val json: String
    ) : RDUIPropertyValue()

    /**
     * Holds only valid items, so invalid ones must be dropped first.
     */
    @Serializable
    data class Relation(
        override val id: String,
        override val title: String,
        val value: List<RDUIItem.Valid>,
        override val json: String
    ) : RDUIPropertyValue()

}
