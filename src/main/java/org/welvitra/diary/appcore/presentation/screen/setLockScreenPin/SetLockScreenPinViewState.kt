/*
 * Models the lock-screen PIN keypad as a chain of StateData values. Each digit or clear returns
 * the next StateData, and stateDataUpdated stores that value and triggers rendering. SetPin covers
 * choosing a PIN, moving from EnteringNewPin to ConfirmingPin and then to Matched or NotMatched.
 * RemovePin covers retyping the current PIN, ending in Matched or NotMatched. Both flows rely on
 * addDigit for the PIN_LENGTH limit and the 0..9 digit range.
 */
package org.welvitra.diary.appcore.presentation.screen.setLockScreenPin

import org.welvitra.diary.appcore.architecture.ViewState

class SetLockScreenPinViewState: ViewState {
    private var _stateData: StateData

    var stateData: StateData
        get() = _stateData
        set(value) {
            _stateData = value
        }

    /**
     * Because the constructor is private, subclasses can only be declared inside this class.
     * Transitions return the state to use next rather than changing the receiver.
     */
    abstract class StateData private constructor(open val inputPin: String) {
        abstract fun inputDigit(digit: Int): StateData
        abstract fun clearPin(): StateData

        abstract class RemovePin private constructor(override var inputPin: String): StateData(inputPin) {
            data class ConfirmingPin(val currentPin: String, override var inputPin: String): RemovePin(inputPin) {

                /**
                 * Equality is tested before length, so the fourth digit gives Matched when it
                 * completes currentPin and NotMatched otherwise. Shorter input just extends
                 * inputPin.
                 */
                override fun inputDigit(digit: Int): StateData {
                    val newInputPin = addDigit(inputPin, digit)
                    return when {
                        newInputPin == currentPin -> {
                            Matched(currentPin)
                        }
                        newInputPin.length < PIN_LENGTH -> {
                            copy(inputPin = newInputPin)
                        }
                        else -> {
                            NotMatched(currentPin)
                        }
                    }
                }

                override fun clearPin(): StateData {
                    return copy(inputPin = "")
                }

            }
            data class Matched(val currentPin: String): RemovePin("") {
                override fun inputDigit(digit: Int): StateData {
                    return this
                }

                override fun clearPin(): StateData {
                    return this
                }
            }

            /**
             * A new digit starts another attempt holding just that digit, while clear leaves the
             * mismatch state in place.
             */
            data class NotMatched(val currentPin: String): RemovePin("") {

                override fun inputDigit(digit: Int): StateData {
                    return ConfirmingPin(currentPin, digit.toString())
                }

                override fun clearPin(): StateData {
                    return this
                }

            }
        }

        abstract class SetPin private constructor(override val inputPin: String): StateData(inputPin) {
            data class EnteringNewPin(override val inputPin: String): SetPin(inputPin) {


                /**
                 * The fourth digit moves to ConfirmingPin, with the chosen PIN as previousInputPin
                 * and an empty input.
                 */
                override fun inputDigit(digit: Int): StateData {
                    val newInputPin = addDigit(inputPin, digit)
                    return if (newInputPin.length != PIN_LENGTH) {
                        EnteringNewPin(newInputPin)
                    } else {
                        ConfirmingPin(newInputPin)
                    }
                }

                override fun clearPin(): StateData {
                    return copy(inputPin = "")
                }

            }

            data class ConfirmingPin(val previousInputPin: String, override val inputPin: String = ""): SetPin(inputPin) {

                /**
                 * Example with previousInputPin 1234: digits 1, 2 and 3 give copies holding 123.
                 * Then 5 makes 1235, which neither matches nor is shorter than four, so the result
                 * is NotMatched.
                 */
                override fun inputDigit(digit: Int): StateData {
                    val newInputPin = addDigit(inputPin, digit)
                    return when {
                        newInputPin == previousInputPin -> {
                            Matched(newInputPin)
                        }
                        newInputPin.length < PIN_LENGTH -> {
                            copy(inputPin = newInputPin)
                        }
                        else -> {
                            NotMatched
                        }
                    }
                }

                override fun clearPin(): StateData {
                    return copy(inputPin = "")
                }

            }

            data class Matched(override val inputPin: String): SetPin(inputPin) {
                override fun inputDigit(digit: Int): StateData {
                    return this
                }

                override fun clearPin(): StateData {
                    return copy(inputPin = "")
                }

            }

            /**
             * Any digit after a mismatch restarts entry of a new PIN with that digit, and clear
             * restarts it empty.
             */
            object NotMatched: SetPin("") {

                override fun inputDigit(digit: Int): StateData {
                    return EnteringNewPin(digit.toString())
                }

                override fun clearPin(): StateData {
                    return EnteringNewPin("")
                }

            }
        }

        companion object {
            private fun canEnterNewDigit(inputPin: String, digit: Int): Boolean {
                return digit in 0..9 && inputPin.length < PIN_LENGTH
            }

            /**
             * Throws IllegalStateException once inputPin already holds PIN_LENGTH digits or the
             * digit is outside 0..9, so no fifth digit can be added through this path.
             */
            private fun addDigit(inputPin: String, digit: Int): String {
                return if (canEnterNewDigit(inputPin, digit)) {
                    inputPin + digit
                } else {
                    throw IllegalStateException("Can't add new digit $digit")
                }
            }
        }
    }

    override fun reset() {
        super.reset()
    }

    constructor(stateData: StateData) {

        _stateData = stateData
    }

    /**
     * renderContent runs only after the new state is stored, and returning this lets callers
     * chain.
     */
    fun stateDataUpdated(data: StateData): SetLockScreenPinViewState {
        _stateData = data
        renderContent()
        return this
    }
    companion object {
        /**
         * Digit count at which entry stops and comparison decides the next state.
         */
        const val PIN_LENGTH = 4
    }
}
