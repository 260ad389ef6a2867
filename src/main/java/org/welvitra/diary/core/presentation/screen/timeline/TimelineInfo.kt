/*
 * Bundles the timeline query spec with a flag for querying on start.
 */
package org.welvitra.diary.core.presentation.screen.timeline

import org.welvitra.diary.core.data.repository.QuerySpec

data class TimelineInfo(
    val querySpec: QuerySpec,
    val queryOnStart: Boolean = true
)
