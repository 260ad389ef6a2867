/*
 * Flattens RDQuickEntryState into a map keyed by property names, with the child id and the
 * notification nested as their own maps.
 */
package org.welvitra.diary.core.presentation.screen.quickEntry

import presentation.communication.renderData.toMap

/**
 * All seven keys are always present; a null permission flag or notification is stored as a null
 * value.
 */
fun RDQuickEntryState.toMap(): Map<String, Any?> = mapOf(
    "recentMediasViewId" to recentMediasViewId.toMap(),
    "hasStoragePermission" to hasStoragePermission,
    "renderContent" to renderContent,
    "finished" to finished,
    "progressIndicatorShown" to progressIndicatorShown,
    "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
    "showInAppNotification" to showInAppNotification?.toMap()
    )
