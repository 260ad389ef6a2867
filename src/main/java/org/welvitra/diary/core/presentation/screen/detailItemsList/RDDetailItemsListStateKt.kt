/*
 * Converts the view state into an RDDetailItemsListState. Screen-specific fields go through the
 * constructor, and the fields both types inherit are copied afterwards in also. JvmName fixes the
 * generated class name for Java callers.
 */
@file:JvmName("RDDetailItemsListStateKt")

package org.welvitra.diary.core.presentation.screen.detailItemsList

import entity.Entity
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIOrganizer

fun DetailItemsListViewState.toRD() = RDDetailItemsListState(
    searchKey = searchKey,
    model = model.toRD(),
    detailItems = detailItems.map { it.toRDUIOrganizer() },
    detailItemsUpdated = detailItemsUpdated,
    notifyArchiveSuccess = (notifyArchiveSuccess as Entity?)?.toRD()
).also {
    // The value comes from toRenderContent, not from a property with the same name.
    it.renderContent = this.toRenderContent
    it.finished = this.finished
    it.progressIndicatorShown = this.progressIndicatorShown
    it.progressIndicatorVisibilityChanged = this.progressIndicatorVisibilityChanged
    it.showInAppNotification = this.showInAppNotification?.toRD()
}
