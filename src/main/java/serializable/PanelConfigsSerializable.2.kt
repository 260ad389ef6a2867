package serializable

import entity.support.embedding.PanelConfigs
import kotlin.reflect.KClass

/**
 * Uses the runtime class of the instance, so any PanelConfigs value gives the id of its concrete
 * kind. For example, a Goals instance gives 0.
 */
val PanelConfigs.intValue get() = this::class.intValue

// Type id stored in PanelConfigsSerializable.type for each kind of panel
val <T : PanelConfigs> KClass<T>.intValue
    get() = when (this) {
        // Matching is by exact class equality, not by subtype, so only these concrete classes get
        // an id. Each number must stay unique and unchanged. If two kinds shared an id,
        // PanelConfigsSerializable.type could no longer tell them apart. If a number moved, values
        // already stored would name a different kind.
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
        // A new kind would take 24. Leaving a kind out of this list still compiles, but asking for
        // its id throws IllegalArgumentException with no message.
        PanelConfigs.Collection::class -> 23
        else -> throw java.lang.IllegalArgumentException()
    }

/**
 * Builds the flat storage form. Every kind writes into the same PanelConfigsSerializable, setting
 * type plus only the fields that kind has. Several members are stored under another name:
 * hasDueDate as showDueDate, dueDateRange as range, block as blockFilter, priority as
 * priorityList, showArchived as showArchivedCollection, configs as calendarConfigs, objective as
 * objectiveConfigs, and groupType as backlogGroupType. The deepHierarchy field is shared:
 * ChildOrganizers store their own flag there, while Files store showChildFolders in it. The range
 * field is likewise reused by Goals, Tasks, KPIs, UpcomingCalendarSessions, Gallery and Files.
 */
fun PanelConfigs.toSerializable(): PanelConfigsSerializable {
    // This when has no else branch, so it must cover every PanelConfigs kind. A new kind fails to
    // compile here until a branch is added. The intValue list above fails only at run time, so it
    // needs a matching entry at the same time. Nullable members go through ?. and stay null when
    // absent. Members converted without ?. are converted on every call: KPIs kpis and range,
    // ChildOrganizers filter, Files sort and archiveFilter, Calendar configs, ObjectiveCalendar
    // objective, Chart chartConfigs, Backlog groupType, and the items and shortcuts lists. Empty
    // lists map to empty lists, so empty and absent stay distinct only where the member itself is
    // nullable.
    return when (this) {
        is PanelConfigs.Goals -> PanelConfigsSerializable(
                type = PanelConfigs.Goals::class.intValue,
                maxCount = maxCount,
                filter = filter?.toSerializable(),
                customTitle = customTitle,
                swatch = swatch?.toSerializable(),
                range = dueDateRange?.toSerializable(),
                state = state?.map { it.toSerializable() },
                initialVisibleCount = initialVisibleCount,
                showDueDate = hasDueDate
        )
        is PanelConfigs.Tasks -> PanelConfigsSerializable(
                type = PanelConfigs.Tasks::class.intValue,
                maxCount = maxCount,
                filter = filter?.toSerializable(),
                customTitle = customTitle,
                swatch = swatch?.toSerializable(),
                range = dueDateRange?.toSerializable(),
                initialVisibleCount = initialVisibleCount,
                stage = stage?.map { it.toSerializable() },
                showDueDate = hasDueDate
        )
        is PanelConfigs.KPIs -> PanelConfigsSerializable(
                type = PanelConfigs.KPIs::class.intValue,
                customTitle = customTitle,
                swatch = swatch?.toSerializable(),
                kpis = kpis.map { it.toSerializable() },
                range = range.toSerializable(),
                initialVisibleCount = initialVisibleCount
        )
        is PanelConfigs.PinnedItems -> PanelConfigsSerializable(
                type = PanelConfigs.PinnedItems::class.intValue,
                customTitle = customTitle,
                swatch = swatch?.toSerializable(),
                initialVisibleCount = initialVisibleCount,
                items = items.map { it.toSerializable() }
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
                objectiveConfigs = objective.toSerializable()
        )
        is PanelConfigs.UpcomingCalendarSessions -> PanelConfigsSerializable(
                type = PanelConfigs.UpcomingCalendarSessions::class.intValue,
                customTitle = customTitle,
                swatch = swatch?.toSerializable(),
                maxCount = maxCount,
                filter = filter?.toSerializable(),
                includeBacklog = includeBacklog,
                range = range?.toSerializable(),
                initialVisibleCount = initialVisibleCount,
                compact = compact,
                blockFilter = block?.map { it.toSerializable() },
                priorityList = priority?.map { it.toSerializable() }
        )
        is PanelConfigs.Gallery -> PanelConfigsSerializable(
                type = PanelConfigs.Gallery::class.intValue,
                customTitle = customTitle,
                swatch = swatch?.toSerializable(),
                maxCount = maxCount,
                filter = filter?.toSerializable(),
                dateAscending = dateAscending,
                range = range?.toSerializable(),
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
                fileArchiveFilter = archiveFilter.toSerializable(),
                fileExtensions = extensions,
                range = range?.toSerializable()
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
                showArchivedCollection = showArchived
        )
    }
}
