/*
 * Holds the editable fields of a progress entry as mutable state, seeded from a UIProgress and
 * later written back by applyParams. Labels are kept in three separate sets of UIItem wrappers,
 * one per label type, and addLabels and removeLabels route each incoming label to its set by
 * runtime type.
 */
package org.welvitra.diary.core.presentation.screen.editProgress

import entity.support.UIItem
import entity.support.toUIItem
import org.welvitra.diary.appcore.entity.Category
import org.welvitra.diary.appcore.entity.Person
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Tag
import org.welvitra.diary.core.entity.support.UIProgress
import org.joda.time.DateTime

/**
 * All fields are mutable and default to an empty entry; the Joda DateTime() default is the moment
 * the object is built.
 */
data class EditProgressParams (
        var title: String = "",
        var dateStart: DateTime = DateTime(),
        var dateEnd: DateTime? = null,
        var description: String = "",
        var favorite: Boolean = false,
        var coverPhotoId: String? = null,
        var swatch: Swatch? = null,
        var tags: MutableSet<UIItem<Tag>> = mutableSetOf(),
        var categories: MutableSet<UIItem<Category>> = mutableSetOf(),
        var people: MutableSet<UIItem<Person>> = mutableSetOf(),
) {

    companion object {
        /**
         * Title and favorite come from the UIProgress itself and the rest from its entity;
         * detailItems is split by type, so an item of any other type is dropped.
         */
        fun fromProgress(progress: UIProgress): EditProgressParams {
            return EditProgressParams(
                    title = progress.title,
                    dateStart = progress.entity.dateStarted,
                    dateEnd = progress.entity.dateEnded,
                    description = progress.entity.description,
                    favorite = progress.favorite,
                    coverPhotoId = progress.entity.photo,
                    swatch = progress.entity.swatches,
                    tags = progress.detailItems.filterIsInstance<Tag>().map { it.toUIItem() }.toMutableSet(),
                    categories = progress.detailItems.filterIsInstance<Category>().map { it.toUIItem() }.toMutableSet(),
                    people = progress.detailItems.filterIsInstance<Person>().map { it.toUIItem() }.toMutableSet()
            )
        }
    }
    fun addLabels(labels: Set<DetailItem>) {
        labels.forEach {
            when (it) {
                is Tag ->  this.tags.add(it.toUIItem())
                is Category -> this.categories.add(it.toUIItem())
                is Person -> this.people.add(it.toUIItem())
            }
        }
    }

    /**
     * Removal only succeeds when the newly built UIItem equals the one held in the set; labels of
     * other types are ignored, as in addLabels.
     */
    fun removeLabels(labels: Set<DetailItem>) {
        labels.forEach {
            when (it) {
                is Tag ->  this.tags.remove(it.toUIItem())
                is Category -> this.categories.remove(it.toUIItem())
                is Person -> this.people.remove(it.toUIItem())
            }
        }
    }
}
