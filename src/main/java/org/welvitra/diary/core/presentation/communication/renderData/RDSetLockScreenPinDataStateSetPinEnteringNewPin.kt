/*
 * Data-class subtype of RDSetLockScreenPinDataStateSetPin that passes its overridden inputPin up
 * to the parent constructor.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDSetLockScreenPinDataStateSetPinEnteringNewPin(
    override val inputPin: String): RDSetLockScreenPinDataStateSetPin(inputPin)
