/*
 * Models one diary entry as a mutable data class whose properties satisfy many container and
 * capability interfaces, with related records held as strings and string lists. The entry's type
 * decides how it is read: getTimelineItem turns a timeline-typed entry into an Item wrapping one
 * of its references, and isNotEntry defers to the type itself. clone relies on the data-class
 * copy.
 */
package org.welvitra.diary.appcore.entity

import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.EntryType
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.core.entity.ActivitiesContainer
import org.welvitra.diary.core.entity.CategoriesContainer
import org.welvitra.diary.core.entity.Commentable
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.HabitRecordContainer
import org.welvitra.diary.core.entity.HasLatLgn
import org.welvitra.diary.core.entity.HasMood
import org.welvitra.diary.core.entity.HasSwatches
import org.welvitra.diary.core.entity.HasText
import org.welvitra.diary.core.entity.LatLgn
import org.welvitra.diary.core.entity.MoodAndFeels
import org.welvitra.diary.core.entity.NoteContainer
import org.welvitra.diary.core.entity.PeopleContainer
import org.welvitra.diary.core.entity.PhotosContainer
import org.welvitra.diary.core.entity.PlaceContainer
import org.welvitra.diary.core.entity.ProgressesContainer
import org.welvitra.diary.core.entity.TagsContainer
import org.welvitra.diary.core.entity.TemplateContainer
import org.welvitra.diary.core.entity.TimelineItem
import org.welvitra.diary.core.entity.TodoSectionContainer
import org.joda.time.DateTime

/**
 * Defaults let an entry be built with no arguments: both dates take the construction time, and
 * each list default is a fresh mutable list per instance.
 */
data class Entry(
        override var id: String = "empty",
        override var dateCreated: DateTime = DateTime(),
        override var dateLastChanged: DateTime = DateTime(),
        override var title: String = "",
        override var encryption: Boolean = false,
        var type: EntryType = EntryType.Normal,
        override var text: String = "",
        override var place: String? = null,
        override var latLgn: LatLgn = LatLgn.empty(),
        override var swatches: Swatch? = null,
        override var todoSection: String? = null,
        override var template: String? = null,
        override var note: String? = null,
        override var habitRecord: String? = null,
        override var moodAndFeels: MoodAndFeels? = null,
        var comment: String? = null,
        override var progresses:  MutableList<String> = mutableListOf(),
        override var activities: MutableList<String> = mutableListOf(),
        override var photos: MutableList<String> = mutableListOf(),
        override var tags: MutableList<String> = mutableListOf(),
        override var categories: MutableList<String> = mutableListOf(),
        override var people: MutableList<String> = mutableListOf()
): Entity, ProgressesContainer, TagsContainer, TodoSectionContainer, HabitRecordContainer, NoteContainer, PhotosContainer, CategoriesContainer, ActivitiesContainer,
        PeopleContainer, PlaceContainer, Commentable, TemplateContainer, HasLatLgn, HasSwatches, HasText, HasMood, HasProgress, HasActivity {
    // copy() is shallow, so the clone shares the same MutableList objects as the original, and
    // adding a tag to one shows in the other; the var properties themselves can be reassigned
    // independently.
    override fun clone(): Entity {
        return copy()
    }

    fun getTimelineItem(): Item<entity.Entity>? {
        return when (type) {
                EntryType.Normal, EntryType.ToWrite -> null
                EntryType.TimelineItem -> {
                    note?.let { Item(NoteModel, it) }
                            ?: todoSection?.let { Item(TodoSectionModel, it) }
                            ?: comment?.let { Item(CommentModel, it) }
                            ?: habitRecord?.let { Item(HabitRecordModel, it) }
                }
            }
    }

    fun isNotEntry(): Boolean {
        return type.isNotEntry
    }

    companion object {
        /**
         * Held in the companion object so callers can read it without an Entry instance.
         */
        const val PHOTOS_GROUP_PREFIX = "photosGroup:"
    }
}
