/*
 * Immutable lock screen render snapshot: PIN entry state, fingerprint flags and message, progress
 * indicator flags, content and finish flags, and an optional error.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDLockScreenState(
    val state: RDLockScreenStateState,
    val fingerPrintEnabled: Boolean,
    val fingerprintError: Boolean,
    val fingerprintErrorMessage: String?,
    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
