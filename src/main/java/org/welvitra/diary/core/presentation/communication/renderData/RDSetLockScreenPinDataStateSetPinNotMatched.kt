/*
 * Data-class state carrying inputPin; generated equality checks the class, so it never equals a
 * sibling state with the same PIN.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDSetLockScreenPinDataStateSetPinNotMatched(
    override val inputPin: String
): RDSetLockScreenPinDataStateSetPin(inputPin)
