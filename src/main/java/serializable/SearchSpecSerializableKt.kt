/*
 * Flattens each SearchSpec variant into a single SearchSpecSerializable record, tagging it with an
 * integer kind id taken from the KClass.intValue mapping below. Each branch fills only the fields
 * that its variant has and leaves the rest to the record's parameter defaults. Nested values go
 * through their own toSerializable extensions, and nullable ones pass through ?. so that null
 * stays null. The kind id is what tells the variants apart in the flat record, so the mapping and
 * the branches must cover the same classes.
 */
package serializable

import business.data.search.SearchSpec

import kotlin.reflect.KClass

/**
 * The when has no else branch, so it compiles only while it covers every SearchSpec subtype, and a
 * new variant needs a branch here and an id below. Each variant's types list lands in its own
 * field: timelineRecordUITypes, plannerItemTypes or organizerModels. Note's own type becomes
 * noteType because type already holds the kind id.
 */
fun SearchSpec.toSerializable(): SearchSpecSerializable = when (this) {
    is SearchSpec.Any -> SearchSpecSerializable(
            type = SearchSpec.Any::class.intValue,
            searchKey = searchKey,
            organizers = organizers?.toSerializable(),
            dateRange = dateRange?.toSerializable(),
            latestFirst = latestFirst,
            archiveFilter = archiveFilter.toSerializable(),
            dateRangeLastChanged = dateRangeLastChanged
    )
    is SearchSpec.Timeline -> SearchSpecSerializable(
            type = SearchSpec.Timeline::class.intValue,
            searchKey = searchKey,
            organizers = organizers?.toSerializable(),
            moodLevels = moodLevels.map { it.toSerializable() },
            feels = feels,
            stickers = stickers,
            dateRange = dateRange?.toSerializable(),
            timelineRecordUITypes = types.map { it.toSerializable() },
            colors = colors.map { it.toSerializable() },
            latestFirst = latestFirst,
            dateRangeLastChanged = dateRangeLastChanged
    )
    is SearchSpec.PlannerItem -> SearchSpecSerializable(
            type = SearchSpec.PlannerItem::class.intValue,
            searchKey = searchKey,
            organizers = organizers?.toSerializable(),
            dateRange = dateRange?.toSerializable(),
            latestFirst = latestFirst,
            dateRangeLastChanged = dateRangeLastChanged,
            colors = colors.map { it.toSerializable() },
            plannerItemTypes = types?.map { it.toSerializable() },
            blocks = blocks.map { it.toSerializable() },
            priorities = priorities.map { it.toSerializable() },
            states = states.map { it.toSerializable() }
    )
    is SearchSpec.Organizer -> SearchSpecSerializable(
            type = SearchSpec.Organizer::class.intValue,
            searchKey = searchKey,
            organizers = organizers?.toSerializable(),
            dateRange = dateRange?.toSerializable(),
            archiveFilter = archiveFilter.toSerializable(),
            latestFirst = latestFirst,
            dateRangeLastChanged = dateRangeLastChanged,
            objectiveStartingRange = objectiveStartingRange?.toSerializable(),
            objectiveFinalizingRange = objectiveFinalizingRange?.toSerializable(),
            objectiveDueRange = objectiveDueRange?.toSerializable(),
            objectiveSort = objectiveSort.toSerializable(),
            organizerModels = types.map { it.toSerializable() },
            taskStages = taskStages?.map { it.toSerializable() }
    )
    is SearchSpec.Note -> SearchSpecSerializable(
            type = SearchSpec.Note::class.intValue,
            searchKey = searchKey,
            organizers = organizers?.toSerializable(),
            dateRange = dateRange?.toSerializable(),
            latestFirst = latestFirst,
            dateRangeLastChanged = dateRangeLastChanged,
            hideArchives = hideArchives,
            noteType = type?.toSerializable()
    )
    is SearchSpec.File -> SearchSpecSerializable(
            type = SearchSpec.File::class.intValue,
            searchKey = searchKey,
            organizers = organizers?.toSerializable(),
            dateRange = dateRange?.toSerializable(),
            latestFirst = latestFirst,
            archiveFilter = archiveFilter.toSerializable(),
            dateRangeLastChanged = dateRangeLastChanged
    )
}

/**
 * Resolves through the runtime class, so a Timeline instance held as a plain SearchSpec still
 * yields 1.
 */
val SearchSpec.intValue: Int
    get() = this::class.intValue

// Numeric id of each search spec kind as stored in the serialized form
val <T : SearchSpec> KClass<T>.intValue: Int
    get() = when (this) {
        // Matching compares KClass values for equality, so only these exact classes get an id, and
        // any other class reaches else and throws IllegalArgumentException with no message. The
        // ids must stay distinct, since the id alone marks the kind.
        SearchSpec.Any::class -> 0
        SearchSpec.Timeline::class -> 1
        SearchSpec.Note::class -> 2
        SearchSpec.PlannerItem::class -> 3
        SearchSpec.Organizer::class -> 4
        SearchSpec.File::class -> 5
        else -> throw IllegalArgumentException()
    }
