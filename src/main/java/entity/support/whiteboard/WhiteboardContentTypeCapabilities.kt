/*
 * Groups content-type codes into sets that callers test by membership to decide which per-element
 * settings an element offers.
 */
package entity.support.whiteboard

/**
 * Capability sets for WhiteboardContentType values.
 */
object WhiteboardContentTypeCapabilities {
    /**
     * Codes whose elements accept a filter setting.
     */
    val FILTER_CAPABLE = setOf(
        WhiteboardContentType.DAY_PLANNER_VIEW,
        WhiteboardContentType.WEEK_PLANNER_VIEW,
        WhiteboardContentType.MONTH_PLANNER_VIEW,
        WhiteboardContentType.CALENDAR_VIEW,
        WhiteboardContentType.TIMELINE_VIEW,
        WhiteboardContentType.CHART_MOOD_LEVEL,
        WhiteboardContentType.CHART_MOOD_DISTRIBUTION,
        WhiteboardContentType.ALL_TASKS_VIEW,
        WhiteboardContentType.ALL_GOALS_VIEW,
        WhiteboardContentType.INBOX_VIEW
    )

    /**
     * Only the two mood charts take a chart range; CHART_TRACKER is not included.
     */
    val CHART_RANGE_CAPABLE = setOf(
        WhiteboardContentType.CHART_MOOD_LEVEL,
        WhiteboardContentType.CHART_MOOD_DISTRIBUTION
    )
}
