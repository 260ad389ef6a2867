/*
 * Stores a video as an immutable record of id, metadata, title, sort order and optional swatch,
 * asset, thumbnail and container, which is replaced rather than mutated when its metadata changes.
 */
package data.storingEntity

import entity.ContainMedia
import entity.EntityStoringData
import entity.Video
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.VideoModel

data class VideoStoringData(override val id: String,
                            override val metaData: StoringEntityMetaData,
                            override val title: String,
                            val swatches: Swatch? = null,
                            val order: Double,
                            val asset: String? = null,
                            val thumbnail: String? = null,
                            val container: Item<ContainMedia>? = null
): EntityStoringData<Video> {
    /**
     * Every instance returns the same VideoModel object.
     */
    override val model: EntityModel<Video>
        get() = VideoModel
    /**
     * Copies every other field unchanged and leaves the receiver as it was, so callers must keep
     * the returned value.
     */
    override fun updateMetadata(metaData: StoringEntityMetaData): VideoStoringData {
        return copy(metaData = metaData)
    }
}
