/*
 * Builds the UI content of a note the same way as for entries: body items and container photos are
 * loaded together with zip, then merged with the note's title, type, date, place, details,
 * swatches and checkbox flag.
 */
package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.zip
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.support.note.UINoteContent
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItemBlocking
import org.welvitra.diary.core.entity.HasPhoto

class ExtractNoteContent(val note: Note, val repositories: Repositories) {

    /**
     * Photos use the loader's default thumbnail setting, and detail items that resolve to null are
     * filtered out.
     */
    fun run(): Single<UINoteContent> {
        return zip(ExtractContentBodyItems(note as HasPhoto, note.text, repositories).run(),
                GetUIPhotosForContainerOperation(note as HasPhoto, null, repositories).run())  { b, p ->
            UINoteContent(note.title, note.type, note.dateCreated, p, b, repositories.places.getBlocking(note.place),
                    note.detailItems.map { repositories.getItemBlocking(it) }.filterNotNull(),
                    note.swatches, note.withCheckboxes)
        }

    }
}
