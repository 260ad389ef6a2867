/*
 * Bundles the query spec for a timeline with flags for querying on start and for showing an ad.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.data.repository.base.QuerySpec

data class TimelineInfo(
        val querySpec: QuerySpec,
        val queryOnStart: Boolean = true,
        val displayAd: Boolean = false
)
