/*
 * Maps organizer manager views between the core OrganizerManagerView and a UI sealed hierarchy
 * with one case per organizer kind. toUI resolves the organizer filter through Repositories,
 * copies each case's own filter fields, and stores the core view serialized to a JSON string in
 * jsonData. The reverse, toCore, passes through the render-data form instead of mapping fields
 * back directly. Tasks and Goals carry no archive filter, which is why the base property is
 * nullable.
 */
package ui

import entity.ui.toUI
import org.welvitra.diary.core.data.Repositories
import presentation.communication.renderData.toCore
import presentation.communication.renderData.toRD
import serializable.toSerializable
import entity.support.objective.ObjectiveType
import entity.ui.UIOrganizerFilter
import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.core.component.DateRange
import utils.NonEmptyList
import value.LabelType

/**
 * The when is returned as a value, so it must cover each core case; inside each branch this is
 * smart-cast to that case, so its fields are read without casts and toSerializable() serializes
 * that specific view.
 */
suspend fun OrganizerManagerView.toUI(repositories: Repositories): UIOrganizerManagerView {
    // Resolved once before branching and shared by every branch; a null core filter stays null and
    // no repository call is made.
    val organizerFilterUI = organizerFilter?.toUI(repositories)

    return when (this) {
        is OrganizerManagerView.Areas -> UIOrganizerManagerView.Areas(
            archiveFilter = archiveFilter,
            organizerFilter = organizerFilterUI,
            jsonData = toSerializable().stringify()
        )
        is OrganizerManagerView.Tasks -> {
            // No archiveFilter is passed here, since the UI Tasks case fixes it to null.
            UIOrganizerManagerView.Tasks(
                organizerFilter = organizerFilterUI,
                stageFilter = stageFilter,
                startingRange = startingRange,
                finalizeRange = finalizeRange,
                dueDateRange = dueDateRange,
                sort = sort,
                jsonData = toSerializable().stringify()
            )
        }
        is OrganizerManagerView.Projects -> UIOrganizerManagerView.Projects(
            archiveFilter = archiveFilter,
            organizerFilter = organizerFilterUI,
            startingRange = startingRange,
            isEnded = isEnded,
            jsonData = toSerializable().stringify()
        )
        is OrganizerManagerView.Activities -> UIOrganizerManagerView.Activities(
            archiveFilter = archiveFilter,
            organizerFilter = organizerFilterUI,
            jsonData = toSerializable().stringify()
        )
        is OrganizerManagerView.Labels -> UIOrganizerManagerView.Labels(
            archiveFilter = archiveFilter,
            organizerFilter = organizerFilterUI,
            labelTypeFilter = labelTypeFilter,
            jsonData = toSerializable().stringify()
        )
        is OrganizerManagerView.People -> UIOrganizerManagerView.People(
            archiveFilter = archiveFilter,
            organizerFilter = organizerFilterUI,
            jsonData = toSerializable().stringify()
        )
        is OrganizerManagerView.Places -> UIOrganizerManagerView.Places(
            archiveFilter = archiveFilter,
            organizerFilter = organizerFilterUI,
            jsonData = toSerializable().stringify()
        )
        is OrganizerManagerView.Goals -> UIOrganizerManagerView.Goals(
            organizerFilter = organizerFilterUI,
            typeFilter = typeFilter,
            stateFilter = stateFilter,
            dueDateRange = dueDateRange,
            startingRange = startingRange,
            jsonData = toSerializable().stringify()
        )
        is OrganizerManagerView.Habits -> UIOrganizerManagerView.Habits(
            archiveFilter = archiveFilter,
            organizerFilter = organizerFilterUI,
            stateFilter = stateFilter,
            jsonData = toSerializable().stringify()
        )
        is OrganizerManagerView.Trackers -> UIOrganizerManagerView.Trackers(
            archiveFilter = archiveFilter,
            organizerFilter = organizerFilterUI,
            jsonData = toSerializable().stringify()
        )
    }
}

