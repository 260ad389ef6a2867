/*
 * Turns activity entities into UI activities concurrently: one async task per entity runs in the
 * caller's scope, using the organizer use case's repositories.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.Activity
import entity.support.ui.UIActivity
import entity.support.ui.toUIActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

private class LoadFileManagerOrganizersActivities(activityEntities: List<Activity>, organizers: OrganizerUseCase.LoadFileManagerOrganizers) {
    private val activityEntities = activityEntities
    private val organizers = organizers
    suspend operator fun invoke(scope: CoroutineScope): List<UIActivity> {
        // The results keep the input order, an empty input gives an empty list, and any failed
        // conversion makes awaitAll throw.
        return activityEntities.map { activity ->
            scope.async {
                activity.toUIActivity(organizers.repositories, false)
            }
        }.awaitAll()
    }
}
