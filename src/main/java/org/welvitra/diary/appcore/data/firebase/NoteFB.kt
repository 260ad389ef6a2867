/*
 * Holds a note in the shape it is stored in Firebase and converts it both ways. toEntity builds a
 * Note by letting FirebaseEntityHelper copy the shared properties, then sets the note-only fields
 * by hand. toMap starts from FirebaseMapperHelper.process and adds the same three note-only
 * fields. A new note-only property therefore needs a line in both methods to round-trip.
 */
package org.welvitra.diary.appcore.data.firebase

import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseEntityHelper
import org.welvitra.diary.core.data.FirebaseMapperHelper
import org.welvitra.diary.core.entity.ArchivableFB
import org.welvitra.diary.core.entity.BaseModelFB
import org.welvitra.diary.core.entity.HasActivitiesFB
import org.welvitra.diary.core.entity.HasCategoriesFB
import org.welvitra.diary.core.entity.HasMoodFB
import org.welvitra.diary.core.entity.HasOrderFB
import org.welvitra.diary.core.entity.HasPeopleFB
import org.welvitra.diary.core.entity.HasPhotosFB
import org.welvitra.diary.core.entity.HasPlacesFB
import org.welvitra.diary.core.entity.HasProgressesFB
import org.welvitra.diary.core.entity.HasSwatchesFB
import org.welvitra.diary.core.entity.HasTagsFB
import org.welvitra.diary.core.entity.HasTextFB
import org.welvitra.diary.core.entity.HasVisibilityFB

/**
 * Every property has a default, so kotlinx.serialization can decode a stored record that lacks any
 * of these keys.
 */
@Serializable
data class NoteFB(
        override val modelType: String = "notes",
        override var id: String = "empty",
        override var dateCreated: Long = 0,
        override var dateLastChanged: Long = 0,
        override var title: String = "",
        override var encryption: Boolean = false,
        override var mood: Int? = null,

        var type: Int = 2,
        override var text: String = "",
        var pinned: Boolean = false,
        override var archived: Boolean = false,
        var withCheckboxes: Boolean = true,

        override var visibility: Int = 0,
        override var swatches: String? = null,
        override var progresses: HashMap<String, Boolean?> = HashMap(),
        override var places: HashMap<String, Boolean?> = HashMap(),
        override var tags: HashMap<String, Boolean?> = HashMap(),
        override var categories: HashMap<String, Boolean?> = HashMap(),
        override var activities: HashMap<String, Boolean?> = HashMap(),
        override var photos: HashMap<String, Boolean?> = HashMap(),
        override var people: HashMap<String, Boolean?> = HashMap(),
        override var feels: HashMap<String, Boolean?> = HashMap(),
        override var order: Double = 0.0
) : HasProgressesFB<Note>, HasTagsFB<Note>, HasCategoriesFB<Note>, HasPeopleFB<Note>, HasPhotosFB<Note>, HasActivitiesFB<Note>, HasPlacesFB<Note>, BaseModelFB<Note>, HasSwatchesFB<Note>, HasVisibilityFB<Note>, HasMoodFB<Note>, HasOrderFB<Note>, ArchivableFB<Note>, HasTextFB<Note> {
    override fun toEntity(decryptor: Decryptor): Note {
        val note = Note()
        // The shared helper runs first and gets the decryptor; the assignments below come after
        // it, so they win for these three properties.
        FirebaseEntityHelper.helpMapPropertiesToEntity(this, note, decryptor)
        note.pinned = this.pinned
        // The stored Int, 2 when the key is absent, is turned into a NoteType here.
        note.type = NoteType.fromIntValue(this.type)
        note.withCheckboxes = this.withCheckboxes
        return note
    }
    override fun toMap(): HashMap<String, Any?> {
        // The process result is a mutable map, so the note-only keys are added to it in place.
        val map = FirebaseMapperHelper.process(this)
        map["pinned"] = this.pinned
        // Type goes out as the raw Int, the same form toEntity reads back.
        map["type"] = this.type
        map["withCheckboxes"] = this.withCheckboxes
        return map
    }


}
