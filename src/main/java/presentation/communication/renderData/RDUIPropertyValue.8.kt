package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so encoded values carry a class discriminator naming the subtype.
 */
@Serializable
sealed class RDUIPropertyValue {
    @Serializable
    data class Month(
        override val id: String,
        override val title: String,
        val value: RDDateTimeMonth,
        override val json: String,
    ) : RDUIPropertyValue()

    @Serializable
    data class Organizers(
        override val id: String,
        override val title: String,
        val value: List<RDUIItem.Valid>,
        override val json: String,
    ) : RDUIPropertyValue()
}
