/*
 * Event raised when the user asks to edit the entry, with no payload.
 */
package org.welvitra.diary.screen.entriesCollection.entry

class ToEditModeEvent: EntryEvent()
