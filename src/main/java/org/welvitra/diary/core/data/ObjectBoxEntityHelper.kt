/*
 * Rebuilds a domain Entity from its storage model by copying shared fields and turning stored
 * encodings back into richer values. The single method fills an entity the caller supplies. For
 * each capability interface the target implements, it casts the source to the matching OB
 * interface to read the raw value. Single-valued relations are read with firstElementOrNull and
 * list-valued ones with splitToMutableElements. Swatches, visibility, coordinates and mood are
 * rebuilt through Swatch.parse, Visibility.fromIntValue, the LatLgn constructor and
 * Mood.fromIntValue. Nothing is stored between calls.
 */
package org.welvitra.diary.core.data

import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.Visibility
import org.welvitra.diary.appcore.entity.support.mood.Mood
import org.welvitra.diary.core.entity.ActivitiesContainer
import org.welvitra.diary.core.entity.Archivable
import org.welvitra.diary.core.entity.ArchivableOB
import org.welvitra.diary.core.entity.BaseModelOB
import org.welvitra.diary.core.entity.CategoriesContainer
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.EntryContainer
import org.welvitra.diary.core.entity.FavoritableOB
import org.welvitra.diary.core.entity.HabitContainer
import org.welvitra.diary.core.entity.HabitRecordContainer
import org.welvitra.diary.core.entity.HasActivitiesOB
import org.welvitra.diary.core.entity.HasCategoriesOB
import org.welvitra.diary.core.entity.HasDescription
import org.welvitra.diary.core.entity.HasDescriptionOB
import org.welvitra.diary.core.entity.HasEntriesOB
import org.welvitra.diary.core.entity.HasLatLgn
import org.welvitra.diary.core.entity.HasLatLgnOB
import org.welvitra.diary.core.entity.HasMood
import org.welvitra.diary.core.entity.HasMoodOB
import org.welvitra.diary.core.entity.HasNotesOB
import org.welvitra.diary.core.entity.HasOrderOB
import org.welvitra.diary.core.entity.HasPeopleOB
import org.welvitra.diary.core.entity.HasPhotosOB
import org.welvitra.diary.core.entity.HasProgressesOB
import org.welvitra.diary.core.entity.HasSingleHabitOB
import org.welvitra.diary.core.entity.HasSingleHabitRecordOB
import org.welvitra.diary.core.entity.HasSingleNoteItemOB
import org.welvitra.diary.core.entity.HasSinglePlaceOB
import org.welvitra.diary.core.entity.HasSingleTemplateOB
import org.welvitra.diary.core.entity.HasSingleTodoOB
import org.welvitra.diary.core.entity.HasSingleTodoSectionOB
import org.welvitra.diary.core.entity.HasSwatches
import org.welvitra.diary.core.entity.HasSwatchesOB
import org.welvitra.diary.core.entity.HasTagsOB
import org.welvitra.diary.core.entity.HasText
import org.welvitra.diary.core.entity.HasTextOB
import org.welvitra.diary.core.entity.HasVisibility
import org.welvitra.diary.core.entity.HasVisibilityOB
import org.welvitra.diary.core.entity.LatLgn
import org.welvitra.diary.core.entity.MoodAndFeels
import org.welvitra.diary.core.entity.NoteContainer
import org.welvitra.diary.core.entity.NoteItemContainer
import org.welvitra.diary.core.entity.NoteItemsContainer
import org.welvitra.diary.core.entity.Orderable
import org.welvitra.diary.core.entity.PeopleContainer
import org.welvitra.diary.core.entity.PhotoContainer
import org.welvitra.diary.core.entity.PhotosContainer
import org.welvitra.diary.core.entity.PlaceContainer
import org.welvitra.diary.core.entity.ProgressesContainer
import org.welvitra.diary.core.entity.TagsContainer
import org.welvitra.diary.core.entity.TemplateContainer
import org.welvitra.diary.core.entity.TodoContainer
import org.welvitra.diary.core.entity.TodoSectionContainer
import org.welvitra.diary.core.extensionFunction.firstElementOrNull
import org.welvitra.diary.core.extensionFunction.splitToMutableElements
import org.welvitra.diary.core.extensionFunction.toDateTimeOld

