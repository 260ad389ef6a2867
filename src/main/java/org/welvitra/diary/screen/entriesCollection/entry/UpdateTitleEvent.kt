/*
 * Event carrying a new title, as a String, to be saved for the entry.
 */
package org.welvitra.diary.screen.entriesCollection.entry

class UpdateTitleEvent(val title: String): EntryEvent()
