package presentation.communication.renderData

import kotlinx.serialization.Serializable

// This file shows part 2 of 15 of the abstract class RDUIPropertyValue. This part holds its two
// serializable variants, Areas and Attachments, each carrying an id, a title, a list value and a json string.
// Members used here, declared in other parts:
//   abstract val id: String
//   abstract val title: String
//   abstract val json: String
@Serializable
sealed class RDUIPropertyValue {
    @Serializable
    data class Areas(
        override val id: String,
        override val title: String,
        val value: List<RDUIItem.Valid>,
        override val json: String,
    ) : RDUIPropertyValue()

    /**
     * Data class equality also compares id, title and json, not just the list.
     */
    @Serializable
    data class Attachments(
        override val id: String,
        override val title: String,
        val value: List<RDUIAttachment>,
        override val json: String,
    ) : RDUIPropertyValue()
}
