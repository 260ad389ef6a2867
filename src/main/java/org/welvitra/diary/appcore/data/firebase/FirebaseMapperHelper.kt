/*
 * Flattens a Firebase model into a string-keyed map for writing, the reverse direction of
 * FirebaseEntityHelper. It starts with five base fields, then adds keys for each *FB interface the
 * model implements. Values are put in as they are, so title and text go out in whatever form the
 * model holds, with no encryption or decryption here.
 */
package org.welvitra.diary.appcore.data.firebase

object FirebaseMapperHelper {

    /**
     * The result holds the model's own HashMap references for id maps, not copies. Changing the
     * model's maps after this call also changes what the returned map refers to.
     */
    fun <T : BaseModelFB<*>> process(itemFB: T): HashMap<String, Any?> {
        val map = hashMapOf<String, Any?>(
                "id" to itemFB.id,
                "dateCreated" to itemFB.dateCreated,
                "dateLastChanged" to itemFB.dateLastChanged,
                "title" to itemFB.title,
                "encryption" to itemFB.encryption
        )
        // Here the whole id map is written. The choice between one id and a list happens only when
        // reading.
        if (itemFB is HasEntriesFB<*>) {
            map["entries"] = itemFB.entries
        }
        if (itemFB is HasProgressesFB<*>) {
            map["progresses"] = itemFB.progresses
        }
        if (itemFB is HasActivitiesFB<*>) {
            map["activities"] = itemFB.activities
        }
        if (itemFB is HasTemplatesFB<*>) {
            map["templates"] = itemFB.templates
        }
        if (itemFB is HasTodosFB<*>) {
            map["todos"] = itemFB.todos
        }
        if (itemFB is HasTagsFB<*>) {
            map["tags"] = itemFB.tags
        }
        if (itemFB is HasCategoriesFB<*>) {
            map["categories"] = itemFB.categories
        }
        if (itemFB is HasTodoSectionsFB<*>) {
            map["todoSections"] = itemFB.todoSections
        }
        if (itemFB is HasHabitRecordsFB<*>) {
            map["habitRecords"] = itemFB.habitRecords
        }
        if (itemFB is HasHabitsFB<*>) {
            map["habits"] = itemFB.habits
        }
        if (itemFB is HasPhotosFB<*>) {
            map["photos"] = itemFB.photos
        }
        if (itemFB is HasPeopleFB<*>) {
            map["people"] = itemFB.people
        }
        if (itemFB is HasNoteItemsFB<*>) {
            map["noteItems"] = itemFB.noteItems
        }
        if (itemFB is HasNotesFB<*>) {
            map["notes"] = itemFB.notes
        }
        if (itemFB is HasPlacesFB<*>) {
            map["places"] = itemFB.places
        }
        if (itemFB is FavoritableFB<*>) {
            map["favorite"] = itemFB.favorite
        }
        // Null is written as a value here, because the map allows nulls.
        if (itemFB is HasSwatchesFB<*>) {
            map["swatches"] = itemFB.swatches
        }
        if (itemFB is HasDescriptionFB<*>) {
            map["description"] = itemFB.description
        }
        // Stored as two flat keys; FirebaseEntityHelper joins them into a LatLgn on read.
        if (itemFB is HasLatLgnFB<*>) {
            map["latitude"] = itemFB.latitude
            map["longitude"] = itemFB.longitude
        }
        if (itemFB is HasVisibilityFB<*>) {
            map["visibility"] = itemFB.visibility
        }
        if (itemFB is HasOrderFB<*>) {
            map["order"] = itemFB.order
        }
        if (itemFB is HasTextFB<*>) {
            map["text"] = itemFB.text
        }
        // Both keys are written even when mood is null. On read, a null mood makes moodAndFeels
        // null.
        if (itemFB is HasMoodFB<*>) {
            map["mood"] = itemFB.mood
            map["feels"] = itemFB.feels
        }
        if (itemFB is ArchivableFB<*>) {
            map["archived"] = itemFB.archived
        }
        return map
    }
}
