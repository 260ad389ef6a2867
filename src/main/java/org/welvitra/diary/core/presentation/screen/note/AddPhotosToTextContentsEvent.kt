/*
 * Note event carrying photos together with a target index and a position.
 */
package org.welvitra.diary.core.presentation.screen.note

import org.welvitra.diary.core.data.PhotoInfo

class AddPhotosToTextContentsEvent(val targetIndex: Int, val position: Int, val photos: List<PhotoInfo>): NoteEvent()
