package org.welvitra.diary.core.presentation.communication.renderData

/**
 * The flat name of RDSetLockScreenPinDataState.SetPin, which the older set-pin render data extend.
 */
typealias RDSetLockScreenPinDataStateSetPin = RDSetLockScreenPinDataState.SetPin
