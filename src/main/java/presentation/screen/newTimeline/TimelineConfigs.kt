/*
 * Pairs a timeline scope with an optional UI filter; null adds no filtering.
 */
package presentation.screen.newTimeline

import component.architecture.TimelineScope

data class TimelineConfigs (
    val scope: TimelineScope,
    val uiFilter: TimelineUIFilter? = null
)
