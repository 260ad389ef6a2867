/*
 * Event carrying descriptions of photos to attach to the note being shown.
 */
package org.welvitra.diary.appcore.presentation.screen.note

import org.welvitra.diary.appcore.data.photo.PhotoInfo

data class AddPhotosEvent(val photos: List<PhotoInfo>): NoteEvent()
