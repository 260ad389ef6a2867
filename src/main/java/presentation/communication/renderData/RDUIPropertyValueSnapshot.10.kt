package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Each subclass is encoded with its qualified name as discriminator, so renaming or moving one
 * changes encoded output.
 */
@Serializable
sealed class RDUIPropertyValueSnapshot {
    @Serializable
    data class People(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>) : RDUIPropertyValueSnapshot()

    @Serializable
    data class Places(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>) : RDUIPropertyValueSnapshot()
}
