package presentation.communication.renderData

import kotlinx.serialization.Serializable

// The Organizer widget base and its Universal variant, with the fields and
// defaults that Universal declares.
// Members overridden here but declared with the rest of the class:
//   abstract val widgetId: String
//   abstract val organizer: RDUIItem
//   abstract val showUpcoming: Boolean
//   abstract val backgroundColor: RDColor?
//   abstract val opacity: RDPercentage?
@Serializable
sealed class RDUIAppWidget {

    /**
     * Sealed and serializable, so each subclass is written with a type discriminator naming its
     * concrete class.
     */
    @Serializable
    sealed class Organizer : RDUIAppWidget() {

        /**
         * Every show flag defaults to true and both styling fields to null, so input lacking those
         * keys still decodes; widgetId and organizer have no default and must be present.
         */
        @Serializable
        data class Universal(
            override val widgetId: String,
            override val organizer: RDUIItem,
            override val showUpcoming: Boolean = true,
            val showPinnedItems: Boolean = true,
            val showTasks: Boolean = true,
            val showGoals: Boolean = true,
            val showNotes: Boolean = true,
            val showTrackers: Boolean = true,
            val showTemplates: Boolean = true,
            override val backgroundColor: RDColor? = null,
            override val opacity: RDPercentage? = null
        ) : Organizer()
    }
}
