/*
 * Defines a diary note as a mutable data class that carries text, flags, references held as string
 * lists, an optional place and mood, and an order value, while implementing the shared entity and
 * container interfaces. Callers read and write its fields directly. The class adds only a clone
 * and two values derived from its fields.
 */
package org.welvitra.diary.appcore.entity

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.Visibility
import org.welvitra.diary.core.entity.ActivitiesContainer
import org.welvitra.diary.core.entity.Archivable
import org.welvitra.diary.core.entity.CategoriesContainer
import org.welvitra.diary.core.entity.Commentable
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.HasMood
import org.welvitra.diary.core.entity.HasSwatches
import org.welvitra.diary.core.entity.HasText
import org.welvitra.diary.core.entity.HasVisibility
import org.welvitra.diary.core.entity.MoodAndFeels
import org.welvitra.diary.core.entity.Orderable
import org.welvitra.diary.core.entity.PeopleContainer
import org.welvitra.diary.core.entity.PhotosContainer
import org.welvitra.diary.core.entity.PlaceContainer
import org.welvitra.diary.core.entity.ProgressesContainer
import org.welvitra.diary.core.entity.TagsContainer
import org.welvitra.diary.core.entity.TimelineItem
import org.joda.time.DateTime

/**
 * Every default is evaluated per constructor call, so each new note gets its own empty lists, id
 * "empty", and both timestamps set to the current time when it is created.
 */
data class Note(override var id: String = "empty",
                override var dateCreated: DateTime = DateTime(),
                override var dateLastChanged: DateTime = DateTime(),
                override var title: String = "",
                override var encryption: Boolean = false,

                var type: NoteType = NoteType.Collection,
                override var text: String = "",
                var pinned: Boolean = false,
                override var archived: Boolean = false,
                var withCheckboxes: Boolean = true,
                override var visibility: Visibility = Visibility.NoRestriction,

                override var swatches: Swatch? = null,
                override var progresses: MutableList<String> = mutableListOf(),
                override var activities: MutableList<String> = mutableListOf(),
                override var photos: MutableList<String> = mutableListOf(),
                override var tags: MutableList<String> = mutableListOf(),
                override var categories: MutableList<String> = mutableListOf(),
                override var people: MutableList<String> = mutableListOf(),
                override var moodAndFeels: MoodAndFeels? = null,

                override var place: String? = null,

                override var order: Double = 0.0
): Entity, PlaceContainer, ProgressesContainer, TagsContainer, PhotosContainer, CategoriesContainer, ActivitiesContainer, PeopleContainer,
        HasSwatches, HasVisibility, Commentable, HasMood, Orderable, Archivable, HasText, TimelineItem, HasProgress, HasActivity, HasPlace{

    // The data-class copy is shallow: the clone has new var slots but shares the same MutableList
    // and object references, so adding a tag to the clone's list also changes the original's.
    override fun clone(): Note {
        return copy()
    }

    // This is null whenever swatches is null; otherwise it is whatever the swatch reports.
    val color: Color?
        get() =  swatches?.color

    // Only NoteType.Collection counts as a list, so a note built with default arguments is a list.
    val isList: Boolean
        get() = type == NoteType.Collection
}
