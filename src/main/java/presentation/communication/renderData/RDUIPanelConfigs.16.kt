package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Subclasses are encoded polymorphically with their qualified class name as the type tag; renaming
 * or moving one changes it.
 */
@Serializable
sealed class RDUIPanelConfigs {
    abstract val jsonData: String
    abstract val customTitle: String?
    abstract val swatch: RDSwatch?

    @Serializable
    data class PinnedItems(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val initialVisibleCount: Int,
        val items: List<RDUIMention>
    ) : RDUIPanelConfigs()

}