fun UIOrganizerManagerView.toCore(): OrganizerManagerView {
    // The UI view is first turned into its render-data form and that is converted to core, so a
    // change to any UI case must be matched in toRD and the render-data toCore.
    return toRD().toCore()
}

sealed class UIOrganizerManagerView {
    /**
     * Nullable at this level because Tasks and Goals always report null; every other case
     * overrides it with a non-null ArchiveFilter.
     */
    abstract val archiveFilter: ArchiveFilter?
    abstract val organizerFilter: UIOrganizerFilter?
    abstract val jsonData: String

    /**
     * Every field except jsonData has a default, so a Tasks view can be built from jsonData alone;
     * stageFilter is a plain nullable List, unlike the NonEmptyList filters used by Goals.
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
         * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
         * copy and toString and is always null.
         */
        override val archiveFilter: ArchiveFilter? = null
    }

    /**
     * No defaults here, so every filter must be passed, with null where none applies; stateFilter
     * uses GoalStateFilterOption values, whereas Habits filters on HabitState directly.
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
         * As in Tasks, a body property outside the data-class equality and fixed at null.
         */
        override val archiveFilter: ArchiveFilter? = null

    }

    /**
     * Archive filter defaults to NonArchivedOnly and organizer filter to null, so only jsonData
     * must be supplied.
     */
    data class Trackers(
        override val archiveFilter: ArchiveFilter = ArchiveFilter.NonArchivedOnly,
        override val organizerFilter: UIOrganizerFilter? = null,
        override val jsonData: String
    ) : UIOrganizerManagerView() {
    }

    /**
     * Unlike Trackers and Areas, the archive filter has no default and must be given explicitly.
     */
    data class Habits(
        override val archiveFilter: ArchiveFilter,
        override val organizerFilter: UIOrganizerFilter?,
        val stateFilter: NonEmptyList<HabitState>?,
        override val jsonData: String
    ) : UIOrganizerManagerView()

    /**
     * archiveFilter defaults to NonArchivedOnly, but organizerFilter has no default, so callers
     * must still pass it, even when it is null.
     */
    data class Areas(
        override val archiveFilter: ArchiveFilter = ArchiveFilter.NonArchivedOnly,
        override val organizerFilter: UIOrganizerFilter?,
        override val jsonData: String
    ) : UIOrganizerManagerView()


    /**
     * Holds only the three shared properties, with no filter of its own.
     */
    data class Activities(
        override val archiveFilter: ArchiveFilter,
        override val organizerFilter: UIOrganizerFilter?,
        override val jsonData: String
    ) : UIOrganizerManagerView()

    /**
     * Adds startingRange and isEnded to the shared properties; toUI copies both unchanged from the
     * core Projects view.
     */
    data class Projects(
        override val archiveFilter: ArchiveFilter,
        override val organizerFilter: UIOrganizerFilter?,
        val startingRange: DateRange?,
        val isEnded: Boolean?,
        override val jsonData: String
    ) : UIOrganizerManagerView()

    /**
     * Same shape as Activities: the shared properties only.
     */
    data class Places(
        override val archiveFilter: ArchiveFilter,
        override val organizerFilter: UIOrganizerFilter?,
        override val jsonData: String
    ) : UIOrganizerManagerView()

    /**
     * Same shape as Places: the shared properties only.
     */
    data class People(
        override val archiveFilter: ArchiveFilter,
        override val organizerFilter: UIOrganizerFilter?,
        override val jsonData: String
    ) : UIOrganizerManagerView()

    /**
     * Adds labelTypeFilter, which toUI copies unchanged from the core Labels view.
     */
    data class Labels(
        override val archiveFilter: ArchiveFilter,
        override val organizerFilter: UIOrganizerFilter?,
        val labelTypeFilter: NonEmptyList<LabelType>?,
        override val jsonData: String
    ) : UIOrganizerManagerView()
}
