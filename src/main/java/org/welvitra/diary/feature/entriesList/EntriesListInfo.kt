/*
 * Entries-list setup: the query spec, whether to query on start (default true), and whether to
 * show an ad (default false).
 */
package org.welvitra.diary.feature.entriesList

import org.welvitra.diary.data.repository.EntriesInfo

data class EntriesListInfo(
        val querySpec: EntriesInfo
        , val queryOnStart: Boolean = true
        , val displayAd: Boolean = false
        )
