/*
 * Converts dashboard panel settings between the PanelConfigs subtypes and one flat, nullable,
 * kotlinx-serializable record that can be turned into a JSON string. toSerializable on a
 * PanelConfigs builds a record whose type field holds the integer id from KClass.intValue, and
 * fills only the fields that panel kind has. toPanelConfigs reads that type back and matches it
 * against the same ids. It then rebuilds the subtype, converting each nested serializable field
 * and applying defaults or non-null assertions. The id table is the contract between the two
 * directions, so both must agree on every number.
 */
package serializable

import entity.support.DynamicRange
import entity.support.embedding.PanelConfigs
import entity.support.embedding.toMention
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import kotlin.reflect.KClass

/**
 * Holds the union of every panel kind's settings; type decides which fields are read, and fields a
 * kind does not use stay at their null defaults. Some fields serve several kinds with different
 * meanings: dynamicRange carries the due date range for Goals and Tasks and the plain range
 * elsewhere, and deepHierarchy carries showChildFolders for Files.
 */
@Serializable
data class PanelConfigsSerializable (
        val type: Int,
        val maxCount: Int? = null,
        val filter: OrganizerFilterSerializable? = null,
        val kpis: List<DashboardKPISerializable>? = null,
        val items: List<PinnedItemSerializable>? = null,
        val mentions: List<MentionSerializable>? = null,
        val shortcuts: List<ShortcutSerializable>? = null,
        val initialVisibleCount: Int? = null,
        val compact: Boolean? = null,
        val stage: List<TaskStageTypeSerializable>? = null,
        val calendarConfigs: PastFutureCalendarConfigsSerializable? = null,
        val objective: ItemSerializable? = null,
        val includeBacklog: Boolean? = null,
        val dateAscending: Boolean? = null,
        val includeArchived: Boolean? = null,
        val deepHierarchy: Boolean? = null,
        val customTitle: String? = null,
        val dynamicRange: DynamicRangeSerializable? = null,
        val priority: List<PrioritySerializable>? = null,
        val swatch: SwatchSerializable? = null,
        val goalState: List<GoalStateTypeSerializable>? = null,
        val block: List<BlockFilterSerializable>? = null,
        val folder: FolderPathSerializable? = null,
        val fileSort: FileSortSerializable? = null,
        val archiveFilter: ArchiveFilterSerializable? = null,
        val extensions: List<String>? = null,
        val chartConfigs: ChartConfigsSerializable? = null,
        val noteId: String? = null,
        val backlogGroupType: BacklogGroupTypeSerializable? = null,
        val showArchived: Boolean? = null,
        val hasDueDate: Boolean? = null
) {
    // Encodes this record with its generated serializer through the JSON component; the type id in
    // the output is what toPanelConfigs reads to choose the subtype once such a record is rebuilt.
    fun stringify(): String = JSON.stringify(
            PanelConfigsSerializable.serializer(),
            this
    )

    // Picks the PanelConfigs subtype whose int id matches the stored type.
    fun toPanelConfigs(): PanelConfigs = when {
        // Branches are tested top to bottom, each computing its id through KClass.intValue; a type
        // with no match, such as 24 or -1, reaches the else branch and throws
        // IllegalArgumentException naming the type. Each !! is a precondition: a record of that
        // kind without the field throws NullPointerException here. Blank custom titles become null
        // in every branch, while toSerializable writes the title as given, so a title of spaces
        // comes back as null.
        type == PanelConfigs.Goals::class.intValue -> {
            // maxCount is required and initialVisibleCount defaults to 4 when absent. The range is
            // cast to DynamicRange.Future, so a record holding a past range throws
            // ClassCastException instead of building the panel; a null range stays null because
            // the cast targets a nullable type.
            PanelConfigs.Goals(
                    customTitle = customTitle?.takeIf { it.isNotBlank() },
                    swatch = swatch?.toSwatch(),
                    maxCount = maxCount!!,
                    initialVisibleCount = initialVisibleCount?: 4,
                    filter = filter?.toOrganizerFilter(),
                    state = goalState?.map { it.toGoalStateType()
                    },
                    dueDateRange = dynamicRange?.toDynamicRange() as DynamicRange.Future?,
                    hasDueDate = hasDueDate)
        }
        type == PanelConfigs.Tasks::class.intValue -> {
            // Unlike Goals, Tasks requires initialVisibleCount: a record with maxCount 10 and no
            // initialVisibleCount throws here, where the Goals branch would give 4.
            PanelConfigs.Tasks(
                    maxCount = maxCount!!,
                    filter = filter?.toOrganizerFilter(),
                    stage = stage?.map { it.toTaskStageType() },
                    initialVisibleCount = initialVisibleCount!!,
                    customTitle = customTitle?.takeIf { it.isNotBlank() },
                    dueDateRange = dynamicRange?.toDynamicRange() as DynamicRange.Future?,
                    swatch = swatch?.toSwatch(),
                    hasDueDate = hasDueDate
            )
        }
        type == PanelConfigs.KPIs::class.intValue -> {
            // as binds tighter than ?:, so the cast runs first and only a missing range falls back
            // to the last 30 days; a missing kpis list gives an empty list instead of failing.
            PanelConfigs.KPIs(
                    kpis = kpis?.map { it.toDashboardKPI() }?: emptyList(),
                    range = dynamicRange?.toDynamicRange() as DynamicRange.Past? ?: DynamicRange.Past.LastXDays(30),
                    customTitle = customTitle?.takeIf { it.isNotBlank() },
                    initialVisibleCount = initialVisibleCount?: 4,
                    swatch = swatch?.toSwatch()
            )
        }
        type == PanelConfigs.PinnedItems::class.intValue -> {
            // Reads both lists: items entries are turned into pinned items and then mentions, and
            // come before the mentions entries, so two items and one mention give three entries in
            // that order. toSerializable writes only mentions, so a record built from this panel
            // always has items null.
            PanelConfigs.PinnedItems(
                    items = (items?: emptyList()).map {
                        it.toPinnedItem().toMention()
                    } + (mentions?: emptyList()).map {
                        it.toMention()
                    },
                    customTitle = customTitle?.takeIf { it.isNotBlank() },
                    initialVisibleCount = initialVisibleCount!!,
                    swatch = swatch?.toSwatch()
            )
        }
        // Shortcuts has no count fields; the shortcuts list is required, and an empty stored list
        // gives a panel with no shortcuts.
        type == PanelConfigs.Shortcuts::class.intValue -> PanelConfigs.Shortcuts(
                customTitle = customTitle?.takeIf { it.isNotBlank() },
                swatch = swatch?.toSwatch(),
                shortcuts = shortcuts!!.map { it.toShortcut() },
        )
        // Only maxCount is required; no visible count or filter is read for this kind.
        type == PanelConfigs.DeviceRecentPhotos::class.intValue -> {
            PanelConfigs.DeviceRecentPhotos(
                    customTitle = customTitle?.takeIf { it.isNotBlank() },
                    swatch = swatch?.toSwatch(),
                    maxCount = maxCount!!,
            )
        }
        // Habits, Trackers, Notes, People, Activities and Templates all read the same five fields,
        // with maxCount and initialVisibleCount required and the filter optional.
        type == PanelConfigs.Habits::class.intValue -> PanelConfigs.Habits(
                customTitle = customTitle?.takeIf { it.isNotBlank() },
                swatch = swatch?.toSwatch(),
                maxCount = maxCount!!,
                initialVisibleCount = initialVisibleCount!!,
                filter = filter?.toOrganizerFilter()
        )
        type == PanelConfigs.Trackers::class.intValue -> PanelConfigs.Trackers(
                customTitle = customTitle?.takeIf { it.isNotBlank() },
                swatch = swatch?.toSwatch(),
                maxCount = maxCount!!,
                initialVisibleCount = initialVisibleCount!!,
                filter = filter?.toOrganizerFilter()
        )
        type == PanelConfigs.Notes::class.intValue -> PanelConfigs.Notes(
                customTitle = customTitle?.takeIf { it.isNotBlank() },
                swatch = swatch?.toSwatch(),
                maxCount = maxCount!!,
                initialVisibleCount = initialVisibleCount!!,
                filter = filter?.toOrganizerFilter()
        )
        type == PanelConfigs.People::class.intValue -> PanelConfigs.People(
                customTitle = customTitle?.takeIf { it.isNotBlank() },
                swatch = swatch?.toSwatch(),
                maxCount = maxCount!!,
                initialVisibleCount = initialVisibleCount!!,
                filter = filter?.toOrganizerFilter()
        )
        // Areas reads maxCount but no initialVisibleCount or filter, matching what toSerializable
        // writes for it.
        type == PanelConfigs.Areas::class.intValue -> PanelConfigs.Areas(
                customTitle = customTitle?.takeIf { it.isNotBlank() },
                swatch = swatch?.toSwatch(),
                maxCount = maxCount!!
        )
        // Projects also requires compact, which toSerializable always writes for this kind.
        type == PanelConfigs.Projects::class.intValue -> {
            PanelConfigs.Projects(
                    customTitle = customTitle?.takeIf { it.isNotBlank() },
                    swatch = swatch?.toSwatch(),
                    maxCount = maxCount!!,
                    initialVisibleCount = initialVisibleCount!!,
                    compact = compact!!,
                    filter = filter?.toOrganizerFilter()
            )
        }
        type == PanelConfigs.Activities::class.intValue -> {
            PanelConfigs.Activities(
                    customTitle = customTitle?.takeIf { it.isNotBlank() },
                    swatch = swatch?.toSwatch(),
                    maxCount = maxCount!!,
                    initialVisibleCount = initialVisibleCount!!,
                    filter = filter?.toOrganizerFilter()
            )
        }
        // Calendar and ObjectiveCalendar carry one nested object besides title and swatch, and
        // each requires it: calendarConfigs here, objective in the next branch.
        type == PanelConfigs.Calendar::class.intValue -> {
            PanelConfigs.Calendar(
                    customTitle = customTitle?.takeIf { it.isNotBlank() },
                    swatch = swatch?.toSwatch(),
                    configs = calendarConfigs!!.toPastFutureCalendarConfigs()
            )
        }
        type == PanelConfigs.ObjectiveCalendar::class.intValue -> {
            PanelConfigs.ObjectiveCalendar(
                    customTitle = customTitle?.takeIf { it.isNotBlank() },
                    swatch = swatch?.toSwatch(),
                    objective = objective!!.toItem()
            )
        }
        // Requires compact and includeBacklog as well as both counts. The range must be a future
        // range or null, and null priority or block lists stay null instead of becoming empty.
        type == PanelConfigs.UpcomingCalendarSessions::class.intValue -> {
            PanelConfigs.UpcomingCalendarSessions(
                    customTitle = customTitle?.takeIf { it.isNotBlank() },
                    swatch = swatch?.toSwatch(),
                    maxCount = maxCount!!,
                    initialVisibleCount = initialVisibleCount!!,
                    filter = filter?.toOrganizerFilter(),
                    compact = compact!!,
                    includeBacklog = includeBacklog!!,
                    range = dynamicRange?.toDynamicRange() as DynamicRange.Future?,
                    priority = priority?.map{ it.toPriority() },
                    block = block?.map { it.toBlockFilter() },
            )
        }
        type == PanelConfigs.Gallery::class.intValue -> {
            // When initialVisibleCount is absent it falls back to maxCount, so a record with
            // maxCount 12 and no initialVisibleCount shows all 12 at first; maxCount is required
            // either way. dateAscending is required, and the range must be a past range or null.
            PanelConfigs.Gallery(
                    customTitle = customTitle?.takeIf { it.isNotBlank() },
                    swatch = swatch?.toSwatch(),
                    maxCount = maxCount!!,
                    initialVisibleCount = initialVisibleCount?: maxCount!!,
                    filter = filter?.toOrganizerFilter(),
                    dateAscending = dateAscending!!,
                    range = dynamicRange?.toDynamicRange() as DynamicRange.Past?,
            )
        }
        type == PanelConfigs.ChildOrganizers::class.intValue -> {
            // Unlike the other organizer lists, ChildOrganizers requires a filter, along with
            // deepHierarchy and includeArchived, matching the non-null values toSerializable
            // writes for it.
            PanelConfigs.ChildOrganizers(
                    customTitle = customTitle?.takeIf { it.isNotBlank() },
                    swatch = swatch?.toSwatch(),
                    maxCount = maxCount!!,
                    filter = filter!!.toOrganizerFilter(),
                    deepHierarchy = deepHierarchy!!,
                    initialVisibleCount = initialVisibleCount!!,
                    includeArchived = includeArchived!!
            )
        }
        // TodayHabits reads no maxCount; initialVisibleCount is its only required field.
        type == PanelConfigs.TodayHabits::class.intValue -> {
            PanelConfigs.TodayHabits(
                    customTitle = customTitle?.takeIf { it.isNotBlank() },
                    swatch = swatch?.toSwatch(),
                    initialVisibleCount = initialVisibleCount!!,
                    filter = filter?.toOrganizerFilter()
            )
        }
        type == PanelConfigs.Templates::class.intValue -> {
            PanelConfigs.Templates(
                    customTitle = customTitle?.takeIf { it.isNotBlank() },
                    swatch = swatch?.toSwatch(),
                    maxCount = maxCount!!,
                    initialVisibleCount = initialVisibleCount!!,
                    filter = filter?.toOrganizerFilter()
            )
        }
        // showChildFolders comes from deepHierarchy, the same field toSerializable writes it to,
        // so the two sides must stay paired. sort and archiveFilter are required, folder is
        // optional, missing extensions give an empty list, and the range must be past or null.
        type == PanelConfigs.Files::class.intValue -> PanelConfigs.Files(
                customTitle = customTitle?.takeIf { it.isNotBlank() },
                swatch = swatch?.toSwatch(),
                folder = folder?.toFolderPath(),
                showChildFolders = deepHierarchy!!,
                filter = filter?.toOrganizerFilter(),
                sort = fileSort!!.toFileSort(),
                archiveFilter = archiveFilter!!.toArchiveFilter(),
                extensions = extensions ?: emptyList(),
                range = dynamicRange?.toDynamicRange() as DynamicRange.Past?,
                maxCount = maxCount!!,
                initialVisibleCount = initialVisibleCount!!
        )
        // The chart settings are required and are the only content besides title and swatch.
        type == PanelConfigs.Chart::class.intValue -> PanelConfigs.Chart(
                customTitle = customTitle?.takeIf { it.isNotBlank() },
                swatch = swatch?.toSwatch(),
                chartConfigs = chartConfigs!!.toChartConfigs()
        )
        // Backlog requires backlogGroupType in addition to both counts; the filter stays optional.
        type == PanelConfigs.Backlog::class.intValue -> PanelConfigs.Backlog(
                customTitle = customTitle?.takeIf { it.isNotBlank() },
                swatch = swatch?.toSwatch(),
                groupType = backlogGroupType!!.toBacklogGroupType(),
                maxCount = maxCount!!,
                initialVisibleCount = initialVisibleCount!!,
                filter = filter?.toOrganizerFilter()
        )
        // noteId is required and used as stored; showArchived defaults to false when absent.
        type == PanelConfigs.Collection::class.intValue -> PanelConfigs.Collection(
                customTitle = customTitle?.takeIf { it.isNotBlank() },
                swatch = swatch?.toSwatch(),
                noteId = noteId!!,
                maxCount = maxCount!!,
                initialVisibleCount = initialVisibleCount!!,
                showArchived = showArchived ?: false
        )
        else -> throw java.lang.IllegalArgumentException(
                "PanelConfigsSerializable toPanelConfigs with type $type"
        )
    }
}

