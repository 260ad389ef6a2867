/*
 * Fills a domain entity from its Firebase model in one pass: base fields first, then one block for
 * each capability interface the entity implements. Each block casts the Firebase model to the
 * matching *FB interface, so the model must implement every interface that pairs with the entity's
 * containers, or a ClassCastException is thrown. Reference fields are stored as maps whose keys
 * are ids. Single-value containers take one key and list containers take all keys. Title and text
 * pass through the given Decryptor only when the model's encryption flag is set.
 */
package org.welvitra.diary.appcore.data.firebase

import org.welvitra.diary.appcore.business.encryption.Decryptor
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
import org.welvitra.diary.appcore.extensionFunction.toDateTime

object FirebaseEntityHelper {

    /**
     * Copies the key set into a new mutable list, so callers can change the list without touching
     * the map. The order follows HashMap iteration, not insertion order. An empty map gives an
     * empty list.
     */
    private fun keysToList(map: HashMap<String, Boolean>): MutableList<String> {
        return map.keys.toList().toMutableList()
    }

    /**
     * Gives null for an empty map. With two or more keys only one is returned, and which one
     * depends on HashMap iteration order.
     */
    private fun firstKey(map: HashMap<String, Boolean>): String? {
        return map.keys.firstOrNull()
    }

    /**
     * Mutates and returns the same returnEntity instance. The blocks are independent `if`s, not
     * else-ifs, so an entity implementing several interfaces gets every matching field set. For
     * example, one that is both an EntryContainer and an EntriesContainer gets a single entry id
     * and the full entries list from the same map.
     */
    fun <T : Entity> helpMapPropertiesToEntity(itemFB: BaseModelFB<T>, returnEntity: T, decryptor: Decryptor): T {
        returnEntity.id = itemFB.id
        returnEntity.dateCreated = itemFB.dateCreated.toDateTime()
        returnEntity.dateLastChanged = itemFB.dateLastChanged.toDateTime()
        val encryption = itemFB.encryption
        // Decryption is skipped for an empty title, so "" stays "" and the decryptor is never
        // called with it. A plain title on an unencrypted model is copied unchanged.
        returnEntity.title = if (encryption && itemFB.title.isNotEmpty()) decryptor.decrypt(itemFB.title) else itemFB.title
        returnEntity.encryption = itemFB.encryption
        if (returnEntity is EntryContainer) {
            returnEntity.entry = firstKey((itemFB as HasEntriesFB<*>).entries)
        }
        if (returnEntity is EntriesContainer) {
            returnEntity.entries = keysToList((itemFB as HasEntriesFB<*>).entries)
        }
        if (returnEntity is ProgressContainer) {
            returnEntity.progress = firstKey((itemFB as HasProgressesFB<*>).progresses)
        }
        if (returnEntity is ProgressesContainer) {
            returnEntity.progresses = keysToList((itemFB as HasProgressesFB<*>).progresses)
        }
        if (returnEntity is TagsContainer) {
            returnEntity.tags = keysToList((itemFB as HasTagsFB<*>).tags)
        }
        if (returnEntity is CategoriesContainer) {
            returnEntity.categories = keysToList((itemFB as HasCategoriesFB<*>).categories)
        }
        if (returnEntity is ActivityContainer) {
            returnEntity.activity = firstKey((itemFB as HasActivitiesFB<*>).activities)
        }
        if (returnEntity is ActivitiesContainer) {
            returnEntity.activities = keysToList((itemFB as HasActivitiesFB<*>).activities)
        }
        if (returnEntity is PeopleContainer) {
            returnEntity.people = keysToList((itemFB as HasPeopleFB<*>).people)
        }
        if (returnEntity is PhotoContainer) {
            returnEntity.photo = firstKey((itemFB as HasPhotosFB<*>).photos)
        }
        if (returnEntity is PhotosContainer) {
            returnEntity.photos = keysToList((itemFB as HasPhotosFB<*>).photos)
        }
        if (returnEntity is NoteItemContainer) {
            returnEntity.noteItem = firstKey((itemFB as HasNoteItemsFB<*>).noteItems)
        }
        if (returnEntity is NoteItemsContainer) {
            returnEntity.noteItems = keysToList((itemFB as HasNoteItemsFB<*>).noteItems)
        }
        if (returnEntity is NoteContainer) {
            returnEntity.note = firstKey((itemFB as HasNotesFB<*>).notes)
        }
        if (returnEntity is TodoSectionContainer) {
            returnEntity.todoSection = firstKey((itemFB as HasTodoSectionsFB<*>).todoSections)
        }
        if (returnEntity is HabitRecordContainer) {
            returnEntity.habitRecord = firstKey((itemFB as HasHabitRecordsFB<*>).habitRecords)
        }
        if (returnEntity is HabitContainer) {
            returnEntity.habit = firstKey((itemFB as HasHabitsFB<*>).habits)
        }
        if (returnEntity is TemplateContainer) {
            returnEntity.template = firstKey((itemFB as HasTemplatesFB<*>).templates)
        }
        if (returnEntity is TodoContainer) {
            returnEntity.todo = firstKey((itemFB as HasTodosFB<*>).todos)
        }
        if (returnEntity is TodosContainer) {
            returnEntity.todos = keysToList((itemFB as HasTodosFB<*>).todos)
        }
        if (returnEntity is PlaceContainer) {
            returnEntity.place = firstKey((itemFB as HasPlacesFB<*>).places)
        }
        if (returnEntity is PlacesContainer) {
            returnEntity.places = keysToList((itemFB as HasPlacesFB<*>).places)
        }

        if (returnEntity is HasLatLgn) {
            // Latitude and longitude are kept as two separate model fields and joined into one
            // LatLgn here.
            returnEntity.latLgn = (itemFB as HasLatLgnFB<*>).run { LatLgn(latitude, longitude) }
        }
        if (returnEntity is HasSwatches) {
            // A null swatches string stays null; only a present value goes through Swatch.parse.
            returnEntity.swatches = (itemFB as HasSwatchesFB<*>).swatches?.let {
                Swatch.parse(it)
            }
        }
        if (returnEntity is HasDescription) {
            returnEntity.description = (itemFB as HasDescriptionFB<*>).description
        }
        if (returnEntity is DetailItem) {
            returnEntity.favorite = (itemFB as FavoritableFB<*>).favorite
        }
        if (returnEntity is HasVisibility) {
            // The model stores visibility as an int; Visibility.fromIntValue turns it into the
            // enum value.
            returnEntity.visibility = Visibility.fromIntValue((itemFB as HasVisibilityFB<*>).visibility)
        }
        if (returnEntity is Orderable) {
            returnEntity.order = (itemFB as HasOrderFB<*>).order
        }
        if (returnEntity is HasText) {
            (itemFB as HasTextFB<*>).let {
                // Uses the same rule as the title: decrypt only if encryption is on and the text
                // is non-empty.
                returnEntity.text = if (itemFB.encryption && itemFB.text.isNotEmpty()) decryptor.decrypt(it.text) else it.text
            }
        }
        if (returnEntity is HasMood) {
            // When the stored mood is null, moodAndFeels is set to null and feels are ignored.
            // Otherwise the mood int is converted and the feel ids become a list.
            returnEntity.moodAndFeels = (itemFB as HasMoodFB<*>).takeIf { it.mood != null }?.let {
                MoodAndFeels(Mood.fromIntValue(it.mood)!!, keysToList(it.feels))
            }

        }
        if (returnEntity is Archivable) {
            returnEntity.archived = (itemFB as ArchivableFB<*>).archived
        }

        return returnEntity
    }
}
