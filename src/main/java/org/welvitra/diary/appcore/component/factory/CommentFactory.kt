/*
 * Creates and edits Comment entities tied to a timeline entry. fromData rebuilds a Comment from
 * CommentData, and update sends an existing comment through toData, the caller's block and
 * fromData. newComment builds one directly from text, with no data object involved.
 */
package org.welvitra.diary.appcore.component.factory

import com.soywiz.klock.DateTimeTz
import component.factory.EntityFactory
import entity.Comment
import entity.EntityMetaData
import entity.entityData.CommentData
import entity.entityData.toData
import entity.support.EntityData
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.dateTimeNow

object CommentFactory : EntityFactory<Comment> {
    override fun fromData(data: EntityData<out Comment>, id: String?, encryption: Boolean): Comment {
        data as CommentData

        // dateCreated is kept from data, but offset and dateLastChanged come from the device clock
        // on every call, so each update restamps them.
        return Comment(
                id = id ?: IdGenerator.newId(),
                metaData = EntityMetaData(
                        dateCreated = data.dateCreated,
                        offset = DateTimeTz.nowLocal().offset.totalMinutesInt,
                        encryption = encryption,
                        dateLastChanged = dateTimeNow()
                ),
                timelineRecord = data.timelineEntry,
                moodAndFeels = data.moodAndFeels,
                text = data.text
        )
    }

    /**
     * The comment starts with moodAndFeels set to null, a generated id, and metaData from
     * EntityMetaData.newEntity given only the encryption flag. Its timelineEntry argument goes
     * into the timelineRecord field.
     */
    fun newComment(text: String, timelineEntry: String, encryption: Boolean): Comment {
        return Comment(text = text, timelineRecord = timelineEntry, id = IdGenerator.newId(), metaData = EntityMetaData.newEntity(encryption), moodAndFeels = null)
    }

    /**
     * Because fromData reads the clock, every call here moves dateLastChanged and the offset to
     * now, even when the block changes nothing.
     */
    override fun update(comment: Comment, encryption: Boolean, update: EntityData<out Comment>.() -> Unit): Comment {
        val data = comment.toData()
        update(data)

        return fromData(data, comment.id, encryption)
    }
}
