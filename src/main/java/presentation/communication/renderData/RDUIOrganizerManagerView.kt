package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIOrganizerManagerView {

    /**
     * Each variant overrides this, so any view can supply its jsonData without matching on the
     * subclass.
     */
    abstract val jsonData: String

    @Serializable
    data class Activities(
        val archiveFilter: RDArchiveFilter,
        val organizerFilter: RDUIOrganizerFilter?,
        override val jsonData: String,
    ): RDUIOrganizerManagerView()

    @Serializable
    data class Areas(
        val archiveFilter: RDArchiveFilter,
        val organizerFilter: RDUIOrganizerFilter?,
        override val jsonData: String
    ): RDUIOrganizerManagerView()

    /**
     * Unlike most variants, Goals has no archiveFilter.
     */
    @Serializable
    data class Goals(
        val organizerFilter: RDUIOrganizerFilter?,
        val typeFilter: List<RDObjectiveType>?,
        val stateFilter: List<RDGoalStateFilterOption>?,
        val dueDateRange: RDDateRange?,
        val startingRange: RDDateRange?,
        override val jsonData: String
    ): RDUIOrganizerManagerView()

    @Serializable
    data class Habits(
        val archiveFilter: RDArchiveFilter,
        val organizerFilter: RDUIOrganizerFilter?,
        val stateFilter: List<RDHabitState>?,
        override val jsonData: String
    ): RDUIOrganizerManagerView()

    @Serializable
    data class Labels(
        val archiveFilter: RDArchiveFilter,
        val organizerFilter: RDUIOrganizerFilter?,
        val labelTypeFilter: List<RDLabelType>?,
        override val jsonData: String
    ): RDUIOrganizerManagerView()

    @Serializable
    data class People(
        val archiveFilter: RDArchiveFilter,
        val organizerFilter: RDUIOrganizerFilter?,
        override val jsonData: String
    ): RDUIOrganizerManagerView()

    @Serializable
    data class Places(
        val archiveFilter: RDArchiveFilter,
        val organizerFilter: RDUIOrganizerFilter?,
        override val jsonData: String
    ): RDUIOrganizerManagerView()

    @Serializable
    data class Projects(
        val archiveFilter: RDArchiveFilter,
        val organizerFilter: RDUIOrganizerFilter?,
        val startingRange: RDDateRange?,
        val isEnded: Boolean?,
        override val jsonData: String
    ): RDUIOrganizerManagerView()

    /**
     * Tasks also has no archiveFilter, and sort is its only non-null filter. Its nullable fields
     * have no defaults, so by default they must still appear in decoded input, even as null.
     */
    @Serializable
    data class Tasks(
        val organizerFilter: RDUIOrganizerFilter?,
        val stageFilter: List<RDTaskStageFilterOption>?,
        val startingRange: RDDateRange?,
        val finalizeRange: RDDateRange?,
        val dueDateRange: RDDateRange?,
        val sort: RDObjectiveSort,
        override val jsonData: String
    ): RDUIOrganizerManagerView()

    @Serializable
    data class Trackers(
        val archiveFilter: RDArchiveFilter,
        val organizerFilter: RDUIOrganizerFilter?,
        override val jsonData: String
    ): RDUIOrganizerManagerView()
}
