/*
 * Groups organizer suggestions by entity kind, one list per kind, plus plain organizers in others
 * and recentlyUsedOrganizers. Every list defaults to empty, so a caller sets only the groups it
 * has.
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

/**
 * As a data class, its copy lets the extensions in OrganizeSuggestionsKt rebuild it group by
 * group.
 */
data class OrganizeSuggestions(
    val areas: List<OrganizeSuggestion<Area>> = emptyList(),
    val projects: List<OrganizeSuggestion<Project>> = emptyList(),
    val activities: List<OrganizeSuggestion<Activity>> = emptyList(),
    val labels: List<OrganizeSuggestion<Label>> = emptyList(),
    val people: List<OrganizeSuggestion<Person>> = emptyList(),
    val places: List<OrganizeSuggestion<Place>> = emptyList(),
    val tasks: List<OrganizeSuggestion<Task>> = emptyList(),
    val goals: List<OrganizeSuggestion<Goal>> = emptyList(),
    val habits: List<OrganizeSuggestion<Habit>> = emptyList(),
    val trackers: List<OrganizeSuggestion<Tracker>> = emptyList(),
    val others: List<Organizer> = emptyList(),
    val recentlyUsedOrganizers: List<Organizer> = emptyList(),
)
