/*
 * Event requesting a timeline query with its configs, limit and optional search key, annotated
 * Excluded.
 */
package org.welvitra.diary.core.presentation.screen.newTimeline

import org.welvitra.diary.core.component.architecture.Excluded

import presentation.screen.newTimeline.TimelineConfigs

@Excluded
data class QueryEvent(
        val configs: TimelineConfigs,
        val limit: Long,
        val searchKey: String?,
):NewTimelineEvent()
