/*
 * Serializable event that asks to start an OAuth integration for a provider, with an optional
 * login hint.
 */
package org.welvitra.diary.core.presentation.screen.externalCalendars

import kotlinx.serialization.Serializable

@Serializable
data class StartIntegrationOAuthEvent(
    val provider: String,
    val loginHint: String? = null
) : ExternalCalendarsEvent()
