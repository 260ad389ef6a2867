/*
 * Immutable snapshot of the PIN-setup render state, built by toRD from the view state.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDSetLockScreenPinState(
    val stateData: RDSetLockScreenPinDataState,
    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
