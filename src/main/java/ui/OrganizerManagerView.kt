/*
 * Describes which organizer type a manager screen lists and its filters, and maps each variant to
 * its entity model. The sealed base carries the archive and organizer filters; eight variants pass
 * their own archive filter up, while Goals and Tasks pass null. Type-specific filters sit
 * alongside, most of them nullable.
 */
package ui

import entity.Organizer
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import business.data.search.OrganizerFilter
import entity.support.objective.ObjectiveType
import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.core.component.DateRange
import utils.NonEmptyList
import value.LabelType

/**
 * The when has no else branch and covers the whole sealed hierarchy, so adding a variant without a
 * matching model fails to compile; each branch yields a model object typed as
 * EntityModel<Organizer>.
 */
val OrganizerManagerView.model: EntityModel<Organizer>
    get() = when (this) {
        is OrganizerManagerView.Areas -> AreaModel
        is OrganizerManagerView.Projects -> ProjectModel
        is OrganizerManagerView.Activities -> ActivityModel
        is OrganizerManagerView.Labels -> LabelModel
        is OrganizerManagerView.People -> PersonModel
        is OrganizerManagerView.Places -> PlaceModel
        is OrganizerManagerView.Tasks -> TaskModel
        is OrganizerManagerView.Goals -> GoalModel
        is OrganizerManagerView.Trackers -> TrackerModel
        is OrganizerManagerView.Habits -> HabitModel
    }

/**
 * Both properties are open so subclasses can redeclare them; the eight variants that override
 * archiveFilter narrow it to non-null, so only Goals and Tasks see null here.
 */
sealed class OrganizerManagerView(
        open val archiveFilter: ArchiveFilter?,
        open val organizerFilter: OrganizerFilter?
) {
    /**
     * A label type filter, when present, holds at least one LabelType because it is a
     * NonEmptyList; an empty selection cannot be expressed apart from null.
     */
    data class Labels(
            override val archiveFilter: ArchiveFilter,
            override val organizerFilter: OrganizerFilter?,
            val labelTypeFilter: NonEmptyList<LabelType>?
    ) : OrganizerManagerView(archiveFilter, organizerFilter)

    data class People(
            override val archiveFilter: ArchiveFilter,
            override val organizerFilter: OrganizerFilter?
    ) : OrganizerManagerView(archiveFilter, organizerFilter)

    data class Places(
            override val archiveFilter: ArchiveFilter,
            override val organizerFilter: OrganizerFilter?
    ) : OrganizerManagerView(archiveFilter, organizerFilter)

    /**
     * stateFilter follows the same rule: either null or at least one HabitState.
     */
    data class Habits(
            override val archiveFilter: ArchiveFilter,
            override val organizerFilter: OrganizerFilter?,
            val stateFilter: NonEmptyList<HabitState>?
    ) : OrganizerManagerView(archiveFilter, organizerFilter)

    /**
     * Trackers() with no arguments gets NonArchivedOnly and no organizer filter; Areas uses the
     * same defaults.
     */
    data class Trackers(
            override val archiveFilter: ArchiveFilter = ArchiveFilter.NonArchivedOnly,
            override val organizerFilter: OrganizerFilter? = null
    ) : OrganizerManagerView(archiveFilter, organizerFilter)

    data class Areas(
            override val archiveFilter: ArchiveFilter = ArchiveFilter.NonArchivedOnly,
            override val organizerFilter: OrganizerFilter? = null
    ) : OrganizerManagerView(archiveFilter, organizerFilter)

    /**
     * Projects has no defaults, so every filter, including the nullable startingRange and isEnded,
     * must be passed explicitly.
     */
    data class Projects(
            override val archiveFilter: ArchiveFilter,
            override val organizerFilter: OrganizerFilter?,
            val startingRange: DateRange?,
            val isEnded: Boolean?
    ) : OrganizerManagerView(archiveFilter, organizerFilter)

    data class Activities(
            override val archiveFilter: ArchiveFilter,
            override val organizerFilter: OrganizerFilter?
    ) : OrganizerManagerView(archiveFilter, organizerFilter)

    /**
     * Every parameter defaults to null, so Goals() is a valid view; its archive filter is fixed to
     * null in the base.
     */
    data class Goals(
            override val organizerFilter: OrganizerFilter? = null,
            val typeFilter: NonEmptyList<ObjectiveType>? = null,
            val stateFilter: NonEmptyList<GoalStateFilterOption>? = null,
            val dueDateRange: DateRange? = null,
            val startingRange: DateRange? = null
    ) : OrganizerManagerView(null, organizerFilter)

    /**
     * Unlike the NonEmptyList filters elsewhere, stageFilter is a plain List and may be empty;
     * sort defaults to ObjectiveSort.Default.
     */
    data class Tasks(
            override val organizerFilter: OrganizerFilter? = null,
            val stageFilter: List<TaskStageFilterOption>? = null,
            val startingRange: DateRange? = null,
            val finalizeRange: DateRange? = null,
            val dueDateRange: DateRange? = null,
            val sort: ObjectiveSort = ObjectiveSort.Default,
            val hasDueDate: Boolean? = null
    ) : OrganizerManagerView(null, organizerFilter)
}
