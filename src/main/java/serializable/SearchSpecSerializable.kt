/*
 * Converts a flat, JSON-serializable record into one of six `SearchSpec` variants and back to JSON
 * text. `type` picks the variant in `toSearchSpec`, and each variant reads only the fields it
 * uses, ignoring the rest. Absent list fields become empty lists. A missing archive filter becomes
 * `ArchiveFilter.NonArchivedOnly`. Every variant except `Any` also turns an organizer filter whose
 * `organizers` collection is empty into null.
 */
package serializable

import business.data.search.SearchSpec
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.getJSON
import org.welvitra.diary.core.component.stringify
import ui.ArchiveFilter
import ui.ObjectiveSort
import utils.NonEmptyList

/**
 * Holds the union of all variants' fields, and every field except `type` has a default, so JSON
 * that omits a key still decodes. `hideArchives` defaults to false rather than null, which the
 * `Note` branch relies on.
 */
@Serializable
data class SearchSpecSerializable(
    val type: Int,
    val searchKey: String? = null,
    val organizers: OrganizerFilterSerializable? = null,
    val moodLevels: List<MoodSerializable>? = null,
    val feels: List <String>? = null,
    val stickers: List <String>? = null,
    val colors: List <ColorSerializable>? = null,
    val dateRange: DateRangeSerializable? = null,
    val timelineRecordUITypes: List <TimelineRecordUITypeSerializable>? = null,
    val priorities: List <PrioritySerializable>? = null,
    val states: List <CompletableItemStateSerializable>? = null,
    val blocks: List <BlockFilterSerializable>? = null,
    val taskStages: List <TaskStageTypeSerializable>? = null,
    val trackers: List <String>? = null,
    val organizerModels: List<EntityModelSerializable>? = null,
    val noteType: NoteTypeSerializable? = null,
    val plannerItemTypes: List <ScheduledItemTypeSerializable>? = null,
    val latestFirst: Boolean = true,
    val hideArchives: Boolean? = false,
    val archiveFilter: ArchiveFilterSerializable? = null,
    val dateRangeLastChanged: Boolean = true,
    val objectiveStartingRange: DateRangeSerializable? = null,
    val objectiveFinalizingRange: DateRangeSerializable? = null,
    val objectiveDueRange: DateRangeSerializable? = null,
    val objectiveSort: ObjectiveSortSerializable? = null,
) {

    /**
     * Encodes with the class's generated serializer through the shared instance returned by
     * `getJSON`; decoding that text again yields an equal record.
     */
    fun stringify(): String = getJSON().stringify(serializer(), this)

    /**
     * `type` must equal the `intValue` of one of the six `SearchSpec` subclasses below; any other
     * number reaches the `else` branch and throws `IllegalArgumentException`, so a stored code
     * with no matching branch cannot be read back.
     */
    fun toSearchSpec(): SearchSpec = when (type) {
        // Unlike the other branches, `Any` passes the organizer filter through even when its
        // `organizers` collection is empty.
        SearchSpec.Any::class.intValue -> SearchSpec.Any(
            searchKey = searchKey,
            organizers = organizers?.toOrganizerFilter(),
            dateRange = dateRange?.toDateRange(),
            dateRangeLastChanged = dateRangeLastChanged,
            latestFirst = latestFirst,
            archiveFilter = archiveFilter?.toArchiveFilter() ?: ArchiveFilter.NonArchivedOnly
        )
        // Each absent list becomes an empty list, so a record holding only `type` and `searchKey`
        // yields a `Timeline` with no feel, sticker, color, mood or type constraints.
        SearchSpec.Timeline::class.intValue -> SearchSpec.Timeline(
            searchKey = searchKey,
            organizers = organizers?.takeIf { it.organizers.isNotEmpty() }?.toOrganizerFilter(),
            dateRange = dateRange?.toDateRange(),
            dateRangeLastChanged = dateRangeLastChanged,
            latestFirst = latestFirst,
            feels = feels ?: emptyList(),
            stickers = stickers ?: emptyList(),
            colors = colors?.map { it.toColor() } ?: emptyList(),
            moodLevels = moodLevels?.map { it.toMood() } ?: emptyList(),
            types = timelineRecordUITypes?.map { it.toTimelineRecordUIType() } ?: emptyList()
        )
        // `hideArchives` is forced non-null here: an absent key decodes to false, but an explicit
        // JSON null throws `NullPointerException`.
        SearchSpec.Note::class.intValue -> SearchSpec.Note(
            searchKey = searchKey,
            organizers = organizers?.takeIf { it.organizers.isNotEmpty() }?.toOrganizerFilter(),
            dateRange = dateRange?.toDateRange(),
            dateRangeLastChanged = dateRangeLastChanged,
            latestFirst = latestFirst,
            type = noteType?.toNoteType(),
            hideArchives = hideArchives!!
        )
        // `types` stays null when `plannerItemTypes` is absent, while colors, priorities, states
        // and blocks fall back to empty lists.
        SearchSpec.PlannerItem::class.intValue -> SearchSpec.PlannerItem(
            searchKey = searchKey,
            organizers = organizers?.takeIf { it.organizers.isNotEmpty() }?.toOrganizerFilter(),
            dateRange = dateRange?.toDateRange(),
            dateRangeLastChanged = dateRangeLastChanged,
            latestFirst = latestFirst,
            // an empty list of planner item types is rejected
            types = plannerItemTypes?.map { it.toScheduledItemType() }?.let {
                if (it.isEmpty()) throw IllegalArgumentException("List is empty")
                // Splits the list into head and spread tail, e.g. [A, B, C] becomes
                // `NonEmptyList.of(A, B, C)` and [A] becomes `NonEmptyList.of(A)`.
                NonEmptyList.of(it.first(), *it.drop(1).toTypedArray())
            },
            colors = colors?.map { it.toColor() } ?: emptyList(),
            priorities = priorities?.map { it.toPriority() } ?: emptyList(),
            states = states?.map { it.toCompletableItemState() } ?: emptyList(),
            blocks = blocks?.map { it.toBlockFilter() } ?: emptyList(),
        )
        // `objectiveSort` falls back to `ObjectiveSort.Default`, and each objective date range
        // stays null when absent.
        SearchSpec.Organizer::class.intValue -> SearchSpec.Organizer(
            searchKey = searchKey,
            organizers = organizers?.takeIf { it.organizers.isNotEmpty() }?.toOrganizerFilter(),
            dateRange = dateRange?.toDateRange(),
            dateRangeLastChanged = dateRangeLastChanged,
            latestFirst = latestFirst,
            types = organizerModels?.map { it.toEntityModel() } ?: emptyList(),
            archiveFilter = archiveFilter?.toArchiveFilter() ?: ArchiveFilter.NonArchivedOnly,
            objectiveStartingRange = objectiveStartingRange?.toDateRange(),
            objectiveFinalizingRange = objectiveFinalizingRange?.toDateRange(),
            objectiveDueRange = objectiveDueRange?.toDateRange(),
            objectiveSort = objectiveSort?.toObjectiveSort() ?: ObjectiveSort.Default,
            taskStages = taskStages?.map { it.toTaskStageType() }?.takeIf { it.isNotEmpty() }
                ?.let { NonEmptyList.of(it.first(), *it.drop(1).toTypedArray()) }
        )
        // `File` carries the same fields as `Any`, but its organizer filter is dropped when empty,
        // as in the other branches.
        SearchSpec.File::class.intValue -> SearchSpec.File(
            searchKey = searchKey,
            organizers = organizers?.takeIf { it.organizers.isNotEmpty() }?.toOrganizerFilter(),
            dateRange = dateRange?.toDateRange(),
            dateRangeLastChanged = dateRangeLastChanged,
            latestFirst = latestFirst,
            archiveFilter = archiveFilter?.toArchiveFilter() ?: ArchiveFilter.NonArchivedOnly
        )
        else -> throw IllegalArgumentException("SearchSpecSerializable toSearchSpec with type $type")
    }

}
