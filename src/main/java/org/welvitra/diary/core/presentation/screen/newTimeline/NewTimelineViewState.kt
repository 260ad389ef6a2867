/*
 * Holds the timeline screen's state and changes it in place, with each method returning the same
 * object. queryStarted records the parameters of a query, and gotTimeline accepts only results
 * whose configs, scope, limit and search key match those parameters, dropping stale ones.
 * Selection works on entry ids taken from Day items through single toggles, anchor-based ranges,
 * select-all and clear. The anchor and selection are pruned when reloaded data no longer shows
 * them. Every mutator except queryStarted and selectAll calls renderContent after changing state.
 */
package org.welvitra.diary.core.presentation.screen.newTimeline

import entity.support.ui.UITimelineScope

import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.extensionFunction.loge

import presentation.TimelineItem
import presentation.screen.newTimeline.TimelineConfigs

class NewTimelineViewState (
        var timelineConfigs: TimelineConfigs,
        var limit: Long,
        var scope: UITimelineScope? = null,
        var timeline: List<TimelineItem> = emptyList(),
        /**
         * indicator if there is more data to load
         */
        var hasMore: Boolean = true,
        var searchKey: String? = null,
        var selecting: Boolean = false,
        var selectedTimelineEntries: List<String> = emptyList(),
        var selectionAnchor: String? = null,
        var loaded: Boolean = false) : ViewState() {

    override fun resetTransientState() {
        super.resetTransientState()
    }

    fun queryStarted(
        configs: TimelineConfigs,
        scope: UITimelineScope?,
        limit: Long,
        searchKey: String?
    ): NewTimelineViewState {
        timelineConfigs = configs
        this.scope = scope
        this.limit = limit
        this.searchKey = searchKey
        // Clearing loaded marks a pending query until a matching gotTimeline sets it again; the
        // previous timeline list is kept meanwhile.
        loaded = false
        return this
    }


    fun gotTimeline(
        timeline: List<TimelineItem>,
        hasMore: Boolean,
        configs: TimelineConfigs,
        scope: UITimelineScope?,
        limit: Long,
        searchKey: String?
    ): NewTimelineViewState {
        // Results are compared with the last queryStarted values. For example, if a new search key
        // was recorded after this query began, the older response fails here and is logged and
        // ignored without rendering.
        if (configs != this.timelineConfigs || scope != this.scope || limit != this.limit || searchKey != this.searchKey) {
            loge { "NewTimelineViewState gotTimeline: outdated data: configs: $configs, \nscope: $scope, limit: $limit, searchKey: $searchKey"}
            return this
        }
        this.timeline = timeline
        // More data is reported only below a limit of 1000, so once the limit reaches 1000 hasMore
        // is false even if the result said otherwise.
        this.hasMore = hasMore && limit < 1000
        this.timelineConfigs = configs
        this.scope = scope
        this.limit = limit
        this.searchKey = searchKey
        loaded = true
        // Pruning runs only without a search key; while a search is active, selected entries
        // hidden by the filter stay selected.
        if (searchKey.isNullOrBlank() && selecting) {
            val visibleEntryIds = visibleTimelineEntryIds(timeline).toSet()
            selectedTimelineEntries = selectedTimelineEntries.filter { it in visibleEntryIds }
            // Selection mode ends when no selected entry is still visible, for example after all
            // selected entries disappeared from the reload.
            if (selectedTimelineEntries.isEmpty()) selecting = false
            selectionAnchor?.let { anchor ->
                if (anchor !in visibleEntryIds) selectionAnchor = null
            }
        }
        renderContent()
        return this
    }

    /**
     * Only Day items contribute, and ids come out in timeline order, which selectRangeTo relies on
     * to build contiguous ranges.
     */
    private fun visibleTimelineEntryIds(timeline: List<TimelineItem>): List<String> {
        return timeline
            .filterIsInstance<TimelineItem.Day>()
            .flatMap { day -> day.timelineRecords.map { record -> record.onTimelineInfo.timelineEntry } }
    }

    /**
     * Replaces any earlier selection with every visible entry; the anchor is left as it was and
     * renderContent is not called.
     */
    fun selectAll(): NewTimelineViewState {
        selecting = true
        selectedTimelineEntries = visibleTimelineEntryIds(timeline)
        return this
    }

    fun clearSelection(): NewTimelineViewState {
        selecting = false
        selectedTimelineEntries = emptyList()
        selectionAnchor = null
        renderContent()
        return this
    }

    /**
     * The entry always becomes the anchor, even when it is being deselected, so a following range
     * selection starts from it.
     */
    fun toggleSelectionFor(entry: String): NewTimelineViewState {
        selectionAnchor = entry
        if (selecting) {
            if (entry in selectedTimelineEntries) {
                selectedTimelineEntries = selectedTimelineEntries - entry
                // Removing the last selected entry leaves selection mode.
                if (selectedTimelineEntries.isEmpty()) selecting = false
            } else {
                selectedTimelineEntries = selectedTimelineEntries + entry
            }
        } else {
            selecting = true
            selectedTimelineEntries = listOf(entry)
        }
        renderContent()
        return this
    }

    fun selectRangeTo(entry: String): NewTimelineViewState {
        val entries = visibleTimelineEntryIds(timeline)
        val targetIndex = entries.indexOf(entry)
        // Entries not present in the loaded timeline are ignored.
        if (targetIndex == -1) return this

        val anchorIndex = selectionAnchor
            ?.let { anchor -> entries.indexOf(anchor) }
            ?: -1
        // With no anchor, or an anchor that is no longer visible, this falls back to a single
        // toggle, which also sets the anchor.
        if (anchorIndex == -1) return toggleSelectionFor(entry)

        val start = minOf(anchorIndex, targetIndex)
        val end = maxOf(anchorIndex, targetIndex)
        selecting = true
        // Replaces the selection with the inclusive span; for example, anchor at index 5 and
        // target at 2 selects indices 2 through 5. The anchor does not move, so repeated range
        // picks pivot around it, and toList copies the subList view.
        selectedTimelineEntries = entries.subList(start, end + 1).toList()
        renderContent()
        return this
    }
}
