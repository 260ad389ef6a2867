/*
 * Copies a Firebase-side model into a domain entity: common fields first, then each optional trait
 * the entity implements, matched by an is-check and read from the model through a cast to the
 * matching FB interface. Titles and texts of encrypted models go through the passed Decryptor, and
 * a failed decryption is logged while the stored string is kept. Reference sets stored as
 * key-to-Boolean maps become either their first key or a list of all keys. The caller supplies the
 * entity to fill and gets the same instance back.
 */
package org.welvitra.diary.core.data

import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.Visibility
import org.welvitra.diary.appcore.entity.support.mood.Mood
import org.welvitra.diary.core.entity.ActivitiesContainer
import org.welvitra.diary.core.entity.Archivable
import org.welvitra.diary.core.entity.ArchivableFB
import org.welvitra.diary.core.entity.BaseModelFB
import org.welvitra.diary.core.entity.CategoriesContainer
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.EntryContainer
import org.welvitra.diary.core.entity.FavoritableFB
import org.welvitra.diary.core.entity.HabitContainer
import org.welvitra.diary.core.entity.HabitRecordContainer
import org.welvitra.diary.core.entity.HasActivitiesFB
import org.welvitra.diary.core.entity.HasCategoriesFB
import org.welvitra.diary.core.entity.HasDescription
import org.welvitra.diary.core.entity.HasDescriptionFB
import org.welvitra.diary.core.entity.HasEntriesFB
import org.welvitra.diary.core.entity.HasHabitRecordsFB
import org.welvitra.diary.core.entity.HasHabitsFB
import org.welvitra.diary.core.entity.HasLatLgn
import org.welvitra.diary.core.entity.HasLatLgnFB
import org.welvitra.diary.core.entity.HasMood
import org.welvitra.diary.core.entity.HasMoodFB
import org.welvitra.diary.core.entity.HasNoteItemsFB
import org.welvitra.diary.core.entity.HasNotesFB
import org.welvitra.diary.core.entity.HasOrderFB
import org.welvitra.diary.core.entity.HasPeopleFB
import org.welvitra.diary.core.entity.HasPhotosFB
import org.welvitra.diary.core.entity.HasPlacesFB
import org.welvitra.diary.core.entity.HasProgressesFB
import org.welvitra.diary.core.entity.HasSwatches
import org.welvitra.diary.core.entity.HasSwatchesFB
import org.welvitra.diary.core.entity.HasTagsFB
import org.welvitra.diary.core.entity.HasTemplatesFB
import org.welvitra.diary.core.entity.HasText
import org.welvitra.diary.core.entity.HasTextFB
import org.welvitra.diary.core.entity.HasTodoSectionsFB
import org.welvitra.diary.core.entity.HasTodosFB
import org.welvitra.diary.core.entity.HasVisibility
import org.welvitra.diary.core.entity.HasVisibilityFB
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
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.toDateTimeOld

object FirebaseEntityHelper {

    /**
     * Only the keys matter; the Boolean values are ignored. With several keys, which one comes
     * first follows HashMap iteration order, not insertion order; an empty map gives null.
     */
    private fun HashMap<String, Boolean?>.firstKeyOrNull(): String? {
        return keys.firstOrNull()
    }

    /**
     * Builds a new list of all keys, so later edits to the entity's list leave the FB map
     * untouched; an empty map gives an empty list.
     */
    private fun HashMap<String, Boolean?>.toMutableListOfKeys(): MutableList<String> {
        return keys.toMutableList()
    }

