package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Sealed serialization records each subclass's qualified name, so renaming or moving one changes
 * stored data.
 */
@Serializable
sealed class RDUIPanelConfigs {
    abstract val jsonData: String
    abstract val customTitle: String?
    abstract val swatch: RDSwatch?

    @Serializable
    data class TodayHabits(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val initialVisibleCount: Int,
        val filter: RDUIOrganizerFilter?
    ) : RDUIPanelConfigs()
}
