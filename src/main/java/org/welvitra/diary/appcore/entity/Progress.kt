/*
 * Holds one diary progress record as a mutable data class that carries the shared entity, detail,
 * cover, description, container, ordering and archive fields, plus its own start and end tracking.
 * Every property has a default, so a bare constructor call yields a usable record stamped with the
 * current time.
 */
package org.welvitra.diary.appcore.entity

import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.entity.Archivable
import org.welvitra.diary.core.entity.CategoriesContainer
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.HasCover
import org.welvitra.diary.core.entity.HasDescription
import org.welvitra.diary.core.entity.Orderable
import org.welvitra.diary.core.entity.PeopleContainer
import org.welvitra.diary.core.entity.TagsContainer
import org.joda.time.DateTime

/**
 * The isEnd flag, dateStarted and dateEnded are independent properties; nothing here keeps
 * dateEnded non-null when isEnd is true.
 */
data class Progress(
        override var id: String = "empty",
        override var dateCreated: DateTime = DateTime(),
        override var dateLastChanged: DateTime = DateTime(),
        // detailItem
        override var title: String = "",
        override var encryption: Boolean = false,
        override var favorite: Boolean = false,
        // hasCover
        override var photo: String? = null,
        override var swatches: Swatch? = null,
        // hasDescription
        override var description: String = "",

        var isEnd: Boolean = false,
        var dateStarted: DateTime = DateTime(),
        var dateEnded: DateTime? = null,

        // containers
        override var tags: MutableList<String> = mutableListOf(),
        override var categories: MutableList<String> = mutableListOf(),
        override var people: MutableList<String> = mutableListOf(),
        // orderable
        override var order: Double = 0.0,
        // archivable
        override var archived: Boolean = false
) : Entity, DetailItem, HasCover, HasDescription, TagsContainer, CategoriesContainer, PeopleContainer, Orderable, Archivable {
    /**
     * The data-class copy is shallow, so the clone shares the tags, categories and people lists
     * and the swatches object with the original; adding a tag to one shows up in both.
     */
    override fun clone(): Progress {
        return this.copy()
    }
}
