/*
 * Converts a WidgetsViewState into an RDWidgetsState, always setting placeHolder to true and
 * copying the inherited render fields. The in-app notification is converted only when it is
 * present.
 */
@file:JvmName("RDWidgetsStateKt")

package org.welvitra.diary.core.presentation.screen.widgets

import presentation.communication.renderData.toRD

fun WidgetsViewState.toRD() = RDWidgetsState(
  placeHolder = true
).also {
  it.renderContent = this.toRenderContent
  it.finished = this.finished
  it.progressIndicatorShown = this.progressIndicatorShown
  it.progressIndicatorVisibilityChanged = this.progressIndicatorVisibilityChanged
  it.showInAppNotification = this.showInAppNotification?.toRD()
}
