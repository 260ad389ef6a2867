package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.maybe.filter
import com.badoo.reaktive.maybe.maybeOf
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapMaybe
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.filter
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import org.welvitra.diary.appcore.entity.support.entry.ContentBodyItem
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.core.entity.support.toUI
import org.welvitra.diary.core.entity.toItem
import org.welvitra.diary.core.extensionFunction.splitToElements
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation

/**
 * Split text body into ContentBodyItem ex: a list of texts and photos groups.
 * Text is split into elements, a photos group element is "photosGroup:group number"
 */
class ExtractContentBodyItems(val container: HasPhoto, val bodyText: String, val repositories: Repositories): Operation {

    /**
     * Completes once every element has been mapped; an error from a photo query fails the whole
     * result.
     */
    fun run(): Single<List<ContentBodyItem>> {
        return bodyText.splitToElements("/**/").toIterableObservable()
                .flatMapMaybe { textElement ->
                    if (textElement.startsWith("photosGroup:")) {
                        // The text after the prefix must be a whole number, e.g. "photosGroup:3"
                        // gives group 3; anything else makes toInt throw NumberFormatException.
                        val groupNo = textElement.substringAfter("photosGroup:").toInt()
                        repositories.photos.query(QueryBuilder.photosOfGroupOfItem(container.toItem(), groupNo))
                                .flatMap { photos ->
                                    photos.toIterableObservable()
                                            .filter {
                                                // Photos flagged onDeleting are left out, so a group
                                                // whose photos are all being deleted can end up
                                                // empty.
                                                !it.onDeleting
                                            }
                                            .map {
                                                it.toUI(repositories)
                                            }
                                            .toList()
                                }
                                .map {
                                    ContentBodyItem.PhotosGroup(groupNo, it)
                                }
                                .filter {
                                    // A group whose isEmpty() is true yields nothing and is left
                                    // out of the list.
                                    !it.isEmpty()
                                }
                    } else {
                        maybeOf(ContentBodyItem.Text(textElement))
                                .filter {
                                    // Text items whose isEmpty() is true are dropped the same way.
                                    !it.isEmpty()
                                }

                    }
                }
                .toList()
                .map { it.toMutableList() }
                .map {
                    // With nothing left, a single empty text item is returned, so callers never
                    // get an empty list.
                    if (it.isEmpty()) {
                        mutableListOf(ContentBodyItem.Text(""))
                    } else {
                        // A trailing photo group gets an empty text item after it, e.g. [Text,
                        // PhotosGroup(2)] becomes [Text, PhotosGroup(2), Text("")]; a list that
                        // already ends in text is kept as is.
                        if (it.last() is ContentBodyItem.PhotosGroup) it.apply {
                            add(ContentBodyItem.Text(""))
                        } else {
                            it
                        }
                    }
                }

    }
}
