/*
 * Note event carrying photos to add and an optional, nullable group id.
 */
package org.welvitra.diary.core.presentation.screen.note

import org.welvitra.diary.core.data.PhotoInfo

data class AddPhotosEvent(val photos: List<PhotoInfo>, val groupId: Int?): NoteEvent()
