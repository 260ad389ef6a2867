package org.welvitra.diary.appcore.presentation.screen.todo

import org.welvitra.diary.core.data.PhotoInfo

/**
 * Each entry is built from one map in the UI event's "photos" list.
 */
data class AddPhotosEvent(val photos: List<PhotoInfo>): TodoEvent()
