/*
 * Event carrying the current text of the entry's body field after a change.
 */
package org.welvitra.diary.screen.entriesCollection.entry

class TextFieldChangedEvent(val text: CharSequence): EntryEvent()
