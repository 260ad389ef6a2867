/*
 * Entries-list event asking to delete the entry with this id.
 */
package org.welvitra.diary.feature.entriesList

class EntryDeleteEvent(val id: String) : EntriesListEvent()
