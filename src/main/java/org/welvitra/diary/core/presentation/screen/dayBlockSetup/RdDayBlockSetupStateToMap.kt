/*
 * Flattens RDDayBlockSetupState into a string-keyed map with one entry per property; nested block
 * info and notification become maps themselves, or null when absent.
 */
package org.welvitra.diary.core.presentation.screen.dayBlockSetup

import presentation.communication.renderData.toMap

fun RDDayBlockSetupState.toMap() = mapOf(
        "blockInfo" to blockInfo?.toMap(),
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
)
