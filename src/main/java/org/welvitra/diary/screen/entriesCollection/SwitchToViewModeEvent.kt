/*
 * Event with no payload asking the collection screen to leave editing.
 */
package org.welvitra.diary.screen.entriesCollection

class SwitchToViewModeEvent : EntriesCollectionEvent()
