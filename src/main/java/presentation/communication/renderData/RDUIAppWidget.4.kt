package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIAppWidget {
    /**
     * Minimal transport contract for app widgets.
     *
     * Implementations must provide:
     * - optional background (color/opacity)
     * - a stable identifier
     */
    abstract val backgroundColor: RDColor?
    abstract val opacity: RDPercentage?
    abstract val widgetId: String

    // Widget that shows a note, with an optional background color and opacity.
    @Serializable
    data class Note(
        override val widgetId: String,
        val note: RDUINote?,
        override val backgroundColor: RDColor? = null,
        override val opacity: RDPercentage? = null,
    ) : RDUIAppWidget()
}
