/*
 * Defines the base contract for diary entities that point to detail items (progresses, activities,
 * tags, categories, people, a place and photos) by lists of id strings. Which details an entity
 * can hold depends on which container interfaces it also implements. Readers use safe casts and
 * return empty results when a container is missing. Writers use hard casts and throw
 * ClassCastException instead. Add and remove assign a new mutable list rather than editing the old
 * one.
 */
package org.welvitra.diary.core.entity

import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.entity.support.TagModel
import org.welvitra.diary.appcore.entity.support.asEntityModel
import org.welvitra.diary.appcore.entity.support.modelType
import entity.support.toItem
import org.welvitra.diary.core.extensionFunction.copyAndAdd
import org.welvitra.diary.core.extensionFunction.copyAndRemove
import org.welvitra.diary.core.extensionFunction.loge
import org.joda.time.DateTime

interface Entity : entity.Entity {
    companion object {
        const val CONTENT_SEPARATOR = "/**/"
    }

    /**
     * The metadata of this older entity, built from its own dates and encryption flag.
     */
    override val metaData: entity.EntityMetaData
        get() = entity.EntityMetaData(com.soywiz.klock.DateTime.fromUnix(dateCreated.millis), dateLastChanged = com.soywiz.klock.DateTime.fromUnix(dateLastChanged.millis), encryption = encryption)

    /**
     * An id equal to EMPTY_ID marks the placeholder entity that isEmptyEntity checks for.
     */
    override var id: String
    var title: String
    var encryption: Boolean
    /**
     * These are Joda times, and metaData converts both to klock DateTime through their epoch
     * milliseconds.
     */
    var dateCreated: DateTime
    var dateLastChanged: DateTime
    fun clone(): Entity

    /**
     * Chooses a branch by the item's model and appends the item's id to the matching list; a place
     * item replaces the single place id instead. A model with no branch, such as PhotoModel, is
     * only logged and nothing is thrown. For example, adding Item(TagModel, "t2") to tags [t1]
     * assigns a new list built from tags.copyAndAdd("t2").
     */
    fun <T : DetailItem> addDetailItem(item: Item<T>) {
        when {
            item.model == ProgressModel -> (this as ProgressesContainer).progresses = progresses.copyAndAdd(item.id).toMutableList()
            item.model == ActivityModel -> (this as ActivitiesContainer).activities = activities.copyAndAdd(item.id).toMutableList()
            item.model == TagModel -> (this as TagsContainer).tags = tags.copyAndAdd(item.id).toMutableList()
            item.model == CategoryModel -> (this as CategoriesContainer).categories = categories.copyAndAdd(item.id).toMutableList()
            item.model == PersonModel -> (this as PeopleContainer).people = people.copyAndAdd(item.id).toMutableList()
            item.model == PlaceModel -> (this as PlaceContainer).place = item.id
            else -> loge { "Entity removeDetailItem: error: do not support adding item for $item" }
        }
    }

    /**
     * Wraps each stored id for one model as an Item of that model. An entity without the matching
     * container yields an empty set, but an unsupported model such as PhotoModel throws
     * IllegalArgumentException. Converting to a set drops duplicate ids.
     */
    fun <T : DetailItem> detailItemsOfType(model: EntityModel<T>) : Set<Item<T>> {
        val strings: Iterable<String>
        when (model) {
            ProgressModel -> strings = (this as? ProgressesContainer)?.progresses ?: listOf()
            ActivityModel -> strings = (this as? ActivitiesContainer)?.activities ?: listOf()
            TagModel -> strings = (this as? TagsContainer)?.tags ?: listOf()
            CategoryModel -> strings = (this as? CategoriesContainer)?.categories ?: listOf()
            PersonModel -> strings = (this as? PeopleContainer)?.people ?: listOf()
            // The nullable place becomes a list of zero or one ids.
            PlaceModel -> strings = listOfNotNull((this as? PlaceContainer)?.place)
            else -> throw IllegalArgumentException("setItems for $model")
        }
        return strings.map { it.toItem(model) }.toSet()
    }

