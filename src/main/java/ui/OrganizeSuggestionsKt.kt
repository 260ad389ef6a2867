/*
 * Reads an OrganizeSuggestions value two ways: as a flat list of chosen organizers, and as a copy
 * whose groups are reordered by id to match an earlier value. In the reordering, takeIf returns a
 * group unchanged when its flag is true. Projects and activities follow ignoreJourneys, and
 * labels, people and places follow ignoreDescriptors. The remaining groups are always reordered.
 */
@file:JvmName("OrganizeSuggestionsKt")

package ui

import entity.Organizer
import entity.support.Item
import entity.toItem
import utils.sortedAccordingToIds

/**
 * The result lists selected suggestions first, in group order from areas through habits, followed
 * by others.
 */
val OrganizeSuggestions.selectedItems: List<Item<Organizer>>
    get() {
        // The plus operator concatenates the lists, so each group keeps its own order.
        val entitySuggestions = areas + projects + activities + labels + people + places + tasks + goals + habits
        val selectedItemsFromSuggestions = entitySuggestions.filter { it.selected }.map { it.entity.toItem() }
        // Entries in others have no selected flag, so every one of them counts as chosen.
        val selectedItemsFromOthers = others.map { it.toItem() }
        return selectedItemsFromSuggestions + selectedItemsFromOthers
    }

// Ignored groups keep their current order; all others follow the order of [previous].
fun OrganizeSuggestions.sortedAccordingTo(
    previous: OrganizeSuggestions,
    ignoreJourneys: Boolean,
    ignoreDescriptors: Boolean,
) = copy(
    areas = areas.sortedAccordingToIds(previous.areas.map { it.id }),
    projects = projects.takeIf { ignoreJourneys } ?: projects.sortedAccordingToIds(previous.projects.map { it.id }),
    activities = activities.takeIf { ignoreJourneys } ?: activities.sortedAccordingToIds(previous.activities.map { it.id }),
    labels = labels.takeIf { ignoreDescriptors } ?: labels.sortedAccordingToIds(previous.labels.map { it.id }),
    people = people.takeIf { ignoreDescriptors } ?: people.sortedAccordingToIds(previous.people.map { it.id }),
    places = places.takeIf { ignoreDescriptors } ?: places.sortedAccordingToIds(previous.places.map { it.id }),
    tasks = tasks.sortedAccordingToIds(previous.tasks.map { it.id }),
    goals = goals.sortedAccordingToIds(previous.goals.map { it.id }),
    habits = habits.sortedAccordingToIds(previous.habits.map { it.id }),
    trackers = trackers.sortedAccordingToIds(previous.trackers.map { it.id }),
    others = others,
    recentlyUsedOrganizers = recentlyUsedOrganizers,
)
