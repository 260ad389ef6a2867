/*
 * Builds RDRecentMediasState from the view state, converting each media with toRD and copying the
 * rest positionally.
 */
@file:JvmName("RDRecentMediasStateKt")

package org.welvitra.diary.core.presentation.screen.recentMedias

import presentation.communication.renderData.toRD

fun RecentMediasViewState.toRD(): RDRecentMediasState = RDRecentMediasState(
    medias.map { it.toRD() },
    selectedMedias,
    limit,
    max,
    loading
).also {
    // Inherited RDState fields are assigned after construction; the constructor takes only
    // screen-specific values.
    it.renderContent = toRenderContent
    it.finished = finished
    it.progressIndicatorShown = progressIndicatorShown
    it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
    // A null notification stays null.
    it.showInAppNotification = showInAppNotification?.toRD()
}
