/*
 * Event carrying the current content of the title field after a change.
 */
package org.welvitra.diary.screen.entriesCollection.entry

class TitleFieldChangedEvent(val title: CharSequence): EntryEvent()
