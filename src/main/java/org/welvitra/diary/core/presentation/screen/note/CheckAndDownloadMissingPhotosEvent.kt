/*
 * Note event carrying a single note string; equality compares that string.
 */
package org.welvitra.diary.core.presentation.screen.note

data class CheckAndDownloadMissingPhotosEvent(val note: String): NoteEvent()
