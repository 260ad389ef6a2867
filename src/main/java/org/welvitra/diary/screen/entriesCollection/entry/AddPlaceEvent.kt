/*
 * Entry event carrying the PlaceInfo to add to the entry.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.business.placeFinder.PlaceInfo

class AddPlaceEvent(val placeInfo: PlaceInfo) : EntryEvent()
