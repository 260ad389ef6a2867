package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * RDUIAppWidget
 *
 * Contains all widgets for the app.
 *
 */
@Serializable
sealed class RDUIAppWidget {


    /**
     * Every subclass must supply this, and it has no default, so decoding input that omits it
     * fails.
     */
    abstract val widgetId: String

    /** Custom color of the widget. */
    abstract val backgroundColor: RDColor?

    /** Custom opacity of the widget. */
    abstract val opacity: RDPercentage?

    @Serializable
    data class Notes(
            override val widgetId: String,
            val title: String? = null,
            val view: RDUINoteManagerView,
            override val backgroundColor: RDColor? = null,
            override val opacity: RDPercentage? = null,
    ) : RDUIAppWidget()


    /**
     * Being sealed, new organizer kinds go here as nested subclasses; decoding picks the subclass
     * by its serial name.
     */
    @Serializable
    sealed class Organizer : RDUIAppWidget() {

        // Each subclass narrows this to its own organizer type, fixing which organizer it accepts.
        abstract val organizer: RDUIItem

        /** Whether upcoming items should be shown. */
        abstract val showUpcoming: Boolean

        // Input may omit showUpcoming, backgroundColor and opacity; they decode as false, null and
        // null.
        @Serializable
        data class Objective(
                override val widgetId: String,
                override val organizer: RDUIOrganizer.Objective,
                override val showUpcoming: Boolean = false,
                override val backgroundColor: RDColor? = null,
                override val opacity: RDPercentage? = null
        ) : Organizer()

        @Serializable
        data class Universal(
                override val widgetId: String,
                override val organizer: RDUIUniversalOrganizer,
                override val showUpcoming: Boolean = false,
                override val backgroundColor: RDColor? = null,
                override val opacity: RDPercentage? = null
        ) : Organizer()

    }
}
