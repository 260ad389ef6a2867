/*
 * Entries-list event that names one entry only by its String id.
 */
package org.welvitra.diary.feature.entriesList

class EntryContinueFromThisEvent(val id: String) : EntriesListEvent()
