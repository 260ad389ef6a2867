/*
 * Event carrying the id of the integration that the composer disconnects.
 */
package org.welvitra.diary.core.presentation.screen.externalCalendars

import kotlinx.serialization.Serializable

@Serializable
data class DisconnectIntegrationEvent(val integrationId: String) : ExternalCalendarsEvent()
