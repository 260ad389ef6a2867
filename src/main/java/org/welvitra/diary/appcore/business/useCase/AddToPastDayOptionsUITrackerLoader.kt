/*
 * Converts one Tracker to a UITracker using the repositories carried by the options.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.Tracker
import entity.support.ui.UITracker
import entity.support.ui.toUITracker

internal suspend fun loadUITracker(tracker: Tracker, options: TimelineUseCase.LoadAddToPastDayOptions): UITracker {
    // The fixed false flag applies the same way to every tracker loaded here.
    return tracker.toUITracker(options.repositories, false)
}
