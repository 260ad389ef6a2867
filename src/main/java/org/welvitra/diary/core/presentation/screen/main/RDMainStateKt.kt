/*
 * Converts MainViewState into its RDMainState render form, copying plain fields directly and
 * turning nested objects into render data or strings through their own conversion calls.
 */
package org.welvitra.diary.core.presentation.screen.main

import presentation.communication.renderData.toRD
import serializable.toSerializable

fun MainViewState.toRD(): RDMainState {
    // The popup dialog is reduced to a string by serializing and stringifying it, and stays null
    // when no dialog is pending.
    return RDMainState(
        initialTab = initialTab,
        isAnonymous = isAnonymous,
        showWhatNew = showWhatNew,
        promptFacebookGroup = letPromptFacebookGroup,
        navigationCommand = navigationCommand?.toRD(),
        toHandlePopupDialog = toHandlePopupDialog?.toSerializable()?.stringify(),
        inboxItemCount = inboxItemCount
    ).also {
        // These fields are not RDMainState constructor parameters but mutable properties from
        // RDState, so they are set on the new instance after construction.
        it.renderContent = this.toRenderContent
        it.finished = this.finished
        it.progressIndicatorShown = this.progressIndicatorShown
        it.progressIndicatorVisibilityChanged = this.progressIndicatorVisibilityChanged
        it.showInAppNotification = this.showInAppNotification?.toRD()
    }
}
