package org.welvitra.diary.core.presentation.screen.todo

import org.welvitra.diary.core.data.PhotoInfo

/**
 * Carries the photos to attach; an empty list still forms a valid event.
 */
data class AddPhotosEvent(val photos: List<PhotoInfo>): TodoEvent()
