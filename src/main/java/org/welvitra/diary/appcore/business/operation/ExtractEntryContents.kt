package org.welvitra.diary.appcore.business.operation

import io.reactivex.Maybe
import io.reactivex.Single
import org.welvitra.diary.appcore.architecture.Operation
import org.welvitra.diary.appcore.component.SwatchExtractor
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.support.entry.EntryContent
import org.welvitra.diary.appcore.entity.support.photo.UIPhoto
import org.welvitra.diary.appcore.extensionFunction.splitToElements
import org.welvitra.diary.appcore.extensionFunction.toIterableObservable
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.appcore.extensionFunction.toUI

class ExtractEntryContents(val entry: Entry,
                           val photosStorage: PhotoStorage,
                           val repositories: Repositories,
                           val swatchExtractor: SwatchExtractor) : Operation {

    fun run(): Single<List<EntryContent>> {
        return entry.text.splitToElements("/**/").toIterableObservable().flatMapMaybe {
            if (it.startsWith("photosGroup:")) {
                // toInt throws NumberFormatException when the text after the prefix is not a
                // number, which fails the whole Single.
                val groupId = it.substringAfter("photosGroup:").toInt()
                repositories.photos.query(QueryBuilder.photosOfGroupOfItem(entry.toItem(), groupId))
                        .flatMap {
                            // A photo with no usable local file yields an empty Maybe and is left
                            // out of the group.
                            it.toIterableObservable().flatMapMaybe {photo ->
                                GetUsableLocalPhotoFile(photo, photosStorage).run()
                                        .map {
                                            UIPhoto(photo, entry as HasPhoto, it.file)
                                        }
                            }
                                    .toList()
                        }
                        .map { EntryContent.PhotosGroup(groupId, it) }
                        .filter{!it.isEmpty()}
            } else {
                Maybe.just(EntryContent.Text(it)).filter{!it.isEmpty()}
            }
        }.toList()
                .map {
                    // An entry with no content gets one empty text block, and a trailing photo
                    // group gets an empty text block after it, so the list ends in text: [Text,
                    // PhotosGroup] becomes [Text, PhotosGroup, Text("")].
                    var list =
                    if (it.isEmpty()) mutableListOf<EntryContent>(EntryContent.Text(""))
                    else if (it.last() is EntryContent.PhotosGroup) it.toMutableList().also {
                        it.add(EntryContent.Text(""))
                    }
                    else it.toMutableList()
                    //insert title, feel on top
                    val title = entry.title
                    val dateCreated = entry.dateCreated
                    val feel = entry.moodAndFeels?.toUI(repositories)
                    // blockingGet waits for the photo lookup inside map, blocking whichever thread
                    // runs this step.
                    val photos = GetUIPhotosForContainerOperation(entry as HasPhoto,
                            null,
                            repositories,
                            photosStorage,
                            swatchExtractor).run()
                            .blockingGet()
                    // Index 0 puts Top before the padded content; Details is appended after it.
                    list.add(0, EntryContent.Top(title,dateCreated, feel, photos))
                    list.add(EntryContent.Details(entry))
                    list
                }
    }
}
