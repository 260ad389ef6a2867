/*
 * Note event that carries a single PlaceInfo value as its only payload.
 */
package org.welvitra.diary.appcore.presentation.screen.note

import org.welvitra.diary.appcore.component.PlaceInfo

data class SetPlaceEvent(val placeInfo: PlaceInfo): NoteEvent()
