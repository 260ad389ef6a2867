/*
 * Derives the record predicate, query spec and habit flag from a TimelineConfigs.
 */
package presentation.screen.newTimeline

import component.architecture.TimelineScope
import data.repository.QuerySpec
import entity.support.ui.UITimelineRecord
import value.isHiddenFrom

/**
 * Only the NotOrganized filter sets this flag.
 */
val TimelineConfigs.ignoreHabitRecords get() = uiFilter is TimelineUIFilter.NotOrganized

/**
 * The visibility check runs first, and the elvis binds tighter than &&, so a null uiFilter or null
 * filter counts as true.
 */
val TimelineConfigs.uiFilterTotal: (UITimelineRecord) -> Boolean get() {
    return when (scope) {
        is TimelineScope.Main -> {
            // With showHidden false and hideFromMain true, the record is dropped before the UI
            // filter runs.
            uiRecord ->
                !(!scope.showHidden && uiRecord.visibility.hideFromMain)
                        &&
                        uiFilter?.filter?.invoke(uiRecord) ?: true
        }
        is TimelineScope.Organizer -> {
            // Uses isHiddenFrom for this organizer instead of hideFromMain.
            uiRecord ->
                !(!scope.showHidden && uiRecord.visibility.isHiddenFrom(scope.organizer))
                && uiFilter?.filter?.invoke(uiRecord) ?: true
        }
    }
}

fun TimelineConfigs.setScope(scope: TimelineScope): TimelineConfigs {
    return this.copy(scope = scope)
}

/**
 * Only the scope shapes the query; uiFilter is applied afterwards in memory.
 */
fun TimelineConfigs.querySpec(limit: Long): QuerySpec = scope.toTimelineQuerySpec(limit)
