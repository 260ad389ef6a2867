/*
 * Rebuilds CommentData from a Comment, where timelineRecord fills timelineEntry.
 */
@file:JvmName("CommentDataKt")

package entity.entityData

import entity.Comment

fun Comment.toData(): CommentData = with(this) {
    return CommentData(metaData.dateCreated, text, timelineRecord, moodAndFeels)
}
