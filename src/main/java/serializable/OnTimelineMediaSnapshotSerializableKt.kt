/*
 * Builds the serializable form of a snapshot; the media id is always wrapped as a JIFileModel
 * item, so output never carries VideoModel.
 */
@file:JvmName("OnTimelineMediaSnapshotSerializableKt")

package serializable

import entity.support.snapshot.OnTimelineMediaSnapshot
import entity.support.toItem

import org.welvitra.diary.appcore.entity.support.JIFileModel

fun OnTimelineMediaSnapshot.toSerializable() = OnTimelineMediaSnapshotSerializable(
        media = media.toItem(JIFileModel).toSerializable(),
        record = record,
        container = container.toSerializable()
)
