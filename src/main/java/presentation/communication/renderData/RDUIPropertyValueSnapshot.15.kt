package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Sealed, so kotlinx.serialization encodes each case polymorphically and decodes back to the exact
 * subclass.
 */
@Serializable
sealed class RDUIPropertyValueSnapshot {
    abstract val id: String
    abstract val title: String
    abstract val type: Int

    @Serializable
    data class Text(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: String,
    ) : RDUIPropertyValueSnapshot()

    /**
     * Unlike Text, this case's value is a list of entity snapshots.
     */
    @Serializable
    data class Tasks(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>,
    ) : RDUIPropertyValueSnapshot()
}
