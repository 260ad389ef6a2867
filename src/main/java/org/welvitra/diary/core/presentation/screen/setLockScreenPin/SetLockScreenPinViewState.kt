/*
 * Models the PIN screen as a state machine in which each state computes its successor from a typed
 * digit or a clear request. Callers pass the returned StateData to stateDataUpdated, which stores
 * it and re-renders the content. Setting a PIN moves from EnteringNewPin to ConfirmingPin once
 * PIN_LENGTH digits are typed, then to Matched or NotMatched. The RemovePin states instead compare
 * the typed digits with a known currentPin. Every append goes through addDigit, which throws on a
 * non-decimal digit or on a PIN that is already full.
 */
package org.welvitra.diary.core.presentation.screen.setLockScreenPin

import org.welvitra.diary.core.component.architecture.ViewState

class SetLockScreenPinViewState(
    var stateData: StateData
) : ViewState() {

    override fun resetTransientState() {
        super.resetTransientState()
    }

    /**
     * update data in the viewState and render the content
     */
    fun stateDataUpdated(data: StateData): SetLockScreenPinViewState {
        stateData = data
        renderContent()
        // Returns the same instance, now holding data, so the call can be chained.
        return this
    }

    /**
     * inputPin holds the digits typed in the current step, and each transition returns the next
     * state rather than editing this one.
     */
    sealed class StateData(
            open val inputPin: String
    ) {

        abstract fun inputDigit(digit: Int): StateData

        abstract fun clearPin(): StateData

        sealed class SetPin(override val inputPin: String) : StateData(inputPin) {

            data class EnteringNewPin(override val inputPin: String) : SetPin(inputPin) {

                override fun inputDigit(digit: Int): StateData {
                    val newPin = inputPin.addDigit(digit)
                    // For example, "123" plus 4 gives "1234", which reaches PIN_LENGTH, so
                    // confirmation starts with "1234" remembered and an empty input.
                    return if (newPin.length == PIN_LENGTH) {
                        ConfirmingPin(newPin)
                    } else {
                        copy(newPin)
                    }
                }

                override fun clearPin(): StateData {
                    return copy("")
                }
            }

            data class ConfirmingPin(
                    val previousInputPin: String,
                    override val inputPin: String = ""
            ) : SetPin(inputPin) {

                override fun inputDigit(digit: Int): StateData {
                    val newPin = inputPin.addDigit(digit)
                    return when {
                        // Equality is tested before length, so with previousInputPin "1234",
                        // typing "1235" fails both checks and ends in NotMatched.
                        newPin == previousInputPin -> Matched(newPin)
                        newPin.length < PIN_LENGTH -> copy(inputPin = newPin)
                        else -> NotMatched //didn't match within max length
                    }
                }

                override fun clearPin(): StateData {
                    return copy(inputPin = "")
                }
            }

            data class Matched(override val inputPin: String) : SetPin(inputPin) {
                override fun inputDigit(digit: Int): StateData {
                    // Further digits are ignored, which also keeps addDigit from throwing on the
                    // full PIN.
                    return this
                }

                override fun clearPin(): StateData {
                    return copy("")
                }
            }

            object NotMatched : SetPin("") {
                override fun inputDigit(digit: Int): StateData {
                    // The first PIN is dropped, and this digit begins a fresh entry.
                    return EnteringNewPin(digit.toString())
                }

                override fun clearPin(): StateData {
                    return EnteringNewPin("")
                }
            }
        }

        sealed class RemovePin(override var inputPin: String) : StateData(inputPin) {

            data class ConfirmingPin(
                val currentPin: String,
                override var inputPin: String
            ) : RemovePin(inputPin) {

                override fun inputDigit(digit: Int): StateData {
                    val newPin = inputPin.addDigit(digit)
                    return when {
                        // Matched keeps currentPin, while its inputPin starts empty.
                        newPin == currentPin -> Matched(currentPin)
                        newPin.length < PIN_LENGTH -> copy(inputPin = newPin)
                        else -> NotMatched(currentPin) //didn't match within max length
                    }
                }

                override fun clearPin(): StateData {
                    return copy(inputPin = "")
                }
            }

            data class Matched(val currentPin: String) : RemovePin("")  {
                override fun inputDigit(digit: Int): StateData {
                    return this
                }

                override fun clearPin(): StateData {
                    // After a match, clearing changes nothing.
                    return this
                }
            }

            data class NotMatched(val currentPin: String) : RemovePin("")  {
                override fun inputDigit(digit: Int): StateData {
                    // A new attempt against the same currentPin starts with this digit.
                    return ConfirmingPin(currentPin, digit.toString())
                }

                override fun clearPin(): StateData {
                    return this
                }
            }
        }

        companion object {
            /**
             * True only for a digit from 0 to 9 while fewer than PIN_LENGTH digits are present.
             */
            private fun String.canEnterNewDigit(digit: Int): Boolean = digit >= 0 && digit < 10 && length < PIN_LENGTH

            private fun String.addDigit(digit: Int) : String {
                // For example, "1234".addDigit(5) and "12".addDigit(10) both throw
                // IllegalStateException.
                if (!canEnterNewDigit(digit)) throw IllegalStateException("Can't add new digit $digit")
                return this + digit
            }
        }

    }

    companion object {

        /**
         * Both the set and the remove flows use this length.
         */
        const val PIN_LENGTH = 4
    }

}
