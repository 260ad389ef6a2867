/*
 * Stored form of a comment: id, metadata and title plus an optional mood, text and several
 * nullable string fields, all defaulting to null. It always reports CommentModel as its model and
 * changes metadata only by copying.
 */
package data.storingEntity

import entity.Comment
import entity.EntityStoringData
import entity.MoodAndFeels

import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.appcore.entity.support.EntityModel

data class CommentStoringData (
    override val id: String,
    override val metaData: StoringEntityMetaData,
    override val title: String,
    val moodAndFeels: MoodAndFeels? = null,
    val text: String? = null,
    val note: String? = null,
    val entry: String? = null,
    val todoSection: String? = null,
    val habitRecord: String? = null,
    val taskInstance: String? = null,
    val trackingRecord: String? = null,
    val task: String? = null
) : EntityStoringData<Comment> {
    /**
     * The getter returns CommentModel on every read, tying this record to the Comment entity type.
     */
    override val model: EntityModel<Comment>
        get() = CommentModel

    /**
     * Returns a new instance with only metaData replaced and leaves the receiver unchanged, so
     * callers must keep the returned value.
     */
    override fun updateMetadata(metaData: StoringEntityMetaData): CommentStoringData {
        return copy(metaData = metaData)
    }
}
