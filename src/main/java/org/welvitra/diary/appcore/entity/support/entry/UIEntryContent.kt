/*
 * Holds the editable content of a diary entry, with helpers to copy it. copyPhotosFrom takes
 * photos from another content but keeps this content's text and group order, and it matches groups
 * by groupId through getPhotoGroup. deepCopy clones each body item.
 */
package org.welvitra.diary.appcore.entity.support.entry

import org.welvitra.diary.appcore.entity.Place
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.support.UIPhoto
import org.joda.time.DateTime

data class UIEntryContent(
        val title: String,
        val dateCreated: DateTime,
        val moodAndFeels: UIMoodAndFeels?,
        val topPhotos: List<UIPhoto>,
        val bodyItems: List<ContentBodyItem>,
        val place: Place?,
        val labels: List<DetailItem>
) {
    companion object {
        /**
         * DateTime() reads the current time, so each empty() call gets its own creation time.
         */
        fun empty() = UIEntryContent("", DateTime(), null, emptyList(), emptyList(),
                null, emptyList())
    }

    fun copyPhotosFrom(another: UIEntryContent): UIEntryContent {
        return copy(
                topPhotos = another.topPhotos,
                bodyItems = bodyItems.map { it ->
                    when (it) {
                        is ContentBodyItem.PhotosGroup -> {
                            // A group whose id has no match in another ends up empty; for example,
                            // group 3 missing there yields photos = [].
                            it.copy(photos = another.getPhotoGroup(it.groupId)?.photos ?: emptyList())
                        }
                        else -> it
                    }
                }
        )
    }

    fun deepCopy(): UIEntryContent {
        return copy(bodyItems = bodyItems.map { it.clone() })
    }

    fun getPhotoGroup(id: Int): ContentBodyItem.PhotosGroup? {
        // If several groups share an id, the first one in body order is returned.
        return bodyItems.filterIsInstance<ContentBodyItem.PhotosGroup>().firstOrNull { it.groupId == id }
    }
}
