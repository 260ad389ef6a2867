/*
 * Builds a CommentOB row from CommentStoringData, the reverse of CommentOB.toStoringData; JvmName
 * fixes the Java class name of these top-level functions to CommentOBKt.
 */
@file:JvmName("CommentOBKt")

package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.CommentStoringData

import io.objectbox.BoxStore

import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

/**
 * longId comes from findLongId on the given BoxStore, and ObjectBox inserts a new row for id 0 but
 * replaces the row with that id otherwise. Each date splits into with-timezone and no-timezone
 * millis, and containers keeps its constructor default.
 */
fun CommentStoringData.toCommentOB(boxStore: BoxStore, needCheckSync: Boolean): CommentOB = CommentOB(
        longId = boxStore.findLongId(this),
        id = id,
        dateCreated = metaData.dateCreated.withTzMillis,
        dateCreatedNoTz = metaData.dateCreated.noTzMillis,
        dateLastChanged = metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
        needCheckSync = needCheckSync,
        schema_ = metaData.schema,
        encryption = metaData.encryption,
        title = title,
        mood = moodAndFeels.moodOB(),
        feels = moodAndFeels.feelsOB(),
        text = text,
        notes = note,
        entries = entry,
        todoSections = todoSection,
        habitRecords = habitRecord,
        taskInstances = taskInstance,
        trackingRecords = trackingRecord,
        tasks = task
)
