/*
 * Note event that names one photo to remove by a string.
 */
package org.welvitra.diary.core.presentation.screen.note

data class RemovePhotoEvent(val photo: String): NoteEvent()
