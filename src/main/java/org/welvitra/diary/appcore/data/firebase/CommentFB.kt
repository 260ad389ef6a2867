/*
 * Defines the Firebase-side record of a comment and converts it both ways: toEntity builds a
 * Comment and passes it with this record and a Decryptor to FirebaseEntityHelper, while toMap
 * delegates to FirebaseMapperHelper. Data flows from the stored fields into the entity; the record
 * shares no other state.
 */
package org.welvitra.diary.appcore.data.firebase

import java.util.HashMap

import kotlinx.serialization.Serializable

import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseEntityHelper
import org.welvitra.diary.core.data.FirebaseMapperHelper
import org.welvitra.diary.core.entity.BaseModelFB
import org.welvitra.diary.core.entity.HasEntriesFB
import org.welvitra.diary.core.entity.HasHabitRecordsFB
import org.welvitra.diary.core.entity.HasMoodFB
import org.welvitra.diary.core.entity.HasNotesFB
import org.welvitra.diary.core.entity.HasTextFB
import org.welvitra.diary.core.entity.HasTodoSectionsFB

/**
 * Every constructor parameter has a default, so a record can be created with no arguments;
 * modelType is a read-only val fixed at "comments", and the link maps hold String keys with
 * nullable Boolean values.
 */
@Serializable
data class CommentFB(
        override val modelType: String = "comments",
        override var id: String = "empty",
        override var dateCreated: Long = 0,
        override var dateLastChanged: Long = 0,
        override var title: String = "",
        override var encryption: Boolean = false,
        override var text: String = "",
        override var notes: HashMap<String, Boolean?> = HashMap(),
        override var entries: HashMap<String, Boolean?> = HashMap(),
        override var todoSections: HashMap<String, Boolean?> = HashMap(),
        override var habitRecords: HashMap<String, Boolean?> = HashMap(),
        override var feels: HashMap<String, Boolean?> = HashMap(),
        override var mood: Int? = null): BaseModelFB<Comment>, HasNotesFB<Comment>, HasEntriesFB<Comment>, HasTodoSectionsFB<Comment>, HasTextFB<Comment>, HasMoodFB<Comment>, HasHabitRecordsFB<Comment> {
    override fun toEntity(decryptor: Decryptor): Comment {
        return Comment().apply {
            // Inside apply, plain this is the new Comment, so the labeled this@CommentFB is needed
            // to pass this record as the source.
            FirebaseEntityHelper.helpMapPropertiesToEntity(this@CommentFB, this, decryptor)
        }
    }
    override fun toMap(): HashMap<String, Any?> {
        // Returns the map built by FirebaseMapperHelper.process from this record.
        return FirebaseMapperHelper.process(this)
    }
}
