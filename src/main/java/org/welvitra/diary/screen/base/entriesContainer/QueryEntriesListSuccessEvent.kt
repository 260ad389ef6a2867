/*
 * Entries container event carrying the list of entries a query returned.
 */
package org.welvitra.diary.screen.base.entriesContainer

import org.welvitra.diary.models.Entry

class QueryEntriesListSuccessEvent(val entries: List<Entry>) : BaseEntriesContainerEvent()
