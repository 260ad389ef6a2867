/*
 * Lock screen states for rendering: each of the three cases carries the entered PIN through the
 * shared inputPin property.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDLockScreenStateState(open val inputPin: String) {
    data class EnteringPin(override val inputPin: String): RDLockScreenStateState(inputPin)
    data class Matched(override val inputPin: String): RDLockScreenStateState(inputPin)
    data class NotMatched(override val inputPin: String): RDLockScreenStateState(inputPin)
}
