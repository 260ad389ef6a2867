/*
 * Merges the projects and activities into one list, sorts it with sortByOrder, and converts each
 * entry to a UI journey concurrently in the caller's coroutine scope, using the area use case's
 * repositories.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.Activity
import entity.Journey
import entity.Project
import entity.support.ui.UIJourney
import entity.support.ui.toUIJourney
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import utils.sortByOrder

suspend fun CoroutineScope.areaJourneys(projects: List<Project>, activities: List<Activity>, area: OrganizerUseCase.GetJourneysOfArea): List<UIJourney<out Journey>> {
   return (projects + activities)
    .sortByOrder()
    .map {
     // awaitAll returns the results in the sorted order and throws if any conversion fails.
     journey -> async { journey.toUIJourney(area.repositories) }
    }.awaitAll()
}
