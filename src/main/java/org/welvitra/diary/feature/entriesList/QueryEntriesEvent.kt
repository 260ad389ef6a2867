/*
 * Event carrying an EntriesInfo from the repository layer for querying entries.
 */
package org.welvitra.diary.feature.entriesList

import org.welvitra.diary.data.repository.EntriesInfo

class QueryEntriesEvent(val entriesInfo: EntriesInfo) : EntriesListEvent()
