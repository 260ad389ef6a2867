/*
 * Flattens a storage model into a new string-keyed map of field values. The single process method
 * always writes the five fields every BaseModelFB carries. It then tests the item against a run of
 * capability interfaces and adds the keys each matching interface contributes. No state is kept
 * between calls, and each call builds and returns a fresh map.
 */
package org.welvitra.diary.core.data

import org.welvitra.diary.core.entity.ArchivableFB
import org.welvitra.diary.core.entity.BaseModelFB
import org.welvitra.diary.core.entity.FavoritableFB
import org.welvitra.diary.core.entity.HasActivitiesFB
import org.welvitra.diary.core.entity.HasCategoriesFB
import org.welvitra.diary.core.entity.HasDescriptionFB
import org.welvitra.diary.core.entity.HasEntriesFB
import org.welvitra.diary.core.entity.HasHabitRecordsFB
import org.welvitra.diary.core.entity.HasHabitsFB
import org.welvitra.diary.core.entity.HasLatLgnFB
import org.welvitra.diary.core.entity.HasMoodFB
import org.welvitra.diary.core.entity.HasNoteItemsFB
import org.welvitra.diary.core.entity.HasNotesFB
import org.welvitra.diary.core.entity.HasOrderFB
import org.welvitra.diary.core.entity.HasPeopleFB
import org.welvitra.diary.core.entity.HasPhotosFB
import org.welvitra.diary.core.entity.HasPlacesFB
import org.welvitra.diary.core.entity.HasProgressesFB
import org.welvitra.diary.core.entity.HasSwatchesFB
import org.welvitra.diary.core.entity.HasTagsFB
import org.welvitra.diary.core.entity.HasTemplatesFB
import org.welvitra.diary.core.entity.HasTextFB
import org.welvitra.diary.core.entity.HasTodoSectionsFB
import org.welvitra.diary.core.entity.HasTodosFB
import org.welvitra.diary.core.entity.HasVisibilityFB

object FirebaseMapperHelper {
    /**
     * Keys are fixed literal names, not taken from the item's property names, so renaming a Kotlin
     * property leaves the stored key unchanged; null values are kept as entries rather than
     * omitted.
     */
    fun <T : BaseModelFB<*>> process(itemFB: T): HashMap<String, Any?> {
        val map = hashMapOf<String, Any?>(
                "id" to itemFB.id,
                "dateCreated" to itemFB.dateCreated,
                "dateLastChanged" to itemFB.dateLastChanged,
                "title" to itemFB.title,
                "encryption" to itemFB.encryption
        )

        // Each check is independent and adds its own keys, so their order does not matter and an
        // item may match any number of them. For example, an item implementing only HasTagsFB and
        // ArchivableFB yields seven keys: the five base ones plus tags and archived.
        if (itemFB is HasEntriesFB<*>) map["entries"] = itemFB.entries
        if (itemFB is HasProgressesFB<*>) map["progresses"] = itemFB.progresses
        if (itemFB is HasActivitiesFB<*>) map["activities"] = itemFB.activities
        if (itemFB is HasTemplatesFB<*>) map["templates"] = itemFB.templates
        if (itemFB is HasTodosFB<*>) map["todos"] = itemFB.todos
        if (itemFB is HasTagsFB<*>) map["tags"] = itemFB.tags
        if (itemFB is HasCategoriesFB<*>) map["categories"] = itemFB.categories
        if (itemFB is HasTodoSectionsFB<*>) map["todoSections"] = itemFB.todoSections
        if (itemFB is HasHabitRecordsFB<*>) map["habitRecords"] = itemFB.habitRecords
        if (itemFB is HasHabitsFB<*>) map["habits"] = itemFB.habits
        if (itemFB is HasPhotosFB<*>) map["photos"] = itemFB.photos
        if (itemFB is HasPeopleFB<*>) map["people"] = itemFB.people
        if (itemFB is HasNoteItemsFB<*>) map["noteItems"] = itemFB.noteItems
        if (itemFB is HasNotesFB<*>) map["notes"] = itemFB.notes
        if (itemFB is HasPlacesFB<*>) map["places"] = itemFB.places
        if (itemFB is FavoritableFB<*>) map["favorite"] = itemFB.favorite
        if (itemFB is HasSwatchesFB<*>) map["swatches"] = itemFB.swatches
        if (itemFB is HasDescriptionFB<*>) map["description"] = itemFB.description
        // Location is stored as two separate top-level keys, latitude and longitude, rather than
        // one nested value.
        if (itemFB is HasLatLgnFB<*>) {
            map["latitude"] = itemFB.latitude
            map["longitude"] = itemFB.longitude
        }
        if (itemFB is HasVisibilityFB<*>) map["visibility"] = itemFB.visibility
        if (itemFB is HasOrderFB<*>) map["order"] = itemFB.order
        if (itemFB is HasTextFB<*>) map["text"] = itemFB.text
        // Mood and feels share one interface, so any HasMoodFB item gets both keys, even when one
        // of them is null.
        if (itemFB is HasMoodFB<*>) {
            map["mood"] = itemFB.mood
            map["feels"] = itemFB.feels
        }
        if (itemFB is ArchivableFB<*>) map["archived"] = itemFB.archived

        return map
    }
}
