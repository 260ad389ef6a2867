/*
 * Entry event carrying a place to set; placeInfo is nullable.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.core.component.PlaceInfo

class SetPlaceEvent(val placeInfo: PlaceInfo?) : EntryEvent()
