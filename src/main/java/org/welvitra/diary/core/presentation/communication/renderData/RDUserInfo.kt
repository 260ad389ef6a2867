/*
 * Plain render data for a user's identity, profile and settings; the UserInfo mapping sets
 * isAnonymous whenever email is null.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUserInfo (
        val uid: String,
        val isAnonymous: Boolean,
        val displayName: String,
        val email: String?,
        val photoUri: String?,
        val appPassword: String,
        val encryptionEnabled: Boolean,
        val connectWithGoogleCalendar: Boolean
)
