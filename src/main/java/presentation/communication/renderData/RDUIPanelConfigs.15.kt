package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Because this class is abstract rather than sealed, kotlinx serialization treats it
 * polymorphically, so each subclass such as People must be registered in a serializers module
 * before encoding or decoding.
 */
@Serializable
/**
 * Panel configuration.
 *
 * Swatch colors are stored in the model as RDSwatch.
 */
abstract class RDUIPanelConfigs {
    abstract val jsonData: String
    abstract val customTitle: String?
    abstract val swatch: RDSwatch?

    @Serializable
    /**
     * Configuration for People panels.
     * @param customTitle Optional custom title for the panel
     * @param swatch Optional color scheme for the panel
     * @param maxCount Maximum number of people to display
     * @param initialVisibleCount Number of people to show initially
     * @param filter Optional organizer filter
     */
    data class People(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: RDUIOrganizerFilter?
    ) : RDUIPanelConfigs()

}
