/*
 * Entry event that carries photos together with a target index and a position in the text
 * contents.
 */
package org.welvitra.diary.core.presentation.screen.entry

import org.welvitra.diary.core.data.PhotoInfo

class AddPhotosToTextContentsEvent(val targetIndex: Int, val position: Int, val photos: List<PhotoInfo>): EntryEvent()
