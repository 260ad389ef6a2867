/*
 * Sets the base contract for diary records: an id, a title, creation and change times, and an
 * encryption flag, with metadata converted from Joda to klock times. Linked items are stored only
 * as id strings, held in the list fields of container sub-interfaces. addDetailItem,
 * getDetailItems and setItems pick the field by the item's model and cast this to the matching
 * container. A model whose container the entity does not implement fails that cast with a
 * ClassCastException.
 */
package org.welvitra.diary.appcore.entity

import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.EntryModel
import org.welvitra.diary.appcore.entity.support.FeelModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.NoteItemModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.entity.support.ReminderModel
import org.welvitra.diary.appcore.entity.support.TagModel
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import entity.toItem
import org.joda.time.DateTime

interface Entity : entity.Entity {
    /**
     * The metadata of this older entity, built from its own dates and encryption flag.
     */
    override val metaData: entity.EntityMetaData
        get() = entity.EntityMetaData(com.soywiz.klock.DateTime.fromUnix(dateCreated.millis), dateLastChanged = com.soywiz.klock.DateTime.fromUnix(dateLastChanged.millis), encryption = encryption)

    /**
     * Overrides the id of the parent entity type. It is the value stored in other entities' id
     * lists when this entity is linked.
     */
    override var id: String

    var title: String

    var dateCreated: DateTime

    var dateLastChanged: DateTime

    var encryption: Boolean

    /**
     * Wraps the detail item with toItem and delegates to the Item overload below.
     */
    fun <T : DetailItem> addDetailItem(item: T) {
        addDetailItem(item.toItem())
    }

    fun <T : DetailItem> addDetailItem(item: Item<T>) {
        // Progresses, activities, tags, categories and people go into their id lists. A place
        // replaces the single place field and returns a throwaway list, so the id is not stored
        // twice. Any other model also gets a throwaway list and is ignored.
        val list = when (item.model) {
            ProgressModel -> (this as ProgressesContainer).progresses
            ActivityModel -> (this as ActivitiesContainer).activities
            TagModel -> (this as TagsContainer).tags
            CategoryModel -> (this as CategoriesContainer).categories
            PersonModel -> (this as PeopleContainer).people
            PlaceModel -> {
                (this as PlaceContainer).place = item.id
                arrayListOf()
            }
            else -> arrayListOf()
        }
        // Keeps ids unique: adding tag "a" to tags ["a"] leaves ["a"].
        if (!list.contains(item.id)) {
            list.add(item.id)
        }
    }

    /**
     * Builds the list in a fixed order: progress, progresses, activity, activities, tags,
     * categories, people, place, places. Null single fields are skipped. For example, activity
     * "x", tags ["t1"] and place null give [Activity x, Tag t1].
     */
    fun getDetailItems(): List<Item<out DetailItem>> {
        val list = mutableListOf<Item<out DetailItem>>()
        if (this is ProgressContainer) progress?.let {
            list.add(Item(ProgressModel, it))
        }
        if (this is ProgressesContainer) progresses.forEach {
            list.add(Item(ProgressModel, it))
        }
        if (this is ActivityContainer) activity?.let {
            list.add(Item(ActivityModel, it))
        }
        if (this is ActivitiesContainer) activities.forEach {
            list.add(Item(ActivityModel, it))
        }
        if (this is TagsContainer) tags.forEach {
            list.add(Item(TagModel, it))
        }
        if (this is CategoriesContainer) categories.forEach {
            list.add(Item(CategoryModel, it))
        }
        if (this is PeopleContainer) people.forEach {
            list.add(Item(PersonModel, it))
        }
        if (this is PlaceContainer) place?.let {
            list.add(Item(PlaceModel, it))
        }
        if (this is PlacesContainer) places.forEach {
            list.add(Item(PlaceModel, it))
        }

        return list
    }

    /**
     * Each implementation supplies its own copy; the contract says nothing about how deep the copy
     * goes.
     */
    fun clone(): Entity
    fun <T : Entity> setItems(model: EntityModel<T>, items: List<String>) {
        val list = when (model) {
            EntryModel -> (this as EntriesContainer).entries
            ProgressModel -> (this as ProgressesContainer).progresses
            ActivityModel -> (this as ActivitiesContainer).activities
            TagModel -> (this as TagsContainer).tags
            CategoryModel -> (this as CategoriesContainer).categories
            PhotoModel -> (this as PhotosContainer).photos
            ReminderModel -> {
                throw IllegalArgumentException("setItems for Reminder")
            }
            PersonModel -> (this as PeopleContainer).people
            TemplateModel -> {
                throw IllegalArgumentException("setItems for Template")
            }
            TodoModel -> (this as TodosContainer).todos
            TodoSectionModel -> {
                throw IllegalArgumentException("setItems for TodoSection")
            }
            NoteModel -> {
                throw IllegalArgumentException("setItems for Note")
            }
            NoteItemModel -> {
                throw IllegalArgumentException("setItems for NoteItem")
            }
            HabitModel -> {
                throw IllegalArgumentException("setItems for habit")
            }
            HabitRecordModel -> {
                throw IllegalArgumentException("setItems for habitRecord")
            }
            FeelModel -> {
                throw IllegalArgumentException("setItems for feel")
            }
            else -> arrayListOf()
        }
        // Empties the existing list in place, so the entity keeps the same MutableList instance
        // and gets the new ids.
        list.removeAll(list)
        list.addAll(items)
        // A place container holds a single place: the first of the given items
        if (model is PlaceModel) {
            (this as PlaceContainer).place = items.firstOrNull()
        }
    }

    /**
     * Holds constants shared by every entity implementation.
     */
    companion object {
        const val CONTENT_SEPARATOR = "/**/"
    }

}
