/*
 * Converts a list of organizers into UIOrganizer values concurrently, using the repositories of
 * the FindChildOrganizersWithFilter use case.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.Organizer
import entity.support.ui.UIOrganizer
import entity.support.ui.toUIOrganizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.uiOrganizers(
    sorted: List<Organizer>,
    ucFindChildOrganizersWithFilter: OrganizerUseCase.FindChildOrganizersWithFilter
): List<UIOrganizer<out Organizer>> {
    // This starts one async job per organizer. awaitAll returns the results in input order, so the
    // order of the sorted list is kept, and an empty list gives an empty result.
    val defers = sorted.map { async { it.toUIOrganizer(ucFindChildOrganizersWithFilter.repositories) } }
    return defers.awaitAll()
}
