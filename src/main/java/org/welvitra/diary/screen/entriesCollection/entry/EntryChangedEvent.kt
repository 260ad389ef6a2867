/*
 * Entry event with no payload, signalling a change; instances compare by identity.
 */
package org.welvitra.diary.screen.entriesCollection.entry

class EntryChangedEvent : EntryEvent()