/**
 * Uses the runtime class of the instance, so a PanelConfigs.Gallery value yields 16 even when held
 * as a plain PanelConfigs.
 */
val PanelConfigs.intValue get() = this::class.intValue

// Type id stored in PanelConfigsSerializable.type for each kind of panel
val <T : PanelConfigs> KClass<T>.intValue
    get() = when (this) {
        // Ids run from 0 to 23 in the same order as the branches of toPanelConfigs. They are the
        // values written into the type field, so changing a number makes records written earlier
        // decode as a different panel kind.
        PanelConfigs.Goals::class -> 0
        PanelConfigs.Tasks::class -> 1
        PanelConfigs.KPIs::class -> 2
        PanelConfigs.PinnedItems::class -> 3
        PanelConfigs.Shortcuts::class -> 4
        PanelConfigs.DeviceRecentPhotos::class -> 5
        PanelConfigs.Habits::class -> 6
        PanelConfigs.Trackers::class -> 7
        PanelConfigs.Notes::class -> 8
        PanelConfigs.People::class -> 9
        PanelConfigs.Areas::class -> 10
        PanelConfigs.Projects::class -> 11
        PanelConfigs.Activities::class -> 12
        PanelConfigs.Calendar::class -> 13
        PanelConfigs.ObjectiveCalendar::class -> 14
        PanelConfigs.UpcomingCalendarSessions::class -> 15
        PanelConfigs.Gallery::class -> 16
        PanelConfigs.ChildOrganizers::class -> 17
        PanelConfigs.TodayHabits::class -> 18
        PanelConfigs.Templates::class -> 19
        PanelConfigs.Files::class -> 20
        PanelConfigs.Chart::class -> 21
        PanelConfigs.Backlog::class -> 22
        // Collection has the highest id, 23. A class missing from this table, including
        // PanelConfigs itself, reaches the else branch and throws IllegalArgumentException with no
        // message, so a new panel kind needs an unused id here plus branches in both converters.
        PanelConfigs.Collection::class -> 23
        else -> throw IllegalArgumentException()
    }

