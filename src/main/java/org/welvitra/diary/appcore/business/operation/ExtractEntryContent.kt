/*
 * Builds the UI content of a diary entry by running the body splitter and the photo loader for the
 * entry side by side, then joining both results with the entry's title, date, mood, place and
 * detail items.
 */
package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.zip
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.support.entry.UIEntryContent
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItemBlocking
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.core.extensionFunction.toUI
import org.welvitra.diary.core.operation.Operation

class ExtractEntryContent(val entry: Entry, val repositories: Repositories,
                          val preferThumbnailForPhotos: Boolean = true): Operation {

    /**
     * zip emits only after both Singles succeed; the place and detail item lookups are blocking
     * calls made inside the combiner, and detail items that resolve to null are dropped.
     */
    fun run(): Single<UIEntryContent> {
        return zip(ExtractContentBodyItems(entry as HasPhoto, entry.text, repositories).run(),
                GetUIPhotosForContainerOperation(entry as HasPhoto, null, repositories, preferThumbnailForPhotos).run()) { b, p ->
            UIEntryContent(entry.title, entry.dateCreated, entry.moodAndFeels?.toUI(repositories), p, b, repositories.places.getBlocking(entry.place), entry.detailItems.map { repositories.getItemBlocking(it) }.filterNotNull())
        }

    }
}
