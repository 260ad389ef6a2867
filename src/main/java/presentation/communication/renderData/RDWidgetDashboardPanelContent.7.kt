package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Encoded with a type discriminator holding each variant's class name, so renaming or moving a
 * variant changes the wire format.
 */
@Serializable
sealed class RDWidgetDashboardPanelContent {

    /**
     * Projects - list of projects
     */
    @Serializable
    data class Projects(
        override val configs: RDUIPanelConfigs,
        val projects: List<RDUIProject>,
        override val embedding: String? = null,
    ) : RDWidgetDashboardPanelContent()

    /**
     * Shortcuts - list of shortcuts
     */
    @Serializable
    data class Shortcuts(
        override val configs: RDUIPanelConfigs,
        val shortcuts: List<RDUIShortcut>,
        override val embedding: String? = null,
    ) : RDWidgetDashboardPanelContent()

}
