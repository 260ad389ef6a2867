/*
 * Render data for a failed external-calendar sync, with the error tied either to one calendar or
 * to the provider as a whole.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDSyncExternalCalendarError(open val error: RDThirdPartyIntegrationError) {
    data class ForCalendar(
        val calendar: RDUIItem.Valid,
        override val error: RDThirdPartyIntegrationError
    ) : RDSyncExternalCalendarError(error)

    data class ForProvider(
        override val error: RDThirdPartyIntegrationError
    ) : RDSyncExternalCalendarError(error)
}
