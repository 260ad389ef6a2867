/*
 * Holds the lock screen's display state, plus a small state machine that checks an entered PIN
 * digit by digit against the stored PIN. Each State transition returns a new State. stateUpdated
 * or cantUseFingerprint stores the change on this mutable view state, calls renderContent, and
 * returns the same instance.
 */
package org.welvitra.diary.appcore.presentation.screen.lockScreen

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.presentation.screen.setLockScreenPin.SetLockScreenPinViewState.Companion.PIN_LENGTH

class LockScreenViewState(var state: State, val fingerPrintEnabled: Boolean, var fingerprintError: Boolean = false, var fingerprintErrorMessage: String? = null) : ViewState() {

    /**
     * Flags the fingerprint failure and its message, then re-renders so the screen can show it.
     */
    fun cantUseFingerprint(errorMessage: String): LockScreenViewState {
        fingerprintError = true
        fingerprintErrorMessage = errorMessage
        renderContent()
        return this
    }

    override fun reset() {
        super.reset()
    }

    sealed class State(open val inputPin: String, open val pin: String) {
        data class EnteringPin(override val inputPin: String, override val pin: String) : State(inputPin, pin) {
            /**
             * The match check comes before the length check. With PIN_LENGTH 4, pin "1234" and
             * inputPin "123", digit 4 gives Matched and digit 5 gives NotMatched.
             */
            override fun inputDigit(digit: Int): State {
                val s = addDigit(inputPin, digit)
                return when {
                    s == pin -> Matched(pin)
                    s.length < PIN_LENGTH ->  copy(inputPin = s)
                    else -> NotMatched(pin)
                }
            }

            override fun clear(): State {
                return EnteringPin("", pin)
            }

        }

        /**
         * Further input and clear leave it unchanged.
         */
        data class Matched(override val pin: String) : State(pin, pin) {
            override fun inputDigit(digit: Int): State = this

            override fun clear(): State = this

        }

        data class NotMatched(override val pin: String) : State("", pin) {
            /**
             * The next digit starts a fresh entry, so a wrong attempt needs no explicit clear.
             */
            override fun inputDigit(digit: Int): State = EnteringPin(digit.toString(), pin)

            override fun clear(): State = this

        }

        abstract fun inputDigit(digit: Int): State
        abstract fun clear(): State
    }

    fun stateUpdated(state:State): LockScreenViewState {
        this.state = state
        renderContent()
        return this
    }

    companion object {
        // Only single digits can be added, up to four of them
        private fun canEnterNewDigit(inputPin: String, digit: Int): Boolean = digit in (0..9) && inputPin.length < PIN_LENGTH
        /**
         * check throws IllegalStateException for a digit outside 0..9 or an input already at
         * PIN_LENGTH.
         */
        private fun addDigit(inputPin: String, digit: Int): String {
            check(canEnterNewDigit(inputPin, digit)) { "Can't enter new digit $digit" }
            return inputPin + digit.toString()
        }
    }
}
