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

/**
 * Holds suggestions grouped by organizer type. Every list defaults to empty, so a caller fills
 * only the groups it has. Others and recently used hold plain organizers, not suggestion wrappers.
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
    val others: List<UIOrganizer<Organizer>> = listOf(),
    val recentlyUsedOrganizers: List<UIOrganizer<Organizer>> = listOf()
)
