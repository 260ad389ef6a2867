package org.welvitra.diary.appcore.business.useCase

import entity.Habit
import entity.Organizer
import entity.Project
import entity.Template
import entity.support.ui.UIHabit
import entity.support.ui.UIOrganizer
import entity.support.ui.UIProject
import entity.support.ui.UITemplate
import entity.support.ui.toUIHabit
import entity.support.ui.toUIProject
import entity.support.ui.toUITemplate
import entity.support.ui.toUIOrganizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.welvitra.diary.core.data.Repositories

internal suspend fun CoroutineScope.uiOrganizers(
    sorted: List<Organizer>,
    ucFindChildOrganizersWithFilter: OrganizerUseCase.FindChildOrganizersWithFilter
): List<UIOrganizer<out Organizer>> {
    // Conversions run concurrently in this scope. awaitAll keeps the input order, and the first
    // failure fails the whole call.
    val defers = sorted.map { async { it.toUIOrganizer(ucFindChildOrganizersWithFilter.repositories) } }
    return defers.awaitAll()
}

/**
 * Builds the UI forms of these projects, habits or templates concurrently, keeping their order.
 */
internal suspend fun List<Project>.toUiProjects(repositories: Repositories): List<UIProject> =
    coroutineScope { map { async { it.toUIProject(repositories) } }.awaitAll() }

internal suspend fun List<Habit>.toUiHabits(repositories: Repositories): List<UIHabit> =
    coroutineScope { map { async { it.toUIHabit(repositories) } }.awaitAll() }

internal suspend fun List<Template>.toUiTemplates(repositories: Repositories): List<UITemplate> =
    coroutineScope { map { async { it.toUITemplate(repositories) } }.awaitAll() }
