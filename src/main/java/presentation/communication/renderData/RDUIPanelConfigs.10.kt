package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Sealed, so serialized payloads carry a type discriminator naming the subclass.
 */
@Serializable
sealed class RDUIPanelConfigs {

    /**
     * hasDueDate defaults to null, so payloads without that key still decode.
     */
    @Serializable
    data class Goals(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val filter: RDUIOrganizerFilter?,
        val initialVisibleCount: Int,
        val dueDateRange: RDDynamicRange.Future?,
        val state: List<RDGoalStateType>?,
        val hasDueDate: Boolean? = null
    ) : RDUIPanelConfigs()
}
