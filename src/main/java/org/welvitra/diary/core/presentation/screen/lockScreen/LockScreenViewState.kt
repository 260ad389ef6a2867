/*
 * Models lock-screen PIN entry as an immutable state machine, alongside flags for fingerprint
 * errors. Each typed digit goes through State.inputDigit, which returns the next State.
 * stateUpdated stores that State and calls renderContent. cantUseFingerprint records the error
 * message and also requests a render.
 */
package org.welvitra.diary.core.presentation.screen.lockScreen

import org.welvitra.diary.core.component.architecture.ViewState

class LockScreenViewState(
    var state: State,
    val fingerPrintEnabled: Boolean,
    var fingerprintError: Boolean = false,
    var fingerprintErrorMessage: String? = null
) : ViewState() {
    override fun resetTransientState() {
        super.resetTransientState()
    }

    /**
     * inputPin holds the digits typed so far and pin the expected PIN; transitions return a new
     * State instead of mutating one.
     */
    sealed class State(open val inputPin: String, open val pin: String) {
        abstract fun inputDigit(digit: Int): State
        abstract fun clear(): State

        /**
         * After a wrong attempt the input is empty, so the next digit starts a fresh EnteringPin;
         * clear changes nothing here.
         */
        data class NotMatched(override val pin: String) : State("", pin) {
            override fun inputDigit(digit: Int): State {
                return EnteringPin(digit.toString(), pin)
            }

            override fun clear(): State {
                return this
            }

        }

        data class EnteringPin(override val inputPin: String, override val pin: String) :
            State(inputPin, pin) {

            override fun inputDigit(digit: Int): State {
                val newInputPin = inputPin.addDigit(digit)
                // With pin "1234": "12" plus 3 stays EnteringPin as "123", "123" plus 4 gives
                // Matched, and "123" plus 5 gives "1235", which is four digits with no match, so
                // NotMatched.
                return when {
                    newInputPin == pin -> Matched(pin)
                    newInputPin.length < 4 -> this.copy(inputPin = newInputPin)
                    else -> NotMatched(pin)
                }

            }

            override fun clear(): State {
                return EnteringPin("", pin)
            }
        }

        data class Matched(override val pin: String) : State(pin, pin) {
            override fun inputDigit(digit: Int): State {
                return this
            }

            override fun clear(): State {
                return this
            }
        }
    }

    companion object {
        private fun String.canEnterNewDigit(digit: Int): Boolean {
            return digit in 0..9 && length < 4
        }

        private fun String.addDigit(digit: Int): String {
            // Throws IllegalStateException for a digit outside 0..9 or when the input already has
            // four characters.
            check(canEnterNewDigit(digit)) { "Can't enter new digit $digit" }
            return this + digit
        }
    }

    fun stateUpdated(state: State): LockScreenViewState {
        this.state = state
        renderContent()
        return this
    }

    fun cantUseFingerprint(errorMessage: String): LockScreenViewState {
        this.fingerprintError = true
        this.fingerprintErrorMessage = errorMessage
        renderContent()
        return this
    }
}
