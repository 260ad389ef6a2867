/*
 * Serializable AppEvent that carries an OAuth authorization code together with its state string.
 */
package org.welvitra.diary.core.presentation.screen.app

import kotlinx.serialization.Serializable

@Serializable
data class IntegrationOAuthCodeReceivedEvent(val code: String, val state: String) : AppEvent()
