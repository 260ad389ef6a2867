/*
 * A closed hierarchy of PIN-entry states, each holding the PIN typed so far. It splits into a
 * four-step set branch and a three-step remove branch, so code can match on it exhaustively.
 */
package presentation.communication.renderData

sealed class RDSetLockScreenPinDataState(open val inputPin: String?) {
    /**
     * This base accepts a nullable PIN, but each of its concrete states narrows it to a non-null
     * String.
     */
    sealed class SetPin(override val inputPin: String?): RDSetLockScreenPinDataState(inputPin) {
        data class EnterNewPin(override val inputPin: String): SetPin(inputPin)
        data class ConfirmingPin(override val inputPin: String): SetPin(inputPin)
        data class Matched(override val inputPin: String): SetPin(inputPin)
        data class NotMatched(override val inputPin: String): SetPin(inputPin)

    }
    sealed class RemovePin(override val inputPin: String): RDSetLockScreenPinDataState(inputPin) {
        data class ConfirmingPin(override val inputPin: String): RemovePin(inputPin)
        data class Matched(override val inputPin: String): RemovePin(inputPin)
        data class NotMatched(override val inputPin: String): RemovePin(inputPin)
    }
}
