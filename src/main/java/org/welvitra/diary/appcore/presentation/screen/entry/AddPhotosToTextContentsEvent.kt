/*
 * Entry event naming a text content block, a position in it, and photos to add there.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.data.photo.PhotoInfo
import org.welvitra.diary.appcore.entity.support.entry.EntryContent

class AddPhotosToTextContentsEvent(val target: EntryContent.Text, val position: Int, val photos: List<PhotoInfo>) : EntryEvent()
