/*
 * Event carrying new body text, as a String, to be saved.
 */
package org.welvitra.diary.screen.entriesCollection.entry

class UpdateTextEvent(val text: String): EntryEvent()
