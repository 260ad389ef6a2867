/*
 * Copies the fields of a stored ObjectBox model onto a domain entity that the caller has already
 * built. Fields shared by every model are copied first. After that, each capability interface the
 * entity implements picks the paired stored interface, and the model is cast to it and read.
 * Single-item containers take one element from the stored string, list containers take the whole
 * split list, and swatches, visibility and mood are turned into their own types. The entity is
 * filled in place and returned.
 */
package org.welvitra.diary.appcore.data.objectBox

import org.welvitra.diary.appcore.entity.ActivitiesContainer
import org.welvitra.diary.appcore.entity.ActivityContainer
import org.welvitra.diary.core.entity.Archivable
import org.welvitra.diary.core.entity.CategoriesContainer
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.EntriesContainer
import org.welvitra.diary.appcore.entity.EntryContainer
import org.welvitra.diary.appcore.entity.HabitContainer
import org.welvitra.diary.core.entity.HabitRecordContainer
import org.welvitra.diary.core.entity.HasDescription
import org.welvitra.diary.appcore.entity.HasLatLgn
import org.welvitra.diary.core.entity.HasMood
import org.welvitra.diary.core.entity.HasSwatches
import org.welvitra.diary.core.entity.HasText
import org.welvitra.diary.core.entity.HasVisibility
import org.welvitra.diary.appcore.entity.LatLgn
import org.welvitra.diary.core.entity.MoodAndFeels
import org.welvitra.diary.appcore.entity.NoteContainer
import org.welvitra.diary.appcore.entity.NoteItemContainer
import org.welvitra.diary.appcore.entity.NoteItemsContainer
import org.welvitra.diary.core.entity.Orderable
import org.welvitra.diary.core.entity.PeopleContainer
import org.welvitra.diary.core.entity.PhotoContainer
import org.welvitra.diary.core.entity.PhotosContainer
import org.welvitra.diary.appcore.entity.PlaceContainer
import org.welvitra.diary.appcore.entity.PlacesContainer
import org.welvitra.diary.appcore.entity.ProgressContainer
import org.welvitra.diary.appcore.entity.ProgressesContainer
import org.welvitra.diary.core.entity.TagsContainer
import org.welvitra.diary.core.entity.TemplateContainer
import org.welvitra.diary.appcore.entity.TodoContainer
import org.welvitra.diary.core.entity.TodoSectionContainer
import org.welvitra.diary.appcore.entity.TodosContainer
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.Visibility
import org.welvitra.diary.appcore.entity.support.mood.Mood
import org.welvitra.diary.appcore.extensionFunction.firstElementOrNull
import org.welvitra.diary.appcore.extensionFunction.splitToMutableElements
import org.welvitra.diary.appcore.extensionFunction.toDateTime

/**
 * Holds no state; its one function works only on its arguments.
 */
