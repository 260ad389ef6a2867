/*
 * Converts SetLockScreenPinViewState into RDSetLockScreenPinState, copying its flags unchanged and
 * converting the nested stateData and error through their own toRD mappers.
 */
@file:JvmName("RDSetLockScreenPinStateKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.setLockScreenPin.SetLockScreenPinViewState

/**
 * A null error stays null; only a present error is converted.
 */
fun SetLockScreenPinViewState.toRD() = RDSetLockScreenPinState(
    stateData = stateData.toRD(),
    renderContent = renderContent,
    finished = finished,
    progressIndicatorShown = progressIndicatorShown,
    progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged,
    error = error?.toRD()
)
