/*
 * Flattens an RDDetailItemsListState into a string-keyed map with one key per field, including the
 * inherited render fields. Nested RD values use their own toMap, and null nested values stay null.
 */
@file:JvmName("RdDetailItemsListStateToMapKt")

package org.welvitra.diary.core.presentation.screen.detailItemsList

import presentation.communication.renderData.toMap

fun RDDetailItemsListState.toMap(): Map<String, Any?> = mapOf(
    "searchKey" to searchKey,
    "model" to model.toMap(),
    "detailItems" to detailItems.map { it.toMap() },
    "detailItemsUpdated" to detailItemsUpdated,
    "notifyArchiveSuccess" to notifyArchiveSuccess?.toMap(),
    "renderContent" to renderContent,
    "finished" to finished,
    "progressIndicatorShown" to progressIndicatorShown,
    "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
    "showInAppNotification" to showInAppNotification?.toMap()
)
