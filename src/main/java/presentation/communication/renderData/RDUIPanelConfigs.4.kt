package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIPanelConfigs {
    abstract val jsonData: String
    abstract val customTitle: String?
    abstract val swatch: RDSwatch?

    @Serializable
    data class Calendar(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val configs: String,
    ) : RDUIPanelConfigs()

    @Serializable
    data class Chart(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val chartConfigs: String,
        val filter: RDUIOrganizerFilter?,
    ) : RDUIPanelConfigs()

}
