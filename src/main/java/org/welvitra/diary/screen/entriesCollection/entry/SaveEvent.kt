/*
 * Data-less singleton event asking to save the current entry's content.
 */
package org.welvitra.diary.screen.entriesCollection.entry

object SaveEvent : EntryEvent()
