/*
 * Entries-list event whose whole payload is the clicked Entry.
 */
package org.welvitra.diary.feature.entriesList

import org.welvitra.diary.models.Entry

class EntryClickEvent(val entry: Entry) : EntriesListEvent()
