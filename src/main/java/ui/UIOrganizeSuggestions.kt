/*
 * Converts organizer suggestions between the core OrganizeSuggestions model and a UI model that
 * wraps each suggested entity in a Selected or NotSelected state. The core-to-UI direction
 * suspends because each entity is resolved through Repositories into a UI organizer. The reverse
 * direction is plain mapping that keeps only each entity and a selected flag. selectedItems reads
 * the UI model back out as a flat list of picked organizers.
 */
package ui

import entity.Activity
import entity.Area
import entity.Goal
import entity.Habit
import entity.Label
import entity.Organizer
import entity.Person
import entity.Place
import entity.Project
import entity.Task
import entity.Tracker
import entity.support.ui.UIOrganizer
import entity.support.ui.toUIOrganizer
import org.welvitra.diary.core.data.Repositories

/**
 * Each typed list holds suggestions that carry their own selection state, while others and
 * recentlyUsedOrganizers hold bare UI organizers with no such state; every list defaults to empty.
 */
data class UIOrganizeSuggestions(
    val areas: List<UIOrganizeSuggestion<Area>> = listOf(),
    val projects: List<UIOrganizeSuggestion<Project>> = listOf(),
    val activities: List<UIOrganizeSuggestion<Activity>> = listOf(),
    val labels: List<UIOrganizeSuggestion<Label>> = listOf(),
    val people: List<UIOrganizeSuggestion<Person>> = listOf(),
    val places: List<UIOrganizeSuggestion<Place>> = listOf(),
    val tasks: List<UIOrganizeSuggestion<Task>> = listOf(),
    val goals: List<UIOrganizeSuggestion<Goal>> = listOf(),
    val habits: List<UIOrganizeSuggestion<Habit>> = listOf(),
    val trackers: List<UIOrganizeSuggestion<Tracker>> = listOf(),
    val others: List<UIOrganizer<out Organizer>> = listOf(),
    val recentlyUsedOrganizers: List<UIOrganizer<out Organizer>> = listOf()
)

val UIOrganizeSuggestions.selectedItems: List<UIOrganizer<out Organizer>>
    get() {
        /**
         * Type arguments are erased at runtime, so the filter keeps each Selected entry whatever
         * its entity type; others is then appended unconditionally, so two selected areas plus one
         * other give three items, and recentlyUsedOrganizers is not read.
         */
        return (areas + projects + activities + labels + people + places + tasks + goals + habits)
            .filterIsInstance<UIOrganizeSuggestion.Selected<Organizer>>()
            .map { it.ui }
            .plus(others)
    }

/**
 * Each list is mapped in order with one repository lookup per element, so output order matches
 * input.
 */
suspend fun OrganizeSuggestions.toUIOrganizeSelections(repositories: Repositories): UIOrganizeSuggestions {
    return UIOrganizeSuggestions(
        areas = areas.map { it.toUIOrganizeSuggestion(repositories) },
        projects = projects.map { it.toUIOrganizeSuggestion(repositories) },
        activities = activities.map { it.toUIOrganizeSuggestion(repositories) },
        labels = labels.map { it.toUIOrganizeSuggestion(repositories) },
        people = people.map { it.toUIOrganizeSuggestion(repositories) },
        places = places.map { it.toUIOrganizeSuggestion(repositories) },
        tasks = tasks.map { it.toUIOrganizeSuggestion(repositories) },
        goals = goals.map { it.toUIOrganizeSuggestion(repositories) },
        habits = habits.map { it.toUIOrganizeSuggestion(repositories) },
        trackers = trackers.map { it.toUIOrganizeSuggestion(repositories) },
        others = others.map { it.toUIOrganizer(repositories) },
        recentlyUsedOrganizers = recentlyUsedOrganizers.map { it.toUIOrganizer(repositories) }
    )
}

fun <T : Organizer> UIOrganizeSuggestion<T>.toOrganizerSuggestion(): OrganizeSuggestion<T> {
    // The when has no else branch, so these two states are the full set the compiler accepts; the
    // state becomes the Boolean passed next to the entity.
    return when (this) {
        is UIOrganizeSuggestion.NotSelected -> OrganizeSuggestion(entity, false)
        is UIOrganizeSuggestion.Selected -> OrganizeSuggestion(entity, true)
    }
}

/**
 * Reverses toUIOrganizeSelections but drops the UI data: only entities and selection flags remain,
 * and others and recentlyUsedOrganizers reduce to their entities.
 */
fun UIOrganizeSuggestions.toOrganizeSuggestions(): OrganizeSuggestions {
    return OrganizeSuggestions(
        areas = areas.map { it.toOrganizerSuggestion() },
        projects = projects.map { it.toOrganizerSuggestion() },
        activities = activities.map { it.toOrganizerSuggestion() },
        labels = labels.map { it.toOrganizerSuggestion() },
        people = people.map { it.toOrganizerSuggestion() },
        places = places.map { it.toOrganizerSuggestion() },
        tasks = tasks.map { it.toOrganizerSuggestion() },
        goals = goals.map { it.toOrganizerSuggestion() },
        habits = habits.map { it.toOrganizerSuggestion() },
        trackers = trackers.map { it.toOrganizerSuggestion() },
        others = others.map { it.entity },
        recentlyUsedOrganizers = recentlyUsedOrganizers.map { it.entity }
    )
}
