/*
 * Converts the mutable organizer manager view state into its render-data snapshot.
 */
package org.welvitra.diary.core.presentation.screen.organizerManager

import presentation.communication.renderData.toRD
import serializable.toSerializable

fun OrganizerManagerViewState.toRD(): RDOrganizerManagerState {
    val state = RDOrganizerManagerState(
            view = view.toSerializable().stringify(),
            textSearch = textSearch,
            limit = limit,
            content = content?.toRD(),
            loading = loading
    )
    // The base-class flags are not constructor parameters, so they are set on the snapshot
    // afterwards. renderContent takes the value of toRenderContent, and a null notification stays
    // null.
    state.renderContent = toRenderContent
    state.finished = finished
    state.progressIndicatorShown = progressIndicatorShown
    state.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
    state.showInAppNotification = showInAppNotification?.toRD()
    return state
}
