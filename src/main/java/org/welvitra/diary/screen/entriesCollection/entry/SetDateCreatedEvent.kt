/*
 * Event carrying a Long date to set as the entry's creation date.
 */
package org.welvitra.diary.screen.entriesCollection.entry

class SetDateCreatedEvent(val date: Long) : EntryEvent()
