/*
 * Serializable app event carrying the redirect URL as an unparsed string.
 */
package org.welvitra.diary.core.presentation.screen.app

import kotlinx.serialization.Serializable

@Serializable
data class OAuthRedirectEvent(val url: String): AppEvent()
