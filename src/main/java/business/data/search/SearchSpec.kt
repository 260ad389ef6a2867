/*
 * Describes search criteria as immutable values, with one data class for each kind of searchable
 * item. Every subclass overrides the shared key, organizer filter, date range, change flag and
 * ordering flag and passes them up to the base constructor, then adds its own narrowing fields.
 * Because the class is sealed, a `when` over a spec can cover every kind without an else branch.
 * `copy()` on a subclass builds a new instance, so an edited search goes back through both
 * constructors.
 */
package business.data.search

import component.BlockFilter

import entity.support.CompletableItemState
import entity.support.Priority
import entity.support.TaskStageType
import entity.support.mood.Mood

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.core.component.DateRange

import ui.ArchiveFilter
import ui.ObjectiveSort

import utils.NonEmptyList
import utils.normalized

import value.ScheduledItemType

/**
 * The shared properties are open so that each data class can declare them in its own primary
 * constructor, which puts them into that subclass's equals, hashCode and copy.
 */
sealed class SearchSpec(
    open val searchKey: String?,
    open val organizers: OrganizerFilter?,
    open val dateRange: DateRange? = null,
    open val dateRangeLastChanged: Boolean = true,
    open val latestFirst: Boolean,
) {
    init {
        // A given search key must not be blank once normalized
        val key = this.searchKey
        require(key == null || key.normalized().isNotBlank())
    }

    /**
     * This is the only kind whose dateRangeLastChanged defaults to false; the others inherit true
     * unless a caller sets it. Archived items are left out by default through NonArchivedOnly.
     */
    data class Any(
        override val searchKey: String? = null,
        override val organizers: OrganizerFilter? = null,
        override val dateRange: DateRange? = null,
        override val dateRangeLastChanged: Boolean = false,
        override val latestFirst: Boolean = true,
        val archiveFilter: ArchiveFilter = ArchiveFilter.NonArchivedOnly,
    ) : SearchSpec(searchKey, organizers, dateRange, dateRangeLastChanged, latestFirst)

    /**
     * This has the same defaults as the base, plus the archive filter that Any also uses.
     */
    data class File(
        override val searchKey: String? = null,
        override val organizers: OrganizerFilter?  = null,
        override val dateRange: DateRange? = null,
        override val dateRangeLastChanged: Boolean = true,
        override val latestFirst: Boolean = true,
        val archiveFilter: ArchiveFilter = ArchiveFilter.NonArchivedOnly,
    ): SearchSpec(searchKey, organizers, dateRange,dateRangeLastChanged,latestFirst)

    /**
     * Archive handling here is a plain hideArchives boolean that defaults to false, rather than an
     * ArchiveFilter as in Any, File and Organizer.
     */
    data class Note(
        override val searchKey: String? = null,
        override val organizers:OrganizerFilter? = null,
        override val dateRange: DateRange? = null,
        override val dateRangeLastChanged: Boolean= true,
        override val latestFirst: Boolean = true,
        val type: NoteType? = null,
        val hideArchives: Boolean = false,
    ): SearchSpec(searchKey, organizers, dateRange,dateRangeLastChanged,latestFirst)

    /**
     * The three objective date ranges are separate fields, independent of the shared dateRange.
     * taskStages is either null or a NonEmptyList, so an empty stage selection can only be
     * expressed as null.
     */
    data class Organizer(
        override val searchKey: String? = null,
        override val organizers: OrganizerFilter? = null,
        override val dateRange: DateRange? = null,
        override val dateRangeLastChanged: Boolean = true,
        override val latestFirst: Boolean = true,
        val types: List<EntityModel<entity.Organizer>> = emptyList(),
        val archiveFilter: ArchiveFilter = ArchiveFilter.NonArchivedOnly,
        val objectiveStartingRange: DateRange? = null,
        val objectiveFinalizingRange: DateRange? = null,
        val objectiveDueRange: DateRange? = null,
        val objectiveSort: ObjectiveSort = ObjectiveSort.Default,
        val taskStages: NonEmptyList<TaskStageType>? = null,
    ): SearchSpec(searchKey, organizers, dateRange,dateRangeLastChanged,latestFirst)

    /**
     * types follows the same null-or-NonEmptyList rule as Organizer.taskStages. colors,
     * priorities, states and blocks are ordinary lists that default to empty.
     */
    data class PlannerItem(
        override val searchKey: String? = null,
        override val organizers: OrganizerFilter? = null,
        override val dateRange: DateRange? = null,
        override val dateRangeLastChanged: Boolean = true,
        override val latestFirst: Boolean = true,
        val types: NonEmptyList<ScheduledItemType>? = null,
        val colors: List<Color> = emptyList(),
        val priorities: List<Priority> = emptyList(),
        val states: List<CompletableItemState> = emptyList(),
        val blocks: List<BlockFilter> = emptyList(),
    ): SearchSpec(searchKey, organizers, dateRange,dateRangeLastChanged,latestFirst)

    /**
     * All five extra filters are plain lists that default to empty. Of these, feels and stickers
     * hold raw strings rather than typed values.
     */
    data class Timeline(
        override val searchKey: String? = null,
        override val organizers: OrganizerFilter? = null,
        override val dateRange: DateRange? = null,
        override val dateRangeLastChanged: Boolean = true,
        override val latestFirst: Boolean = true,
        val moodLevels: List<Mood> = emptyList(),
        val feels: List<String> = emptyList(),
        val stickers: List<String> = emptyList(),
        val colors: List<Color> = emptyList(),
        val types: List<TimelineRecordUIType> = emptyList(),
    ): SearchSpec(searchKey, organizers, dateRange,dateRangeLastChanged,latestFirst)

}