    /**
     * Gathers ids from every implemented container in a fixed order: progresses, activities, tags,
     * categories, people, then the place if set. Unlike detailItemsOfType it keeps duplicates and
     * leaves photos out.
     */
    val detailItems: List<Item<DetailItem>>
        get() {
            val items: MutableList<Item<DetailItem>> = mutableListOf()
            if (this is ProgressesContainer) {
                items.addAll(progresses.map { Item<DetailItem>(ProgressModel.modelType, it) })
            }
            if (this is ActivitiesContainer) {
                items.addAll(activities.map { Item<DetailItem>(ActivityModel.modelType, it) })
            }
            if (this is TagsContainer) {
                items.addAll(tags.map { Item<DetailItem>(TagModel.asEntityModel.modelType, it) })
            }
            if (this is CategoriesContainer) {
                items.addAll(categories.map { Item<DetailItem>(CategoryModel.modelType, it) })
            }
            if (this is PeopleContainer) {
                items.addAll(people.map { Item<DetailItem>(PersonModel.modelType, it) })
            }
            if (this is PlaceContainer) {
                place?.let { items.add(Item<DetailItem>(PlaceModel.modelType, it)) }
            }
            return items
        }

    /**
     * All removals run before any addition, so an id in both lists is removed and then added
     * again. A failed cast stops the batch partway, and the changes already made stay in place.
     */
    fun editDetailItems(toAdd: List<Item<DetailItem>>, toRemove: List<Item<DetailItem>>) {
        toRemove.forEach {
            removeDetailItem(it)
        }
        toAdd.forEach {
            addDetailItem(it)
        }
    }

    /**
     * Mirrors addDetailItem by assigning a new list without the id. A place is cleared only when
     * it equals the item's id, so removing a different place leaves the current one untouched.
     */
    fun <T : DetailItem> removeDetailItem(item: Item<T>) {
        when {
            item.model == ProgressModel -> (this as ProgressesContainer).progresses = progresses.copyAndRemove(item.id).toMutableList()
            item.model == ActivityModel -> (this as ActivitiesContainer).activities = activities.copyAndRemove(item.id).toMutableList()
            item.model == TagModel -> (this as TagsContainer).tags = tags.copyAndRemove(item.id).toMutableList()
            item.model == CategoryModel -> (this as CategoriesContainer).categories = categories.copyAndRemove(item.id).toMutableList()
            item.model == PersonModel -> (this as PeopleContainer).people = people.copyAndRemove(item.id).toMutableList()
            item.model == PlaceModel -> {
                val container = this as PlaceContainer
                if (container.place == item.id) container.place = null
            }
            else -> loge { "Entity removeDetailItem: error: do not support removing item for $item" }
        }
    }

    /**
     * Replaces a container's whole contents, and is the only method here that handles PhotoModel.
     * For a place only the first id is kept and an empty list clears it; for example, ["p1","p2"]
     * sets place to "p1". Unknown models throw IllegalArgumentException.
     */
    fun <T : Entity> setItems(model: EntityModel<T>, items: List<String>) {
        when {
            model == ProgressModel -> (this as ProgressesContainer).progresses = items.toMutableList()
            model == ActivityModel -> (this as ActivitiesContainer).activities = items.toMutableList()
            model == TagModel -> (this as TagsContainer).tags = items.toMutableList()
            model == CategoryModel -> (this as CategoriesContainer).categories = items.toMutableList()
            model == PhotoModel -> (this as PhotosContainer).photos = items.toMutableList()
            model == PersonModel -> (this as PeopleContainer).people = items.toMutableList()
            model == PlaceModel -> (this as PlaceContainer).place = items.firstOrNull()
            else -> throw IllegalArgumentException("setItems for $model")
        }
    }


}
