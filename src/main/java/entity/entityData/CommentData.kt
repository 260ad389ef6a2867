/*
 * Holds the editable fields of a Comment as a mutable data class, including the id of its timeline
 * entry and an optional mood.
 */
package entity.entityData

import com.soywiz.klock.DateTime
import entity.Comment
import entity.MoodAndFeels
import entity.support.EntityData
import entity.support.HasMoodEntityData

data class CommentData(override var dateCreated: DateTime,
                       var text: String = "",
                       var timelineEntry: String,
                       override var moodAndFeels: MoodAndFeels?
) : EntityData<Comment>, HasMoodEntityData<Comment> {
    /**
     * This returns a shallow copy from the generated copy(), so generic EntityData code can
     * duplicate it.
     */
    override fun copy_() = copy()
}
