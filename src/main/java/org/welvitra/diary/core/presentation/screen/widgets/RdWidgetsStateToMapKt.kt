/*
 * Flattens an RDWidgetsState into a map keyed by its property names, so the keys follow any rename
 * of those properties. The notification becomes a nested map or null, and the map keeps the listed
 * entry order.
 */
@file:JvmName("RdWidgetsStateToMapKt")

package org.welvitra.diary.core.presentation.screen.widgets

import presentation.communication.renderData.toMap

fun RDWidgetsState.toMap(): Map<String, Any?> {
  return mapOf(
    RDWidgetsState::placeHolder.name to this.placeHolder,
    RDWidgetsState::renderContent.name to this.renderContent,
    RDWidgetsState::finished.name to this.finished,
    RDWidgetsState::progressIndicatorShown.name to this.progressIndicatorShown,
    RDWidgetsState::progressIndicatorVisibilityChanged.name to this.progressIndicatorVisibilityChanged,
    RDWidgetsState::showInAppNotification.name to this.showInAppNotification?.toMap(),
  )
}
