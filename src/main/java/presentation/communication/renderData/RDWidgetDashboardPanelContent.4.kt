package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Subclasses encode with a type discriminator from their qualified name, so renaming or moving one
 * changes the serialized form.
 */
@Serializable
sealed class RDWidgetDashboardPanelContent {
    abstract val configs: RDUIPanelConfigs

    /**
     * Each subclass defaults this to null, so decoding accepts input that omits it.
     */
    abstract val embedding: String?

    @Serializable
    data class Goals(
        override val configs: RDUIPanelConfigs,
        val goals: List<RDUIGoal>,
        override val embedding: String? = null,
    ) : RDWidgetDashboardPanelContent()

    @Serializable
    data class Habits(
        override val configs: RDUIPanelConfigs,
        val habits: List<RDUIHabit>,
        override val embedding: String? = null,
    ) : RDWidgetDashboardPanelContent()
}
