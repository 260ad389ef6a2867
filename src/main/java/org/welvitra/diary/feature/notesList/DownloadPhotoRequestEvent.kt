package org.welvitra.diary.feature.notesList

import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.Photo

/**
 * Notes-list event asking to download a photo, paired with its HasPhoto container.
 */
data class DownloadPhotoRequestEvent(val container: HasPhoto, val photo: Photo) : NotesListEvent()
