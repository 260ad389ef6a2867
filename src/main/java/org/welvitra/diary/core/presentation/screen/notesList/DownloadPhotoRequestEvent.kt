/*
 * Notes-list event that asks for a photo to be downloaded; the container may be null, but the
 * photo string is always given.
 */
package org.welvitra.diary.core.presentation.screen.notesList

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.HasPhoto

data class DownloadPhotoRequestEvent(val container: Item<HasPhoto>?, val photo: String): NotesListEvent()
