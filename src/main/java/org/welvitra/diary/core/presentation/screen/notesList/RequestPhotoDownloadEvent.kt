/*
 * Event carrying an optional photo container item and a photo string for the notes list.
 */
package org.welvitra.diary.core.presentation.screen.notesList

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.HasPhoto

data class RequestPhotoDownloadEvent(val container: Item<HasPhoto>?, val photo: String) : NotesListEvent()
