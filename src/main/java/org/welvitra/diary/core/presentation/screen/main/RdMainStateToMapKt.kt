/*
 * Flattens an RDMainState into a string-keyed map with one entry per field, including the fields
 * inherited from RDState, for consumers that read state by name.
 */
package org.welvitra.diary.core.presentation.screen.main

import presentation.communication.renderData.toMap

fun RDMainState.toMap(): Map<String, Any?> {
    // Nested navigation command and in-app notification become maps too; when either is null, its
    // key is still present with a null value.
    return mapOf(
        "initialTab" to initialTab,
        "isAnonymous" to isAnonymous,
        "showWhatNew" to showWhatNew,
        "promptFacebookGroup" to promptFacebookGroup,
        "navigationCommand" to navigationCommand?.toMap(),
        "toHandlePopupDialog" to toHandlePopupDialog,
        "inboxItemCount" to inboxItemCount,
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
    )
}
