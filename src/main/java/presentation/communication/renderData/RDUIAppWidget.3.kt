package presentation.communication.renderData

import kotlinx.serialization.Serializable

// Serializable widget variants. Each holds its widget id, an optional background colour
// and an optional opacity; MyDay also holds its list of tabs.
@Serializable
sealed class RDUIAppWidget {

    /**
     * Habits widget.
     */
    @Serializable
    data class Habits(
        override val widgetId: String,
        override val backgroundColor: RDColor? = null,
        override val opacity: RDPercentage? = null,
    ) : RDUIAppWidget()

    /**
     * MyDay tabs widget.
     */
    @Serializable
    data class MyDay(
        override val widgetId: String,
        val tabs: List<RDUIMyDayAppWidgetTab>,
        override val backgroundColor: RDColor? = null,
        override val opacity: RDPercentage? = null,
    ) : RDUIAppWidget()

}
