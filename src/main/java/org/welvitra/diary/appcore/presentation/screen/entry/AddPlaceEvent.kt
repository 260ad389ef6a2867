/*
 * Entry event wrapping a PlaceInfo; as a plain class, its instances compare by reference.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.component.PlaceInfo

class AddPlaceEvent(val placeInfo: PlaceInfo): EntryEvent()
