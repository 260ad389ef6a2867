/*
 * Flattens the render state into a string-keyed map whose keys match its field names.
 */
@file:JvmName("RdOrganizerContentInfoStateToMapKt")

package org.welvitra.diary.core.presentation.screen.organizerContentInfo

import presentation.communication.renderData.toMap

fun RDOrganizerContentInfoState.toMap() = mapOf(
        "info" to info?.toMap(),
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
)
