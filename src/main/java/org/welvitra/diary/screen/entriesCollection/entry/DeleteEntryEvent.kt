/*
 * Entry event with no payload that requests the entry's deletion.
 */
package org.welvitra.diary.screen.entriesCollection.entry

class DeleteEntryEvent : EntryEvent()
