package org.welvitra.diary.core.business.useCase

import entity.Entity
import entity.Tracker
import entity.support.UITrackerSummationResult

/**
 * Takes no metadata, since no repositories are queried.
 */
internal class TrackerSummationLoader(private val entity: Entity) {

    // Summations are not computed here: trackers also yield an empty list.
    suspend fun load(): List<UITrackerSummationResult> {
        if (entity !is Tracker) return emptyList()
        return emptyList()
    }
}
