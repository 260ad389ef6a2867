package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIPanelConfigs {
    abstract val jsonData: String
    abstract val customTitle: String?
    abstract val swatch: RDSwatch?

    /**
     * Panel config that also carries the [objective] it refers to.
     */
    @Serializable
    data class ObjectiveCalendar(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val objective: RDUIItem
    ) : RDUIPanelConfigs()

}
