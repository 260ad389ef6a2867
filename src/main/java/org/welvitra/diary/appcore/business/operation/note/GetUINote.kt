/*
 * Assembles the UI form of a note from three separate queries: its photos paired with usable local
 * files, its due items, and the count of its checked items. Every query is awaited with
 * blockingGet, so run blocks the calling thread until all of them finish.
 */
package org.welvitra.diary.appcore.business.operation.note

import io.reactivex.Single
import org.welvitra.diary.appcore.architecture.Operation
import org.welvitra.diary.appcore.business.operation.GetUsableLocalPhotoFile
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.support.note.UINote
import org.welvitra.diary.appcore.entity.support.photo.PhotoWithFile
import org.welvitra.diary.appcore.extensionFunction.toIterableObservable
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.appcore.extensionFunction.toOptionalSingle

class GetUINote(
        val note: Note,
        val repositories: Repositories,
        val photoStorage: PhotoStorage
): Operation {
    fun run(): UINote {

        // Photos are loaded first; each one can trigger its own file lookup before the item
        // queries run.
        val photos = loadPhotos(note)
        val items = repositories.noteItems.query(QueryBuilder.onDueNoteItemsForNote(note.id))
                .blockingGet()
        // Counts checked items separately from the due-item list; the Long count is narrowed to
        // Int.
        val finishedItemsCount = repositories.noteItems.count(QueryBuilder.checkedNoteItemsForNote(note.id)).blockingGet().toInt()
        return UINote(note, photos, items, finishedItemsCount)
    }

    /**
     * Returns one PhotoWithFile per photo; a photo with no usable local file is still included,
     * with a null file.
     */
    private fun loadPhotos(note: Note): List<PhotoWithFile> {
        // The photo list is flattened so each photo gets its own file lookup; flatMapSingle merges
        // results as they complete, so the returned order may differ from the query order.
        return repositories.photos.query(QueryBuilder.photosOfItemNew(note.toItem()))
                .flatMapObservable { it.toIterableObservable() }
                .flatMapSingle { photo ->
                    GetUsableLocalPhotoFile(photo, photoStorage, false)
                            .run()
                            .toOptionalSingle()
                            .map { PhotoWithFile(photo = photo, file = it.toNullable()?.file) }
                }
                .toList()
                .blockingGet()
    }
}
