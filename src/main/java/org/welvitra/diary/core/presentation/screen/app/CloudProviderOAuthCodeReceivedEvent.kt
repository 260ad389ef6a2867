/*
 * Serializable app event carrying a received OAuth code with its provider, its state and an
 * optional hostname.
 */
package org.welvitra.diary.core.presentation.screen.app

import kotlinx.serialization.Serializable

@Serializable
data class CloudProviderOAuthCodeReceivedEvent(
    val code: String,
    val provider: String,
    val state: String,
    val hostname: String? = null
) : AppEvent()
