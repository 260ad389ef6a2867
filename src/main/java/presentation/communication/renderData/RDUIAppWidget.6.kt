package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so each subclass is encoded with a type discriminator naming its
 * concrete class.
 */
@Serializable
sealed class RDUIAppWidget {
    abstract val widgetId: String
    abstract val backgroundColor: RDColor?
    abstract val opacity: RDPercentage?

    /**
     * Widgets built around an organizer [RDUIItem], with an optional list of upcoming entries.
     */
    @Serializable
    sealed class Organizer : RDUIAppWidget() {
        abstract val organizer: RDUIItem
        abstract val showUpcoming: Boolean

        // Fields absent from a payload decode to these defaults, so every section shows unless
        // turned off.
        @Serializable
        data class Objective(
            override val widgetId: String,
            override val organizer: RDUIItem,
            override val showUpcoming: Boolean = true,
            val showKPIs: Boolean = true,
            val showSubtasks: Boolean = true,
            val showQuickAccess: Boolean = true,
            override val backgroundColor: RDColor? = null,
            override val opacity: RDPercentage? = null,
        ) : Organizer()

    }

}
