package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIPanelConfigs {
    abstract val jsonData: String
    abstract val customTitle: String?
    abstract val swatch: RDSwatch?

    @Serializable
    data class Habits(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: RDUIOrganizerFilter?
    ) : RDUIPanelConfigs()
}
