/*
 * Carries a request to insert a list of photos into one text content item at a given position.
 */
package org.welvitra.diary.appcore.presentation.screen.note

import org.welvitra.diary.appcore.entity.support.entry.ContentBodyItem
import org.welvitra.diary.core.data.PhotoInfo

class AddPhotosToTextContentsEvent(
    val target: ContentBodyItem.Text,
    val position: Int,
    val photos: List<PhotoInfo>
) : NoteEvent()
