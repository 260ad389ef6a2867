package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Subclasses are encoded with a type discriminator naming the class, so renaming one changes the
 * serialized form.
 */
@Serializable
sealed class RDWidgetDashboardPanelContent {
    abstract val configs: RDUIPanelConfigs
    /**
     * Subclasses default this to null, so input may omit it.
     */
    abstract val embedding: String?

    @Serializable
    data class Tasks(
        override val configs: RDUIPanelConfigs,
        val tasks: List<RDUITask>,
        override val embedding: String? = null,
    ) : RDWidgetDashboardPanelContent()

    @Serializable
    data class Templates(
        override val configs: RDUIPanelConfigs,
        val templates: List<RDUITemplate>,
        override val embedding: String? = null,
    ) : RDWidgetDashboardPanelContent()

}
