/*
 * Flattens the render snapshot into a string-keyed map for the view layer. The nested tracker,
 * reminders and notification are converted to maps, and null is kept where they are absent.
 */
package org.welvitra.diary.core.presentation.screen.editTracker

import presentation.communication.renderData.toMap

fun RDEditTrackerState.toMap(): Map<String, Any?> {
    // Each key is spelled exactly like the property it holds.
    return  mapOf(
            "tracker" to this.tracker?.toMap(),
            "data"  to this.data,
            "isNew"  to this.isNew,
            "dataModifiedElsewhere"  to this.dataModifiedElsewhere,
            "openTracker"  to this.openTracker,
            "reminders"  to  this.reminders.map { it.toMap() },
            "renderContent" to this.renderContent,
            "finished" to this.finished,
            "progressIndicatorShown" to progressIndicatorShown,
            "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
            "showInAppNotification" to  showInAppNotification?.toMap()
    )
}
