/*
 * Notes-list event requesting a photo download; the Item container holding the photo may be null.
 */
package org.welvitra.diary.appcore.presentation.feature.notesList

import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.support.Item

data class DownloadPhotoRequestEvent(
        val container: Item<HasPhoto>?,
        val photo: String
) : NotesListEvent()
