/*
 * Entry event that carries the list of photos for a request for time and place suggestions.
 */
package org.welvitra.diary.core.presentation.screen.entry

import org.welvitra.diary.core.data.PhotoInfo

data class GetTimeAndPlaceSuggestFromPhotosEvent(val photos: List<PhotoInfo>): EntryEvent()