    /**
     * Precondition: for every trait interface returnEntity implements, itemFB must implement the
     * matching FB interface, or the cast throws ClassCastException. returnEntity is changed in
     * place.
     */
    fun <T: Entity> helpMapPropertiesToEntity(itemFB: BaseModelFB<T>, returnEntity: T, decryptor: Decryptor): T {
        returnEntity.id = itemFB.id
        returnEntity.dateCreated = itemFB.dateCreated.toDateTimeOld()
        returnEntity.dateLastChanged = itemFB.dateLastChanged.toDateTimeOld()

        // Only encrypted, non-empty titles reach the decryptor; empty ones are copied as they are.
        // If decrypt returns null, the failure is logged with cipherMeta of the title and the
        // still-encrypted title is kept, so a bad title does not stop the mapping.
        returnEntity.title = if (itemFB.encryption && itemFB.title.isNotEmpty()) {
            decryptor.decrypt(itemFB.title, itemFB.encryption, itemFB) ?: let {
                logException(DecryptionException(cipherMeta(itemFB.title, itemFB)))
                itemFB.title
            }
        } else itemFB.title

        // Must be set before the text step below, which passes returnEntity.encryption to the
        // decryptor.
        returnEntity.encryption = itemFB.encryption

        // Single-reference traits take the first key, or null when the map is empty; list traits
        // take all keys. An entity implementing several of these traits gets each one applied in
        // turn.
        if (returnEntity is EntryContainer) returnEntity.entry = (itemFB as HasEntriesFB).entries.firstKeyOrNull()
        if (returnEntity is ProgressesContainer) returnEntity.progresses = (itemFB as HasProgressesFB).progresses.toMutableListOfKeys()
        if (returnEntity is TagsContainer) returnEntity.tags = (itemFB as HasTagsFB).tags.toMutableListOfKeys()
        if (returnEntity is CategoriesContainer) returnEntity.categories = (itemFB as HasCategoriesFB).categories.toMutableListOfKeys()
        if (returnEntity is ActivitiesContainer) returnEntity.activities = (itemFB as HasActivitiesFB).activities.toMutableListOfKeys()
        if (returnEntity is PeopleContainer) returnEntity.people = (itemFB as HasPeopleFB).people.toMutableListOfKeys()
        // PhotoContainer and PhotosContainer both read the photos map, one as its first key and
        // one as the full key list.
        if (returnEntity is PhotoContainer) returnEntity.photo = (itemFB as HasPhotosFB).photos.firstKeyOrNull()
        if (returnEntity is PhotosContainer) returnEntity.photos = (itemFB as HasPhotosFB).photos.toMutableListOfKeys()
        if (returnEntity is NoteItemContainer) returnEntity.noteItem = (itemFB as HasNoteItemsFB).noteItems.firstKeyOrNull()
        if (returnEntity is NoteItemsContainer) returnEntity.noteItems = (itemFB as HasNoteItemsFB).noteItems.toMutableListOfKeys()
        if (returnEntity is NoteContainer) returnEntity.note = (itemFB as HasNotesFB).notes.firstKeyOrNull()
        if (returnEntity is TodoSectionContainer) returnEntity.todoSection = (itemFB as HasTodoSectionsFB).todoSections.firstKeyOrNull()
        if (returnEntity is HabitRecordContainer) returnEntity.habitRecord = (itemFB as HasHabitRecordsFB).habitRecords.firstKeyOrNull()
        if (returnEntity is HabitContainer) returnEntity.habit = (itemFB as HasHabitsFB).habits.firstKeyOrNull()
        if (returnEntity is TemplateContainer) returnEntity.template = (itemFB as HasTemplatesFB).templates.firstKeyOrNull()
        if (returnEntity is TodoContainer) returnEntity.todo = (itemFB as HasTodosFB).todos.firstKeyOrNull()
        if (returnEntity is PlaceContainer) returnEntity.place = (itemFB as HasPlacesFB).places.firstKeyOrNull()

        // Latitude and longitude are copied as stored, with no range check.
        if (returnEntity is HasLatLgn) {
            returnEntity.latLgn = LatLgn(
                (itemFB as HasLatLgnFB).latitude,
                itemFB.longitude
            )
        }

        if (returnEntity is HasSwatches) {
            // A null swatches string leaves swatches null; only a present string is passed to
            // Swatch.parse.
            returnEntity.swatches = (itemFB as HasSwatchesFB).swatches?.let { Swatch.parse(it) }
        }

        if (returnEntity is HasDescription) returnEntity.description = (itemFB as HasDescriptionFB).description
        // The favorite flag is tied to DetailItem, so the model behind any DetailItem must
        // implement FavoritableFB.
        if (returnEntity is DetailItem) returnEntity.favorite = (itemFB as FavoritableFB).favorite
        if (returnEntity is HasVisibility) returnEntity.visibility = (itemFB as HasVisibilityFB).visibility.let { Visibility.fromIntValue(it) }
        if (returnEntity is Orderable) returnEntity.order = (itemFB as HasOrderFB).order

        if (returnEntity is HasText) {
            val textFB = itemFB as HasTextFB
            // Unlike the title, this passes returnEntity.encryption and the entity itself to
            // decrypt; the flag was copied from itemFB above, so it matches. On a null result the
            // text is logged and kept as stored, as with the title.
            returnEntity.text = if (itemFB.encryption && textFB.text.isNotEmpty()) {
                decryptor.decrypt(textFB.text, returnEntity.encryption, returnEntity) ?: let {
                    logException(DecryptionException(cipherMeta(textFB.text, itemFB)))
                    textFB.text
                }
            } else textFB.text
        }

        // moodAndFeels stays null when no mood is stored, and feels are then ignored. With a mood,
        // the !! after Mood.fromIntValue throws NullPointerException whenever that call returns
        // null for the stored int; feels become the list of their keys.
        if (returnEntity is HasMood) {
            returnEntity.moodAndFeels = (itemFB as HasMoodFB).let {
                if (it.mood != null) {
                    MoodAndFeels(Mood.fromIntValue(it.mood!!)!!, it.feels.toMutableListOfKeys())
                }
                else null
            }
        }

        if (returnEntity is Archivable) returnEntity.archived = (itemFB as ArchivableFB).archived


        // Returns the same instance that was passed in, now filled.
        return returnEntity
    }
}
