package ui

import entity.ui.toUI
import org.welvitra.diary.core.data.Repositories
import presentation.communication.renderData.toCore
import presentation.communication.renderData.toRD
import serializable.toSerializable

/**
 * Maps each core view to its UI counterpart, copying the filter fields and adding serializedData,
 * the whole core view stringified.
 */
suspend fun OrganizerManagerView.toUI(repositories: Repositories): UIOrganizerManagerView {
    // Resolved once before branching because every case needs it; stays null when the view has no
    // organizer filter.
    val organizerFilterUI = organizerFilter?.toUI(repositories)

    // There is no else branch, so adding a new view subtype fails to compile until a case is added
    // here.
    return when (this) {
        is OrganizerManagerView.Areas -> UIOrganizerManagerView.Areas(
            archiveFilter = archiveFilter,
            organizerFilter = organizerFilterUI,
            serializedData = toSerializable().stringify()
        )
        is OrganizerManagerView.Tasks -> {
            // Tasks, like Goals, carries no archive filter and filters by stage and date ranges
            // instead.
            UIOrganizerManagerView.Tasks(
                organizerFilter = organizerFilterUI,
                stageFilter = stageFilter,
                startingRange = startingRange,
                finalizeRange = finalizeRange,
                dueDateRange = dueDateRange,
                sort = sort,
                serializedData = toSerializable().stringify()
            )
        }
        is OrganizerManagerView.Projects -> UIOrganizerManagerView.Projects(
            archiveFilter = archiveFilter,
            organizerFilter = organizerFilterUI,
            fromDate = startingRange,
            isEnded = isEnded,
            serializedData = toSerializable().stringify()
        )
        is OrganizerManagerView.Activities -> UIOrganizerManagerView.Activities(
            archiveFilter = archiveFilter,
            organizerFilter = organizerFilterUI,
            serializedData = toSerializable().stringify()
        )
        is OrganizerManagerView.Labels -> UIOrganizerManagerView.Labels(
            archiveFilter = archiveFilter,
            organizerFilter = organizerFilterUI,
            labelTypeFilter = labelTypeFilter,
            serializedData = toSerializable().stringify()
        )
        is OrganizerManagerView.People -> UIOrganizerManagerView.People(
            archiveFilter = archiveFilter,
            organizerFilter = organizerFilterUI,
            serializedData = toSerializable().stringify()
        )
        is OrganizerManagerView.Places -> UIOrganizerManagerView.Places(
            archiveFilter = archiveFilter,
            organizerFilter = organizerFilterUI,
            serializedData = toSerializable().stringify()
        )
        is OrganizerManagerView.Goals -> UIOrganizerManagerView.Goals(
            organizerFilter = organizerFilterUI,
            typeFilter = typeFilter,
            stateFilter = stateFilter,
            dueDateRange = dueDateRange,
            startingRange = startingRange,
            serializedData = toSerializable().stringify()
        )
        is OrganizerManagerView.Habits -> UIOrganizerManagerView.Habits(
            archiveFilter = archiveFilter,
            organizerFilter = organizerFilterUI,
            stateFilter = stateFilter,
            serializedData = toSerializable().stringify()
        )
        is OrganizerManagerView.Trackers -> UIOrganizerManagerView.Trackers(
            archiveFilter = archiveFilter,
            organizerFilter = organizerFilterUI,
            serializedData = toSerializable().stringify()
        )
    }
}

/**
 * The reverse conversion goes through the render-data form rather than straight to the core view.
 */
fun UIOrganizerManagerView.toCore(): OrganizerManagerView {
    return toRD().toCore()
}