object ObjectBoxEntityHelper {
    /**
     * Precondition: for each interface the entity implements, itemOB must implement the paired OB
     * interface, or the unchecked cast throws ClassCastException. The checks are separate ifs, not
     * else-if, so an entity that is both EntryContainer and EntriesContainer gets both fields from
     * the same entries string.
     */
    fun <T: Entity>helpMapPropertiesToEntity(itemOB: BaseModelOB<T>, returnEntity: T): T {
        // These base fields exist on every model and are copied before any capability check.
        returnEntity.id = itemOB.id
        // Both stored dates go through toDateTime to become the entity's date type.
        returnEntity.dateCreated = itemOB.dateCreated.toDateTime()
        returnEntity.dateLastChanged = itemOB.dateLastChanged.toDateTime()
        returnEntity.title = itemOB.title
        returnEntity.encryption = itemOB.encryption
        // Single-item containers read only firstElementOrNull of the stored string. List
        // containers read the same kind of field through splitToMutableElements.
        if (returnEntity is EntryContainer) returnEntity.entry = (itemOB as HasEntriesOB<T>).entries.firstElementOrNull()
        if (returnEntity is EntriesContainer) returnEntity.entries = (itemOB as HasEntriesOB<T>).entries.splitToMutableElements()
        if (returnEntity is ProgressContainer) returnEntity.progress = (itemOB as HasProgressesOB<T>).progresses.firstElementOrNull()
        if (returnEntity is ProgressesContainer) returnEntity.progresses = (itemOB as HasProgressesOB<T>).progresses.splitToMutableElements()
        if (returnEntity is TagsContainer) returnEntity.tags = (itemOB as HasTagsOB<T>).tags.splitToMutableElements()
        if (returnEntity is CategoriesContainer) returnEntity.categories = (itemOB as HasCategoriesOB<T>).categories.splitToMutableElements()
        if (returnEntity is ActivityContainer) returnEntity.activity = (itemOB as HasActivitiesOB<T>).activities.firstElementOrNull()
        if (returnEntity is ActivitiesContainer) returnEntity.activities = (itemOB as HasActivitiesOB<T>).activities.splitToMutableElements()
        if (returnEntity is PeopleContainer) returnEntity.people = (itemOB as HasPeopleOB<T>).people.splitToMutableElements()
        if (returnEntity is PhotoContainer) returnEntity.photo = (itemOB as HasPhotosOB<T>).photos.firstElementOrNull()
        if (returnEntity is PhotosContainer) returnEntity.photos = (itemOB as HasPhotosOB<T>).photos.splitToMutableElements()
        if (returnEntity is NoteItemContainer) returnEntity.noteItem = (itemOB as HasNoteItemsOB<T>).noteItems.firstElementOrNull()
        if (returnEntity is NoteItemsContainer) returnEntity.noteItems = (itemOB as HasNoteItemsOB<T>).noteItems.splitToMutableElements()
        if (returnEntity is NoteContainer) returnEntity.note = (itemOB as HasNotesOB<T>).notes.firstElementOrNull()
        if (returnEntity is TodoSectionContainer) returnEntity.todoSection = (itemOB as HasTodoSectionsOB<T>).todoSections.firstElementOrNull()
        if (returnEntity is HabitRecordContainer) returnEntity.habitRecord = (itemOB as HasHabitRecordOB<T>).habitRecords.firstElementOrNull()
        if (returnEntity is HabitContainer) returnEntity.habit = (itemOB as HasHabitsOB<T>).habits.firstElementOrNull()
        if (returnEntity is TemplateContainer) returnEntity.template = (itemOB as HasTemplatesOB<T>).templates.firstElementOrNull()
        if (returnEntity is TodoContainer) returnEntity.todo = (itemOB as HasTodosOB<T>).todos.firstElementOrNull()
        if (returnEntity is TodosContainer) returnEntity.todos = (itemOB as HasTodosOB<T>).todos.splitToMutableElements()
        if (returnEntity is PlaceContainer) returnEntity.place = (itemOB as HasPlacesOB<T>).places.firstElementOrNull()
        if (returnEntity is PlacesContainer) returnEntity.places = (itemOB as HasPlacesOB<T>).places.splitToMutableElements()
        //lng, lat
        if (returnEntity is HasLatLgn) {
            // This cast smart-casts itemOB, so longitude on the next line needs no second cast.
            val latitude = (itemOB as HasLatLgnOB<T>).latitude
            val longitude = itemOB.longitude
            returnEntity.latLgn = LatLgn(latitude, longitude)
        }
        //swatches
        if (returnEntity is HasSwatches) {
            // A null stored string leaves swatches null, because Swatch.parse runs only on a
            // non-null value.
            returnEntity.swatches = (itemOB as HasSwatchesOB<T>).swatches?.let { Swatch.parse(it) }
        }
        // desc, favorite
        if (returnEntity is HasDescription) returnEntity.description = (itemOB as HasDescriptionOB<T>).description
        if (returnEntity is DetailItem) returnEntity.favorite = (itemOB as FavoritableOB<T>).favorite
        //visibility
        if (returnEntity is HasVisibility) returnEntity.visibility = Visibility.fromIntValue((itemOB as HasVisibilityOB<T>).visibility)
        if (returnEntity is Orderable) returnEntity.order = (itemOB as HasOrderOB<T>).order
        if (returnEntity is HasText) returnEntity.text = (itemOB as HasTextOB<T>).text
        if (returnEntity is HasMood) {
            // A null mood code makes moodAndFeels null and ignores feels. A non-null code for
            // which Mood.fromIntValue gives null throws NullPointerException at the !! assertion.
            // After the first cast itemOB is smart-cast, so feels is read without another cast.
            val feels = (itemOB as HasMoodOB<T>).mood?.let {
                MoodAndFeels(Mood.fromIntValue(it)!!, itemOB.feels.splitToMutableElements())
            }
            returnEntity.moodAndFeels = feels
        }
        if (returnEntity is Archivable) returnEntity.archived = (itemOB as ArchivableOB<T>).archived
        // This is the same instance that was passed in, now filled.
        return returnEntity
    }
}
