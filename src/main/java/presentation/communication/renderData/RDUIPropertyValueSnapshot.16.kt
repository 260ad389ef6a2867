package presentation.communication.renderData

import kotlinx.serialization.Serializable

// This file shows part of the RDUIPropertyValueSnapshot class: its nested snapshot
// variants, URLs and Year, which carry an id, a title, a type and a value.
// Members declared in other parts and used here:
//   abstract val id: String
//   abstract val title: String
//   abstract val type: Int
@Serializable
sealed class RDUIPropertyValueSnapshot {
    /**
     * Renaming this class changes its default serial name, which kotlinx.serialization writes to
     * identify the subclass in encoded data.
     */
    @Serializable
    data class Year(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: Int,
    ) : RDUIPropertyValueSnapshot()

    /**
     * Nothing here rejects an empty list or duplicate entries.
     */
    @Serializable
    data class URLs(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<String>,
    ) : RDUIPropertyValueSnapshot()
}
