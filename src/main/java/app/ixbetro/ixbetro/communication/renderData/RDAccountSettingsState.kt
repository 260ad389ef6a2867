/*
 * Immutable account-settings snapshot filled by AccountSettingsViewState.toRD, with any error
 * converted to RDThrowable.
 */
package app.ixbetro.ixbetro.communication.renderData

/**
 * Nine Boolean flags rely on declaration order here, because toRD passes them positionally.
 */
data class RDAccountSettingsState(
    val setPasswordSuccess: Boolean,
    val setPasswordError: Boolean,
    val requestReauthenticate: Boolean,
    val password: String?,
    val email: String,
    val uploadPhotoWifiOnly: Boolean,
    val notifySyncAllStarted: Boolean,
    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