object ObjectBoxEntityHelper {
    /**
     * Mutates and returns the same returnEntity instance that was passed in. The target's
     * interfaces choose each branch, so the source must implement the matching OB interface;
     * otherwise the as cast throws ClassCastException.
     */
    fun <T: Entity> helpMapPropertiesToEntity(itemOB: BaseModelOB<T>, returnEntity: T): T {
        returnEntity.id = itemOB.id
        // Both timestamps pass through toDateTimeOld before assignment, while id, title and
        // encryption are copied as they are.
        returnEntity.dateCreated = itemOB.dateCreated.toDateTimeOld()
        returnEntity.dateLastChanged = itemOB.dateLastChanged.toDateTimeOld()
        returnEntity.title = itemOB.title
        returnEntity.encryption = itemOB.encryption

        // A container holding one item reads firstElementOrNull of the stored value, while plural
        // containers read splitToMutableElements. The checks are independent, so an entity
        // matching several containers gets each one filled.
        if (returnEntity is EntryContainer) returnEntity.entry = (itemOB as HasEntriesOB).entries.firstElementOrNull()
        if (returnEntity is ProgressesContainer) returnEntity.progresses = (itemOB as HasProgressesOB).progresses.splitToMutableElements()
        if (returnEntity is TagsContainer) returnEntity.tags = (itemOB as HasTagsOB).tags.splitToMutableElements()
        if (returnEntity is CategoriesContainer) returnEntity.categories = (itemOB as HasCategoriesOB).categories.splitToMutableElements()
        if (returnEntity is ActivitiesContainer) returnEntity.activities = (itemOB as HasActivitiesOB).activities.splitToMutableElements()

        if (returnEntity is PeopleContainer) returnEntity.people = (itemOB as HasPeopleOB).people.splitToMutableElements()
        // PhotoContainer and PhotosContainer both read the same photos value; an entity
        // implementing both receives the first element as photo and the whole split list as
        // photos.
        if (returnEntity is PhotoContainer) returnEntity.photo = (itemOB as HasPhotosOB).photos.firstElementOrNull()
        if (returnEntity is PhotosContainer) returnEntity.photos = (itemOB as HasPhotosOB).photos.splitToMutableElements()

        // Both the single and the list note-item containers cast to HasSingleNoteItemOB, so a
        // source for either must implement that interface.
        if (returnEntity is NoteItemContainer) returnEntity.noteItem = (itemOB as HasSingleNoteItemOB).noteItems.firstElementOrNull()
        if (returnEntity is NoteItemsContainer) returnEntity.noteItems = (itemOB as HasSingleNoteItemOB).noteItems.splitToMutableElements()
        if (returnEntity is NoteContainer) returnEntity.note = (itemOB as HasNotesOB).notes.firstElementOrNull()

        if (returnEntity is TodoSectionContainer) returnEntity.todoSection = (itemOB as HasSingleTodoSectionOB).todoSections.firstElementOrNull()
        if (returnEntity is HabitRecordContainer) returnEntity.habitRecord = (itemOB as HasSingleHabitRecordOB).habitRecords.firstElementOrNull()
        if (returnEntity is HabitContainer) returnEntity.habit = (itemOB as HasSingleHabitOB).habits.firstElementOrNull()
        if (returnEntity is TemplateContainer) returnEntity.template = (itemOB as HasSingleTemplateOB).templates.firstElementOrNull()
        if (returnEntity is TodoContainer) returnEntity.todo = (itemOB as HasSingleTodoOB).todos.firstElementOrNull()
        if (returnEntity is PlaceContainer) returnEntity.place = (itemOB as HasSinglePlaceOB).places.firstElementOrNull()

        // After the as cast, itemOB is smart-cast to HasLatLgnOB, which is why longitude is read
        // without a second cast.
        if (returnEntity is HasLatLgn) returnEntity.latLgn = LatLgn((itemOB as HasLatLgnOB).latitude, itemOB.longitude)
        // A null swatches string leaves swatches null instead of calling Swatch.parse.
        if (returnEntity is HasSwatches) returnEntity.swatches = (itemOB as HasSwatchesOB).swatches?.let { Swatch.parse(it) }
        if (returnEntity is HasDescription) returnEntity.description = (itemOB as HasDescriptionOB).description
        // Any DetailItem target needs a FavoritableOB source for this cast to succeed.
        if (returnEntity is DetailItem) returnEntity.favorite = (itemOB as FavoritableOB).favorite
        // Visibility is stored as an Int and mapped back through Visibility.fromIntValue.
        if (returnEntity is HasVisibility) returnEntity.visibility = Visibility.fromIntValue((itemOB as HasVisibilityOB).visibility)

        if (returnEntity is Orderable) returnEntity.order = (itemOB as HasOrderOB).order
        if (returnEntity is HasText) returnEntity.text = (itemOB as HasTextOB).text
        // A null mood leaves moodAndFeels null, and feels is not read. A non-null mood is paired
        // with the split feels, and the !! throws NullPointerException if Mood.fromIntValue
        // returns null for that Int.
        if (returnEntity is HasMood) returnEntity.moodAndFeels = (itemOB as HasMoodOB).mood?.let {
            MoodAndFeels(
                    Mood.fromIntValue(it)!!,
                    itemOB.feels.splitToMutableElements()
            )
        }

        if (returnEntity is Archivable) returnEntity.archived = (itemOB as ArchivableOB).archived
        return returnEntity
    }
}
