/*
 * Immutable set of starting values for a new item, such as detail items, photos, text, title,
 * date, mood, feels and template. Every field has a default, so callers name only what they need.
 * Callers start from one of the companion builders and may then add photos and mood through a
 * copy.
 */
package org.welvitra.diary.appcore.component

import org.welvitra.diary.appcore.component.file.FileProvider
import org.welvitra.diary.appcore.data.photo.PhotoInfo
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.MoodAndFeels
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.PlaceModel

data class NewItemInfo(val detailItems: List<Item<out DetailItem>> = emptyList(),
                       val photos: List<FileProvider> = emptyList(),
                       val text: String = "",
                       val title: String = "",
                       val startByTakingPhoto: Boolean = false,
                       val dateCreated: Long? = null,
                       val mood: Int? = null,
                       val feels: List<String> = emptyList(),
                       val template: String? = null) {

    /**
     * Returns a copy with new photos, mood and feels. A null moodAndFeels clears mood to null and
     * feels to an empty list, and each PhotoInfo contributes only its file provider.
     */
    fun withPhotosAndMood(photos: List<PhotoInfo>, moodAndFeels: MoodAndFeels?): NewItemInfo {
        return copy(
                photos = photos.map { it.fileProvider },
                mood = moodAndFeels?.mood?.intValue,
                feels = moodAndFeels?.feels ?: listOf()
        )
    }

    companion object {
        /**
         * A null item gives an empty detail list, so the result equals empty().
         */
        fun withDetailItem(item: Item<out DetailItem>?): NewItemInfo {
            return NewItemInfo(detailItems = listOfNotNull(item))
        }

        /**
         * Takes the entity's detail items except those whose model is PlaceModel. All other fields
         * keep their defaults, so text, photos and mood are not carried over.
         */
        fun from(entity: Entity): NewItemInfo {
            return NewItemInfo(
                    detailItems = entity.detailItems.filter { it.model != PlaceModel }
            )
        }

        fun empty() = NewItemInfo()
    }
}
