/*
 * Converts a domain Comment into its CommentOB row, the reverse of CommentOB.toEntity. Because of
 * the JvmName annotation, Java code calls the top-level function as a static method of
 * CommentOBKt.
 */
@file:JvmName("CommentOBKt")

package org.welvitra.diary.appcore.data.objectBox

import app.ixbetro.ixbetro.data.objectBox.findLongId
import io.objectbox.BoxStore
import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

/**
 * Each metaData date is stored twice, once as withTzMillis and once as noTzMillis. moodAndFeels is
 * split into the mood and feels columns. needCheckSync comes from the caller, not from the
 * Comment. longId is looked up through findLongId on the given BoxStore.
 */
fun Comment.toOB(boxStore: BoxStore, needCheckSync: Boolean): CommentOB = CommentOB(
        longId = boxStore.findLongId(this),
        id = id,
        dateCreated = metaData.dateCreated.withTzMillis,
        dateCreatedNoTz = metaData.dateCreated.noTzMillis,
        dateLastChanged = metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
        title = title,
        encryption = metaData.encryption,
        schema_ = metaData.schema,
        text = text,
        entries = entry,
        notes = note,
        todoSections = todoSection,
        habitRecords = habitRecord,
        taskInstances = taskInstance,
        trackingRecords = trackingRecord,
        needCheckSync = needCheckSync,
        feels = moodAndFeels.feelsOB(),
        mood = moodAndFeels.moodOB()

)
