package ui

import entity.support.objective.ObjectiveType
import entity.ui.UIOrganizerFilter
import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.core.component.DateRange
import utils.NonEmptyList
import value.LabelType

sealed class UIOrganizerManagerView {
    /**
     * Nullable because Tasks and Goals always leave it null; every other variant always supplies
     * one.
     */
    abstract val archiveFilter: ArchiveFilter?
    abstract val organizerFilter: UIOrganizerFilter?
    abstract val jsonData: String

    /**
     * Only jsonData lacks a default, so a Tasks view can be built from jsonData alone.
     */
    data class Tasks(
        override val organizerFilter: UIOrganizerFilter? = null,
        val stageFilter: List<TaskStageFilterOption>? = null,
        val startingRange: DateRange? = null,
        val finalizeRange: DateRange? = null,
        val dueDateRange: DateRange? = null,
        val sort: ObjectiveSort = ObjectiveSort.Default,
        override val jsonData: String
    ) : UIOrganizerManagerView() {
        /**
         * Tasks take no archive filter, so this is always null and cannot be set through the
         * constructor.
         */
        override val archiveFilter: ArchiveFilter? = null
    }

    /**
     * NonEmptyList means an empty selection cannot be stored; null is the only way to hold no
     * selection.
     */
    data class Goals(
        override val organizerFilter: UIOrganizerFilter?,
        val typeFilter: NonEmptyList<ObjectiveType>?,
        val stateFilter: NonEmptyList<GoalStateFilterOption>?,
        val dueDateRange: DateRange?,
        val startingRange: DateRange?,
        override val jsonData: String
    ): UIOrganizerManagerView() {
        /**
         * As with Tasks, goals always report a null archive filter.
         */
        override val archiveFilter: ArchiveFilter? = null

    }

    /**
     * Narrows archiveFilter to non-null and defaults to non-archived only, as Areas does.
     */
    data class Trackers(
        override val archiveFilter: ArchiveFilter = ArchiveFilter.NonArchivedOnly,
        override val organizerFilter: UIOrganizerFilter? = null,
        override val jsonData: String
    ) : UIOrganizerManagerView() {
    }

    data class Habits(
        override val archiveFilter: ArchiveFilter,
        override val organizerFilter: UIOrganizerFilter?,
        val stateFilter: NonEmptyList<HabitState>?,
        override val jsonData: String
    ) : UIOrganizerManagerView()

    data class Areas(
        override val archiveFilter: ArchiveFilter = ArchiveFilter.NonArchivedOnly,
        override val organizerFilter: UIOrganizerFilter?,
        override val jsonData: String
    ) : UIOrganizerManagerView()


    data class Activities(
        override val archiveFilter: ArchiveFilter,
        override val organizerFilter: UIOrganizerFilter?,
        override val jsonData: String
    ) : UIOrganizerManagerView()

    /**
     * isEnded is nullable, so it has three states: true, false or null.
     */
    data class Projects(
        override val archiveFilter: ArchiveFilter,
        override val organizerFilter: UIOrganizerFilter?,
        val startingRange: DateRange?,
        val isEnded: Boolean?,
        override val jsonData: String
    ) : UIOrganizerManagerView()

    data class Places(
        override val archiveFilter: ArchiveFilter,
        override val organizerFilter: UIOrganizerFilter?,
        override val jsonData: String
    ) : UIOrganizerManagerView()

    data class People(
        override val archiveFilter: ArchiveFilter,
        override val organizerFilter: UIOrganizerFilter?,
        override val jsonData: String
    ) : UIOrganizerManagerView()

    data class Labels(
        override val archiveFilter: ArchiveFilter,
        override val organizerFilter: UIOrganizerFilter?,
        val labelTypeFilter: NonEmptyList<LabelType>?,
        override val jsonData: String
    ) : UIOrganizerManagerView()
}
