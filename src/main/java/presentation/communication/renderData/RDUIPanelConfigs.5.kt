package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIPanelConfigs {
    /**
     * Every panel config supplies these; only jsonData is required non-null.
     */
    abstract val customTitle: String?
    abstract val swatch: RDSwatch?
    abstract val jsonData: String

    // Settings of a panel that lists child organizers.
    @Serializable
    data class ChildOrganizers(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,

        val filter: RDUIOrganizerFilter,

        val initialVisibleCount: Int,
        val includeArchived: Boolean,
        val deepHierarchy: Boolean
    ) : RDUIPanelConfigs()
}
