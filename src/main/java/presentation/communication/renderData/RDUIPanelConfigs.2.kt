package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so each subclass is encoded with a type discriminator and decoded
 * without registration.
 */
@Serializable
sealed class RDUIPanelConfigs {

    // Panel config for areas: JSON data, optional custom title, optional swatch and maximum count.
    @Serializable
    data class Areas(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int
    ) : RDUIPanelConfigs()
}
