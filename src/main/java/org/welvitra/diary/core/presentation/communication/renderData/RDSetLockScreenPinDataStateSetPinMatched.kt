/*
 * Holds only inputPin like its sibling states, so the class itself is what sets this state apart.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDSetLockScreenPinDataStateSetPinMatched(
    override val inputPin: String
): RDSetLockScreenPinDataStateSetPin(inputPin)
