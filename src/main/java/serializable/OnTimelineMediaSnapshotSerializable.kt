/*
 * Serializable form of a timeline media snapshot, with media and container held as
 * ItemSerializable and record as plain text. stringify encodes it as JSON text through the shared
 * JSON component. toOnTimelineMediaSnapshot rebuilds the domain snapshot, reducing media to an id
 * chosen by the media item's model.
 */
package serializable

import entity.Entity
import component.factory.JIFileFactory

import entity.support.snapshot.OnTimelineMediaSnapshot

import kotlinx.serialization.Serializable

import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class OnTimelineMediaSnapshotSerializable(
        val media: ItemSerializable,
        val record: String,
        val container: ItemSerializable
) {
    fun stringify() = JSON.stringify(OnTimelineMediaSnapshotSerializable.serializer(), this)

    fun toOnTimelineMediaSnapshot(): OnTimelineMediaSnapshot {
        // A JIFileModel item keeps its id as is. A VideoModel item's id is mapped through
        // JIFileFactory.idForMigratingVideo. Any other model throws IllegalArgumentException with
        // no message.
        val id = when(media.toItem<Entity>().model) {
            JIFileModel -> {
                media.id
            }
            VideoModel -> {
                JIFileFactory.idForMigratingVideo(media.id)
            }
            else -> throw IllegalArgumentException()
        }
        return OnTimelineMediaSnapshot(
                media = id,
                record = record,
                container = container.toItem()
        )
    }
}
