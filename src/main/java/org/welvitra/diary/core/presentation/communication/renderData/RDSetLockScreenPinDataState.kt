/*
 * Render-data states of the lock-screen PIN screen, split into a branch for setting a PIN and one
 * for removing it, where every state carries the typed PIN.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDSetLockScreenPinDataState(open val inputPin: String) {

    /**
     * Setting has four states: entering a new PIN, confirming it, and matched or not matched.
     */
    sealed class SetPin(override val inputPin: String): RDSetLockScreenPinDataState(inputPin) {
        data class EnterNewPin(override val inputPin: String): SetPin(inputPin)
        data class ConfirmingPin(override val inputPin: String): SetPin(inputPin)
        data class Matched(override val inputPin: String): SetPin(inputPin)
        data class NotMatched(override val inputPin: String): SetPin(inputPin)
    }

    /**
     * Removal has no new-PIN state, only confirming and its two outcomes.
     */
    sealed class RemovePin(override val inputPin: String): RDSetLockScreenPinDataState(inputPin){
        data class ConfirmingPin(override val inputPin: String): RemovePin(inputPin)
        data class Matched(override val inputPin: String): RemovePin(inputPin)
        data class NotMatched(override val inputPin: String): RemovePin(inputPin)
    }
}
