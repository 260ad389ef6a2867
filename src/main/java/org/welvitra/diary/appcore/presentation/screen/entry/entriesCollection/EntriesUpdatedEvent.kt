/*
 * Entries screen event that carries the QuerySpec for an entries update.
 */
package org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection

import org.welvitra.diary.appcore.data.repository.base.QuerySpec

data class EntriesUpdatedEvent(val querySpec: QuerySpec) : EntriesCollectionEvent()
