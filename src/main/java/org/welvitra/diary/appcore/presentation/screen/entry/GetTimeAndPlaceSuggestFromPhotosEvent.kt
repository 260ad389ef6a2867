/*
 * Entry screen event holding the photos that date and place suggestions come from.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.data.photo.PhotoInfo

data class GetTimeAndPlaceSuggestFromPhotosEvent(val photos: List<PhotoInfo>): EntryEvent()
