/*
 * Builds the display variant of a suggestion, loading the organizer's display form through
 * repositories only when it is selected.
 */
@file:JvmName("UIOrganizeSuggestionKt")

package ui

import entity.Organizer
import entity.support.ui.toUIOrganizer

import org.welvitra.diary.core.data.Repositories

suspend fun <O: Organizer>OrganizeSuggestion<O>.toUIOrganizeSuggestion(repositories: Repositories) = if (selected) {
    UIOrganizeSuggestion.Selected(entity, entity.toUIOrganizer(repositories))
} else UIOrganizeSuggestion.NotSelected(entity)
