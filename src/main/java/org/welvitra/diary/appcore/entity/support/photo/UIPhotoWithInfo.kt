package org.welvitra.diary.appcore.entity.support.photo

import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.core.entity.support.UIPhoto
import org.welvitra.diary.core.extensionFunction.substringSafe

sealed class UIPhotoWithInfo(open val photo: UIPhoto, open val description: String) {
    /**
     * An entry with a blank title is described by substringSafe(30) of its text followed by "...".
     */
    data class EntryPhoto(override val photo: UIPhoto, val entry: Entry): UIPhotoWithInfo(photo, entry.title.takeUnless { it.isBlank() } ?: "${entry.text.substringSafe(30)}...")
    data class NotePhoto(override val photo: UIPhoto, val note: Note): UIPhotoWithInfo(photo, note.title)
    data class TodoPhoto(override val photo: UIPhoto, val todo: Todo): UIPhotoWithInfo(photo, todo.title)
    companion object {
        fun fromPhotoAndContainer(photo: UIPhoto, container: HasPhoto): UIPhotoWithInfo =
                when(container) {
                    is Entry -> EntryPhoto(photo, container)
                    is Note -> NotePhoto(photo, container)
                    is Todo -> TodoPhoto(photo, container)
                    else -> throw IllegalArgumentException("UIPhotoWithInfo fromPhotoAndContainer for $container")
                }
    }
}
