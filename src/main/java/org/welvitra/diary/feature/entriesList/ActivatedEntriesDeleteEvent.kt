/*
 * Entries-list event with no payload; each instance is distinct, compared by identity.
 */
package org.welvitra.diary.feature.entriesList

class ActivatedEntriesDeleteEvent : EntriesListEvent()
