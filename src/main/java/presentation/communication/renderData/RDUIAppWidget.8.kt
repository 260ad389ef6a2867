package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIAppWidget {
    /**
     * Every widget variant must supply these three properties; Tasks defaults the two styling ones
     * to null.
     */
    abstract val widgetId: String
    abstract val backgroundColor: RDColor?
    abstract val opacity: RDPercentage?

    /** List of tasks matching filter criteria */
    @Serializable
    data class Tasks(
        override val widgetId: String,
        /** Optional title displayed above the task list */
        val title: String? = null,
        /** Filter by organizer */
        val organizerFilter: RDUIOrganizerFilter? = null,
        /** Filter by objective types */
        val typeFilter: List<RDObjectiveType>? = null,
        /** Filter by stage types */
        val stageFilter: List<RDTaskStageType>? = null,
        /** Filter by due date range */
        val dueDateRange: RDDynamicRange.Future? = null,
        /** Sorting option */
        val sort: RDObjectiveSort = RDObjectiveSort.Default,
        /** Max tasks to display (default: 10) */
        val limit: Int = 10,
        override val backgroundColor: RDColor? = null,
        override val opacity: RDPercentage? = null
    ) : RDUIAppWidget()

}
