/*
 * Holds a video's editable fields, including its order, as a mutable data class, and builds one
 * from an existing Video.
 */
package entity.entityData

import com.soywiz.klock.DateTime
import entity.Video
import entity.support.EntityData
import entity.support.OrderableEntityData
import entity.support.MediaResource
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.extensionFunction.dateTimeNow

/**
 * Asset and thumbnail have no defaults, so every caller must supply them.
 */
data class VideoData(override var dateCreated: DateTime = dateTimeNow(),
                     var title: String = "",
                     var swatches: Swatch? = null,
                     override var order: Double = 0.0,
                     var asset: MediaResource.Asset,
                     var thumbnail: String?
) : OrderableEntityData<Video> {
    /**
     * Returns the shallow generated copy, typed as EntityData<Video>.
     */
    override fun copy_(): EntityData<Video> {
        return copy()
    }
}

fun Video.toData(): VideoData {
    return VideoData(dateCreated = metaData.dateCreated,
            title = title, swatches = swatch, order = order, asset = MediaResource.Asset(data.asset), thumbnail = thumbnail)
}
