/*
 * Data-less singleton event requesting that place picking start.
 */
package org.welvitra.diary.screen.entriesCollection.entry

object StartPickingPlaceEvent : EntryEvent()
