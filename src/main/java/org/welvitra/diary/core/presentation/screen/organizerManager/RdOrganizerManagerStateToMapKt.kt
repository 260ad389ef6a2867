/*
 * Flattens the render snapshot into a map keyed by property names. Nested content and notification
 * become maps, and null values stay null.
 */
package org.welvitra.diary.core.presentation.screen.organizerManager

import presentation.communication.renderData.toMap

fun RDOrganizerManagerState.toMap(): Map<String, Any?> = mapOf(
        "view" to this.view,
        "textSearch" to this.textSearch,
        "limit" to this.limit,
        "content" to this.content?.toMap(),
        "loading" to this.loading,

        "renderContent" to this.renderContent,
        "finished" to this.finished,
        "progressIndicatorShown" to this.progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to this.progressIndicatorVisibilityChanged,
        "showInAppNotification" to this.showInAppNotification?.toMap()
)
