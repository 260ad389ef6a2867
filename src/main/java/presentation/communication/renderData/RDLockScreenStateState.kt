/*
 * Lock screen state for rendering: each variant holds the PIN typed so far, and the variant tells
 * whether entry continues, matched or failed.
 */
package presentation.communication.renderData

sealed class RDLockScreenStateState(open val inputPin: String) {
    data class EnteringPin(override val inputPin: String) : RDLockScreenStateState(inputPin)
    data class Matched(override val inputPin: String) : RDLockScreenStateState(inputPin)
    data class NotMatched(override val inputPin: String) : RDLockScreenStateState(inputPin)
}
