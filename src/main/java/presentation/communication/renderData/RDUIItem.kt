package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so each subclass is encoded with a type discriminator.
 */
@Serializable
sealed class RDUIItem {
    abstract val item: RDItem

    @Serializable
    data class Valid(
        override val item: RDItem,
        val title: String,
        val emoji: String?,
        val swatch: RDSwatch?,
        val subTypeInt: Int?
    ): RDUIItem()
    @Serializable
    data class NotFound(override val item: RDItem): RDUIItem()
}
