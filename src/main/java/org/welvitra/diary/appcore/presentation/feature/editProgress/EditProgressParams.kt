/*
 * Holds the editable fields of a Progress as mutable state while it is edited. fromProgress seeds
 * it from an existing Progress, addLabels and removeLabels change the id sets in place, and
 * Progress.applyParams writes the values back. Tags, categories and people are kept as sets of
 * ids, so duplicates collapse.
 */
package org.welvitra.diary.appcore.presentation.feature.editProgress

import org.welvitra.diary.appcore.entity.Category
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.Person
import org.welvitra.diary.appcore.entity.Progress
import org.welvitra.diary.appcore.entity.Tag
import org.welvitra.diary.appcore.entity.support.Swatch
import org.joda.time.DateTime

data class EditProgressParams(
        var title: String = "",
        var dateStart: DateTime = DateTime(),
        var dateEnd: DateTime? = null,
        var description: String = "",
        var favorite: Boolean = false,
        var coverPhotoId: String? = null,
        var swatch: Swatch? = null,
        var tags: MutableSet<String> = mutableSetOf(),
        var categories: MutableSet<String> = mutableSetOf(),
        var people: MutableSet<String> = mutableSetOf()
) {

    /**
     * Sorts each label by its runtime type into the matching id set; items of any other DetailItem
     * type are silently skipped because the when has no else branch.
     */
    fun addLabels(labels: Set<DetailItem>) {
        labels.forEach {
            when(it) {
                is Tag -> tags.add(it.id)
                is Category -> categories.add(it.id)
                is Person -> people.add(it.id)
            }
        }
    }

    /**
     * Removing an id that is absent is a no-op, so removing the same label twice is harmless.
     */
    fun removeLabels(labels: Set<DetailItem>) {
        labels.forEach {
            when(it) {
                is Tag -> tags.remove(it.id)
                is Category -> categories.remove(it.id)
                is Person -> people.remove(it.id)
            }
        }
    }

    companion object {
        /**
         * Copies the label lists into fresh mutable sets, so later edits here leave the source
         * Progress lists untouched; a list holding ["a","a"] becomes {"a"}.
         */
        fun fromProgress(progress: Progress) : EditProgressParams {
            return EditProgressParams(
                    title = progress.title,
                    dateStart = progress.dateStarted,
                    dateEnd = progress.dateEnded,
                    description = progress.description,
                    favorite = progress.favorite,
                    coverPhotoId = progress.photo,
                    swatch = progress.swatches,
                    tags = progress.tags.toMutableSet(),
                    categories = progress.categories.toMutableSet(),
                    people = progress.people.toMutableSet()
            )
        }
    }
}
