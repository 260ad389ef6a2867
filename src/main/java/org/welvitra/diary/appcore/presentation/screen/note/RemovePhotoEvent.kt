package org.welvitra.diary.appcore.presentation.screen.note

import org.welvitra.diary.appcore.entity.Photo

/**
 * Note event that carries the Photo to be removed.
 */
data class RemovePhotoEvent(val photo: Photo) : NoteEvent()
