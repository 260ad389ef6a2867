/*
 * Ties each kind of synced record to its model class, its Firebase path segment, its repository in
 * a Repositories provider and a drawable icon. Instance members switch on the concrete singleton.
 * The companion works in the other direction, turning a location string, a model class or a loaded
 * item back into its singleton. firebaseLocation is not stored here but read from a freshly built
 * instance of clazz, so the two directions agree only while each model class reports the string
 * that fromFirebaseLocation matches.
 */
package org.welvitra.diary.data.sync

import org.welvitra.diary.R
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.Repository
import org.welvitra.diary.models.Activity
import org.welvitra.diary.models.Category
import org.welvitra.diary.models.Entry
import org.welvitra.diary.models.Person
import org.welvitra.diary.models.Photo
import org.welvitra.diary.models.Place
import org.welvitra.diary.models.Progress
import org.welvitra.diary.models.Reminder
import org.welvitra.diary.models.Tag
import org.welvitra.diary.models.Template
import org.welvitra.diary.models.Todo
import org.welvitra.diary.models.TodoSection
import org.welvitra.diary.screen.base.BaseModel

/**
 * Instance whens need no else because the class is sealed, so adding a subclass fails to compile
 * until each of them is extended. The companion's string match, its class match and all have no
 * such check and must be edited by hand.
 */
sealed class DataModel {

    /**
     * Builds a new instance of clazz by reflection on every read, so each model class needs an
     * accessible no-argument constructor, or newInstance throws.
     */
    val firebaseLocation: String get() = (clazz.newInstance()).firebaseLocation
    val clazz: Class<out BaseModel>
        get() = when (this) {
            EntryDataModel -> Entry::class.java
            ProgressDataModel -> Progress::class.java
            ActivityDataModel -> Activity::class.java
            TagDataModel -> Tag::class.java
            CategoryDataModel -> Category::class.java
            PersonDataModel -> Person::class.java
            PlaceDataModel -> Place::class.java
            PhotoDataModel -> Photo::class.java
            TodoDataModel -> Todo::class.java
            TodoSectionDataModel -> TodoSection::class.java
            ReminderDataModel -> Reminder::class.java
            TemplateDataModel -> Template::class.java
        }

    /**
     * The return type is projected as out BaseModel, so callers can read items through it but
     * cannot pass items in without a cast.
     */
    fun getRepository(provider: Repositories): Repository<out BaseModel> {
        return when (this) {
            EntryDataModel -> provider.entries
            ProgressDataModel -> provider.progresses
            ActivityDataModel -> provider.activities
            TagDataModel -> provider.tags
            CategoryDataModel -> provider.categories
            PersonDataModel -> provider.people
            PlaceDataModel -> provider.places
            PhotoDataModel -> provider.photos
            TodoDataModel -> provider.todos
            TodoSectionDataModel -> provider.todoSections
            ReminderDataModel -> provider.reminders
            TemplateDataModel -> provider.templates
        }
    }

    companion object {
        /**
         * Matching is exact and case-sensitive. For example, "Entries" or "entry" throws
         * IllegalArgumentException instead of falling back to a default.
         */
        fun fromFirebaseLocation(location: String): DataModel {
            return when (location) {
                "entries" -> EntryDataModel
                "people" -> PersonDataModel
                "photos" -> PhotoDataModel
                "places" -> PlaceDataModel
                "todoSections" -> TodoSectionDataModel
                "tags" -> TagDataModel
                "progresses" -> ProgressDataModel
                "todos" -> TodoDataModel
                "reminders" -> ReminderDataModel
                "categories" -> CategoryDataModel
                "templates" -> TemplateDataModel
                "activities" -> ActivityDataModel
                else -> throw IllegalArgumentException("Don't have data model with this location: $location")
            }
        }

        /**
         * Never returns false. A known location yields true, and an unknown one lets the
         * IllegalArgumentException from fromFirebaseLocation escape, so a caller wanting a plain
         * boolean must catch it.
         */
        fun confirmFirebaseLocation(location: String): Boolean{
            fromFirebaseLocation(location)
            return true
        }

        /**
         * Class objects are compared by equality, so a subclass of one of these models does not
         * match and throws.
         */
        fun fromClass(clazz: Class<out BaseModel>): DataModel{
            return when (clazz){
                Entry::class.java -> EntryDataModel
                Progress::class.java -> ProgressDataModel
                Activity::class.java -> ActivityDataModel
                Tag::class.java -> TagDataModel
                Category::class.java -> CategoryDataModel
                Person::class.java -> PersonDataModel
                Place::class.java -> PlaceDataModel
                Photo::class.java -> PhotoDataModel
                Todo::class.java -> TodoDataModel
                TodoSection::class.java -> TodoSectionDataModel
                Reminder::class.java -> ReminderDataModel
                Template::class.java -> TemplateDataModel
                else -> throw IllegalArgumentException("Don't have data model with this class: ${clazz.simpleName}")
            }
        }

        /**
         * Resolves through the item's firebaseLocation rather than its class, and throws if that
         * string is not one of the locations listed above.
         */
        fun fromItem(item: BaseModel): DataModel{
            return fromFirebaseLocation(item.firebaseLocation)
        }

        /**
         * Builds a new list on every access, so changing the result affects nothing else;
         * iteration follows the order written here.
         */
        val all: Iterable<DataModel>
            get() = arrayListOf(
                    EntryDataModel,
                    ProgressDataModel,
                    ActivityDataModel,
                    TagDataModel,
                    CategoryDataModel,
                    PersonDataModel,
                    PlaceDataModel,
                    PhotoDataModel,
                    TodoDataModel,
                    TodoSectionDataModel,
                    ReminderDataModel,
                    TemplateDataModel
            )
    }



    /**
     * Drawable resource for each kind, exhaustive over the sealed subclasses in the same way as
     * clazz.
     */
    val iconRes: Int
        get() = when (this){
            EntryDataModel -> R.drawable.ic_entry3
            ProgressDataModel -> R.drawable.ic_journey_4
            ActivityDataModel -> R.drawable.ic_activity
            TagDataModel -> R.drawable.ic_tag
            CategoryDataModel -> R.drawable.ic_category
            PersonDataModel -> R.drawable.ic_person
            PlaceDataModel -> R.drawable.ic_place_black_24dp
            PhotoDataModel -> R.drawable.ic_multiple_photos
            TodoDataModel -> R.drawable.ic_todo_final
            TodoSectionDataModel -> R.drawable.ic_check_or_dismiss
            ReminderDataModel -> R.drawable.ic_about
            TemplateDataModel -> R.drawable.ic_template
        }
}
