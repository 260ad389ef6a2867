/*
 * Fixes the integer codes held in WhiteboardElementData.contentType, one code per kind of embedded
 * content, and other code compares against these codes.
 */
package entity.support.whiteboard

/**
 * IntValue constants for WhiteboardElementData.contentType (top-level).
 * Plain object with const val, not an enum class.
 */
object WhiteboardContentType {
    const val ENTITY_REF = 0
    const val DAY_PLANNER_VIEW = 1
    const val WEEK_PLANNER_VIEW = 2
    const val MONTH_PLANNER_VIEW = 3
    const val CALENDAR_VIEW = 4
    const val TIMELINE_VIEW = 5
    const val TIMER_VIEW = 6
    const val DASHBOARD_PANEL_FROM_EMBEDDING_PARENT = 7
    const val DASHBOARD_PANEL_CUSTOM = 8
    const val CHART_TRACKER = 9
    const val CHART_MOOD_LEVEL = 10
    const val CHART_MOOD_DISTRIBUTION = 11
    /**
     * Codes are not listed in numeric order: CARD and CHECKLIST further down take 13 and 14, so
     * check every value before adding a new one.
     */
    const val YOUTUBE = 15
    const val WEB_PAGE = 16
    const val STATISTICS_VIEW = 17
    const val ALL_TASKS_VIEW = 18
    const val ALL_GOALS_VIEW = 19
    const val CARD = 13
    const val CHECKLIST = 14
    const val BACKLOG_VIEW = 20
    const val MAP_VIEW = 21
    const val INBOX_VIEW = 22
    const val FILE_MANAGER_VIEW = 23
}
