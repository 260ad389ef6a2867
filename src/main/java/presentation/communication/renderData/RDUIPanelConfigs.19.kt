package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so kotlinx.serialization writes a discriminator naming the subclass;
 * renaming or moving a subclass changes its encoded form.
 */
@Serializable
sealed class RDUIPanelConfigs {
    abstract val jsonData: String
    abstract val customTitle: String?
    abstract val swatch: RDSwatch?

    @Serializable
    data class Tasks(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: RDUIOrganizerFilter?,
        val stage: List<RDTaskStageType>?,
        val dueDateRange: RDDynamicRange.Future?,
        val hasDueDate: Boolean? = null
    ) : RDUIPanelConfigs()
}
