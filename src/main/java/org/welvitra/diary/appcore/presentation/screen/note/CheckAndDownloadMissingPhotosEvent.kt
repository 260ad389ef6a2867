/*
 * Event asking to check for and download this note's missing photos.
 */
package org.welvitra.diary.appcore.presentation.screen.note

import org.welvitra.diary.appcore.entity.Note

data class CheckAndDownloadMissingPhotosEvent(val note: Note): NoteEvent()
