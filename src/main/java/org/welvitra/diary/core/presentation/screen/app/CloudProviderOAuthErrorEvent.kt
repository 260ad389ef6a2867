/*
 * Serializable app event that carries a single error message as a plain string.
 */
package org.welvitra.diary.core.presentation.screen.app

import kotlinx.serialization.Serializable

@Serializable
data class CloudProviderOAuthErrorEvent(
    val error: String
): AppEvent()
