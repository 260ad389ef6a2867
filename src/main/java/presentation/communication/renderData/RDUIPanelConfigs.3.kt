package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIPanelConfigs {

    @Serializable
    data class Backlog(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val groupType: Int,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: RDUIOrganizerFilter?,
    ): RDUIPanelConfigs()

}
