/*
 * Maps an integration provider to its render counterpart. MicrosoftCalendar and GoogleCalendar
 * each go to the value of the same name, with no else branch.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import presentation.communication.renderData.RDIntegrationProvider
import entity.support.integration.IntegrationProvider

fun IntegrationProvider.toRD(): RDIntegrationProvider {
    return when(this) {
        is IntegrationProvider.MicrosoftCalendar -> RDIntegrationProvider.MicrosoftCalendar
        is IntegrationProvider.GoogleCalendar -> RDIntegrationProvider.GoogleCalendar
    }
}
