package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIPanelConfigs {
    /**
     * A data class representing the configuration for a panel that displays recent photos from the device.
     *
     * @property customTitle Optional custom title for the panel.
     * @property swatch Optional color swatch for the panel.
     * @property maxCount The maximum number of photos to display.
     */
    @Serializable
    data class DeviceRecentPhotos(
        override val jsonData : String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int
    ) : RDUIPanelConfigs()
}
