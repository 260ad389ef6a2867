/*
 * Holds the content of a note as a value object: its title, type, photos, body items and metadata.
 * Every field is read-only except topPhotos. empty builds a blank note stamped with the current
 * time. copyPhotosFrom takes photo lists from another instance and matches body photo groups
 * through getPhotoGroup.
 */
package org.welvitra.diary.appcore.entity.support.note

import org.welvitra.diary.appcore.entity.Place
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.entry.ContentBodyItem
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.support.UIPhoto
import org.joda.time.DateTime

data class UINoteContent(
        val title: String,
        val type: NoteType,
        val dateCreated: DateTime,
        var topPhotos: List<UIPhoto>,
        val bodyItems: List<ContentBodyItem>,
        val place: Place?,
        val labels: List<DetailItem>,
        val swatch: Swatch?,
        val withCheckboxes: Boolean
) {

    companion object {
        /**
         * Starts with checkboxes on and no place or swatch, and dateCreated is the moment of the
         * call.
         */
        fun empty(type: NoteType) = UINoteContent(
                title = "",
                type = type,
                dateCreated = DateTime(),
                topPhotos = emptyList(),
                bodyItems = emptyList(),
                place = null,
                labels = emptyList(),
                swatch = null,
                withCheckboxes = true
        )
    }

    /**
     * Keeps this note's body order and every non-photo item. A photo group whose groupId has no
     * match in another gets an empty list, so group 3 missing there stays group 3 with no photos.
     */
    fun copyPhotosFrom(another: UINoteContent): UINoteContent =
            copy(
                    topPhotos = another.topPhotos,
                    bodyItems = bodyItems.map {
                        if (it is ContentBodyItem.PhotosGroup) {
                            it.copy(photos = another.getPhotoGroup(it.groupId)?.photos ?: listOf())
                        } else it
                    }
            )

    /**
     * Returns the first photo group with that id.
     */
    fun getPhotoGroup(id: Int): ContentBodyItem.PhotosGroup? =
        bodyItems.filterIsInstance<ContentBodyItem.PhotosGroup>().find { it.groupId == id }

    fun isList(): Boolean {
        return type is NoteType.Collection
    }
}
