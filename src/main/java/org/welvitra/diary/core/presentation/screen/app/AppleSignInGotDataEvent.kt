/*
 * Serializable app event holding an Apple sign-in code and ID token, plus nullable given and
 * family names.
 */
package org.welvitra.diary.core.presentation.screen.app

import kotlinx.serialization.Serializable

@Serializable
data class AppleSignInGotDataEvent(
    val code: String,
    val idToken: String,
    val givenName: String?,
    val familyName: String?
) : AppEvent()
