/*
 * Stores a diary Entry as an ObjectBox record, keeping related data such as tags, photos and
 * places as nullable strings and mood as a nullable Int. Its many Has*OB interfaces let shared
 * code handle it by capability, and toEntity turns it back into a domain Entry.
 */
package org.welvitra.diary.appcore.data.objectBox

import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.support.EntryType
import org.welvitra.diary.appcore.extensionFunction.firstElementOrNull

@io.objectbox.annotation.Entity
data class EntryOB(

        override @Id var longId: Long = 0,
        override @Index var id: String = "empty",
        override var dateCreated: Long = 0,
        override var dateLastChanged: Long = 0,
        override var needCheckSync: Boolean = true,
        override var title: String = "",
        override var encryption: Boolean = false,
        override var containers: String = "",

        val type: Int = 0,
        override var text: String = "",
        override var latitude: Double = 0.0,
        override var longitude: Double = 0.0,
        override var swatches: String? = null,
        override var progresses: String? = null,
        override var places: String? = null,
        override var tags: String? = null,
        override var categories: String? = null,
        override var people: String? = null,
        override var todoSections: String? = null,
        override var habitRecords: String? = null,
        override var photos: String? = null,
        override var activities: String? = null,
        override var templates: String? = null,
        override var feels: String? = null,
        override var notes: String? = null,
        override var mood: Int? = null,
        var comments: String? = null

) : HasActivitiesOB<Entry>, HasCategoriesOB<Entry>, HasHabitRecordOB<Entry>,
        HasLatLgnOB<Entry>, HasMoodOB<Entry>, HasNotesOB<Entry>, HasPeopleOB<Entry>,
        HasPhotosOB<Entry>, HasPlacesOB<Entry>, HasProgressesOB<Entry>,
        HasSwatchesOB<Entry>, HasTagsOB<Entry>, HasTemplatesOB<Entry>, HasTextOB<Entry>,
        HasTodoSectionsOB<Entry> {

    // Only type, converted from its stored Int, and comments, reduced by firstElementOrNull, go
    // through the constructor; the other fields are left to the helper below.
    override fun toEntity() = Entry(type = EntryType.fromIntValue(type),
            comments = comments.firstElementOrNull()
    ).also {
        // also returns this same Entry, so whatever the helper writes onto it is what toEntity
        // returns.
        ObjectBoxEntityHelper.helpMapPropertiesToEntity(this, it)
    }
}