/**
 * Builds the flat record for one panel: each branch sets type from KClass.intValue and copies only
 * that kind's fields, converting nested values to their serializable forms, so every other field
 * keeps its null default. Values are written unchanged, without the blank-title cleanup or
 * defaults that toPanelConfigs applies on the way back.
 */
fun PanelConfigs.toSerializable(): PanelConfigsSerializable {
    // This when has no else branch, which Kotlin accepts only if the branches cover every subtype
    // of PanelConfigs, so adding a subtype stops the code from building until a branch is added
    // here.
    return when (this) {
        is PanelConfigs.Goals -> PanelConfigsSerializable(
                type = PanelConfigs.Goals::class.intValue,
                maxCount = maxCount,
                filter = filter?.toSerializable(),
                customTitle = customTitle,
                swatch = swatch?.toSerializable(),
                dynamicRange = dueDateRange?.toSerializable(),
                goalState = state?.map { it.toSerializable() },
                initialVisibleCount = initialVisibleCount,
                hasDueDate = hasDueDate
        )
        is PanelConfigs.Tasks -> PanelConfigsSerializable(
                type = PanelConfigs.Tasks::class.intValue,
                maxCount = maxCount,
                filter = filter?.toSerializable(),
                customTitle = customTitle,
                swatch = swatch?.toSerializable(),
                dynamicRange = dueDateRange?.toSerializable(),
                initialVisibleCount = initialVisibleCount,
                stage = stage?.map { it.toSerializable() },
                hasDueDate = hasDueDate
        )
        is PanelConfigs.KPIs -> PanelConfigsSerializable(
                type = PanelConfigs.KPIs::class.intValue,
                customTitle = customTitle,
                swatch = swatch?.toSerializable(),
                kpis = kpis.map { it.toSerializable() },
                dynamicRange = range.toSerializable(),
                initialVisibleCount = initialVisibleCount
        )
        is PanelConfigs.PinnedItems -> PanelConfigsSerializable(
                type = PanelConfigs.PinnedItems::class.intValue,
                customTitle = customTitle,
                swatch = swatch?.toSerializable(),
                initialVisibleCount = initialVisibleCount,
                mentions = items.map { it.toSerializable() }
        )
        is PanelConfigs.Shortcuts -> PanelConfigsSerializable(
                type = PanelConfigs.Shortcuts::class.intValue,
                customTitle = customTitle,
                swatch = swatch?.toSerializable(),
                shortcuts = shortcuts.map { it.toSerializable() }
        )
        is PanelConfigs.DeviceRecentPhotos -> PanelConfigsSerializable(
                type = PanelConfigs.DeviceRecentPhotos::class.intValue,
                customTitle = customTitle,
                swatch = swatch?.toSerializable(),
                maxCount = maxCount
        )
        is PanelConfigs.Habits -> PanelConfigsSerializable(
                type = PanelConfigs.Habits::class.intValue,
                customTitle = customTitle,
                swatch = swatch?.toSerializable(),
                maxCount = maxCount,
                filter = filter?.toSerializable(),
                initialVisibleCount = initialVisibleCount
        )
        is PanelConfigs.Trackers -> PanelConfigsSerializable(
                type = PanelConfigs.Trackers::class.intValue,
                customTitle = customTitle,
                swatch = swatch?.toSerializable(),
                maxCount = maxCount,
                filter = filter?.toSerializable(),
                initialVisibleCount = initialVisibleCount
        )
        is PanelConfigs.Notes -> PanelConfigsSerializable(
                type = PanelConfigs.Notes::class.intValue,
                customTitle = customTitle,
                swatch = swatch?.toSerializable(),
                maxCount = maxCount,
                filter = filter?.toSerializable(),
                initialVisibleCount = initialVisibleCount
        )
        is PanelConfigs.People -> PanelConfigsSerializable(
                type = PanelConfigs.People::class.intValue,
                customTitle = customTitle,
                swatch = swatch?.toSerializable(),
                maxCount = maxCount,
                filter = filter?.toSerializable(),
                initialVisibleCount = initialVisibleCount
        )
        is PanelConfigs.Areas -> PanelConfigsSerializable(
                type = PanelConfigs.Areas::class.intValue,
                customTitle = customTitle,
                swatch = swatch?.toSerializable(),
                maxCount = maxCount
        )
        is PanelConfigs.Projects -> PanelConfigsSerializable(
                type = PanelConfigs.Projects::class.intValue,
                customTitle = customTitle,
                swatch = swatch?.toSerializable(),
                maxCount = maxCount,
                filter = filter?.toSerializable(),
                initialVisibleCount = initialVisibleCount,
                compact = compact
        )
        is PanelConfigs.Activities -> PanelConfigsSerializable(
                type = PanelConfigs.Activities::class.intValue,
                customTitle = customTitle,
                swatch = swatch?.toSerializable(),
                maxCount = maxCount,
                filter = filter?.toSerializable(),
                initialVisibleCount = initialVisibleCount
        )
        is PanelConfigs.Calendar -> PanelConfigsSerializable(
                type = PanelConfigs.Calendar::class.intValue,
                customTitle = customTitle,
                swatch = swatch?.toSerializable(),
                calendarConfigs = configs.toSerializable()
        )
        is PanelConfigs.ObjectiveCalendar -> PanelConfigsSerializable(
                type = PanelConfigs.ObjectiveCalendar::class.intValue,
                customTitle = customTitle,
                swatch = swatch?.toSerializable(),
                objective = objective.toSerializable()
        )
        is PanelConfigs.UpcomingCalendarSessions -> PanelConfigsSerializable(
                type = PanelConfigs.UpcomingCalendarSessions::class.intValue,
                customTitle = customTitle,
                swatch = swatch?.toSerializable(),
                maxCount = maxCount,
                filter = filter?.toSerializable(),
                includeBacklog = includeBacklog,
                dynamicRange = range?.toSerializable(),
                initialVisibleCount = initialVisibleCount,
                compact = compact,
                block = block?.map { it.toSerializable() },
                priority = priority?.map { it.toSerializable() }
        )
        is PanelConfigs.Gallery -> PanelConfigsSerializable(
                type = PanelConfigs.Gallery::class.intValue,
                customTitle = customTitle,
                swatch = swatch?.toSerializable(),
                maxCount = maxCount,
                filter = filter?.toSerializable(),
                dateAscending = dateAscending,
                dynamicRange = range?.toSerializable(),
                initialVisibleCount = initialVisibleCount
        )
        is PanelConfigs.ChildOrganizers -> PanelConfigsSerializable(
                type = PanelConfigs.ChildOrganizers::class.intValue,
                customTitle = customTitle,
                swatch = swatch?.toSerializable(),
                maxCount = maxCount,
                filter = filter.toSerializable(),
                includeArchived = includeArchived,
                deepHierarchy = deepHierarchy,
                initialVisibleCount = initialVisibleCount
        )
        is PanelConfigs.TodayHabits -> PanelConfigsSerializable(
                type = PanelConfigs.TodayHabits::class.intValue,
                customTitle = customTitle,
                swatch = swatch?.toSerializable(),
                filter = filter?.toSerializable(),
                initialVisibleCount = initialVisibleCount
        )
        is PanelConfigs.Templates -> PanelConfigsSerializable(
                type = PanelConfigs.Templates::class.intValue,
                customTitle = customTitle,
                swatch = swatch?.toSerializable(),
                filter = filter?.toSerializable(),
                maxCount = maxCount,
                initialVisibleCount = initialVisibleCount
        )
        is PanelConfigs.Files -> PanelConfigsSerializable(
                type = PanelConfigs.Files::class.intValue,
                customTitle = customTitle,
                swatch = swatch?.toSerializable(),
                filter = filter?.toSerializable(),
                maxCount = maxCount,
                initialVisibleCount = initialVisibleCount,
                deepHierarchy = showChildFolders,
                folder = folder?.toSerializable(),
                fileSort = sort.toSerializable(),
                archiveFilter = archiveFilter.toSerializable(),
                extensions = extensions,
                dynamicRange = range?.toSerializable()
        )
        is PanelConfigs.Chart -> PanelConfigsSerializable(
                type = PanelConfigs.Chart::class.intValue,
                customTitle = customTitle,
                swatch = swatch?.toSerializable(),
                chartConfigs = chartConfigs.toSerializable()
        )
        is PanelConfigs.Backlog -> PanelConfigsSerializable(
                type = PanelConfigs.Backlog::class.intValue,
                customTitle = customTitle,
                swatch = swatch?.toSerializable(),
                maxCount = maxCount,
                filter = filter?.toSerializable(),
                initialVisibleCount = initialVisibleCount,
                backlogGroupType = groupType.toSerializable()
        )
        is PanelConfigs.Collection -> PanelConfigsSerializable(
                type = PanelConfigs.Collection::class.intValue,
                customTitle = customTitle,
                swatch = swatch?.toSerializable(),
                maxCount = maxCount,
                initialVisibleCount = initialVisibleCount,
                noteId = noteId,
                showArchived = showArchived
        )
    }
}
