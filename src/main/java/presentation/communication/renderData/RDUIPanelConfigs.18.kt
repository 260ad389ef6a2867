package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIPanelConfigs {

    // Panel configuration holding JSON data, an optional title, an optional swatch and a shortcut list.
    @Serializable
    data class Shortcuts(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val shortcuts: List<RDUIShortcut>,
    ) : RDUIPanelConfigs()
}
