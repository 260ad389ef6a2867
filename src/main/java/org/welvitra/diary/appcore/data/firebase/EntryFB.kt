/*
 * Holds one diary entry in the flat form used for Firebase storage and converts it in both
 * directions. Linked records such as tags, places or photos are kept as maps keyed by id with
 * Boolean? values. toEntity turns this record into an Entry and passes the Decryptor on to a
 * shared helper, while toMap builds the map that is written back. The type and comments fields are
 * handled here directly because none of the implemented interfaces declares them.
 */
package org.welvitra.diary.appcore.data.firebase

import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.support.EntryType
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseEntityHelper
import org.welvitra.diary.core.data.FirebaseMapperHelper
import org.welvitra.diary.core.entity.BaseModelFB
import org.welvitra.diary.core.entity.HasActivitiesFB
import org.welvitra.diary.core.entity.HasCategoriesFB
import org.welvitra.diary.core.entity.HasHabitRecordsFB
import org.welvitra.diary.core.entity.HasLatLgnFB
import org.welvitra.diary.core.entity.HasMoodFB
import org.welvitra.diary.core.entity.HasNotesFB
import org.welvitra.diary.core.entity.HasPeopleFB
import org.welvitra.diary.core.entity.HasPhotosFB
import org.welvitra.diary.core.entity.HasPlacesFB
import org.welvitra.diary.core.entity.HasProgressesFB
import org.welvitra.diary.core.entity.HasSwatchesFB
import org.welvitra.diary.core.entity.HasTagsFB
import org.welvitra.diary.core.entity.HasTemplatesFB
import org.welvitra.diary.core.entity.HasTextFB
import org.welvitra.diary.core.entity.HasTodoSectionsFB

/**
 * Every property has a default, so kotlinx.serialization can decode records with missing fields,
 * and callers can build an instance from partial data.
 */
@Serializable
data class EntryFB(
        override val modelType: String = "entries",
        override var id: String = "empty",
        override var dateCreated: Long = 0,
        override var dateLastChanged: Long = 0,
        var type: Int = 0,
        override var title: String = "",

        override var encryption: Boolean = false,
        override var text: String = "",

        override var latitude: Double = 0.0,
        override var longitude: Double = 0.0,

        override var swatches: String? = null ,

        override var mood: Int? = null,

        override var progresses: HashMap<String, Boolean?> = hashMapOf(),
        override var places: HashMap<String, Boolean?> = hashMapOf(),
        override var tags: HashMap<String, Boolean?> = hashMapOf(),
        override var categories: HashMap<String, Boolean?> = hashMapOf(),
        override var activities: HashMap<String, Boolean?> = hashMapOf(),
        override var templates: HashMap<String, Boolean?> = hashMapOf(),
        override var notes: HashMap<String, Boolean?> = hashMapOf(),
        override var photos: HashMap<String, Boolean?> = hashMapOf(),
        override var todoSections: HashMap<String, Boolean?> = hashMapOf(),
        override var habitRecords: HashMap<String, Boolean?> = hashMapOf(),
        override var people: HashMap<String, Boolean?> = hashMapOf(),
        override var feels: HashMap<String, Boolean?> = hashMapOf(),
        var comments: HashMap<String, Boolean?> = hashMapOf()
): HasProgressesFB<Entry>, HasTagsFB<Entry>, HasCategoriesFB<Entry>, HasPeopleFB<Entry>, HasTodoSectionsFB<Entry>,
        HasHabitRecordsFB<Entry>, HasPhotosFB<Entry>, HasActivitiesFB<Entry>, HasTemplatesFB<Entry>, HasNotesFB<Entry>,
        HasPlacesFB<Entry>, BaseModelFB<Entry>, HasLatLgnFB<Entry>, HasSwatchesFB<Entry>, HasTextFB<Entry>, HasMoodFB<Entry> {

    override fun toEntity(decryptor: Decryptor): Entry {
        // Only the first key of comments becomes the Entry's comment. An empty map gives null, and
        // with several keys the choice follows HashMap iteration order. The stored Int is mapped
        // back through EntryType.fromIntValue.
        val entry = Entry(
                type =  EntryType.fromIntValue(type),
                comment = comments.keys.firstOrNull()
        )
        // The Entry is created first with the two fields only this class knows. The helper then
        // copies the fields from the shared interfaces, with the Decryptor passed along.
        FirebaseEntityHelper.helpMapPropertiesToEntity(this, entry, decryptor)
        return entry
    }

    override fun toMap(): HashMap<String, Any?> {
        // The helper builds the map from the shared fields. apply then adds type as its raw Int
        // and the whole comments map under the key comment, so the written map keeps every comment
        // id while toEntity reads only one.
        return FirebaseMapperHelper.process(this).apply {
            put("type", type)
            put("comment", comments)
        }
    }
}
