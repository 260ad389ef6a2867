/*
 * Converts a Journey into its UIJourney form, using the repositories held by the GetJourneysOfArea
 * use case.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.Journey
import entity.support.ui.UIJourney
import entity.support.ui.toUIJourney

private suspend fun uiJourneyOfArea(
    journey: Journey,
    ucGetJourneysOfArea: OrganizerUseCase.GetJourneysOfArea
): UIJourney<out Journey> {
    return journey.toUIJourney(ucGetJourneysOfArea.repositories)
}
