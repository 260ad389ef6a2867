/*
 * Defines the ObjectBox record for a video and how it converts back into video storing data.
 */
package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.VideoStoringData

import entity.EntityOB
import entity.Video
import entity.getMetaData

import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

import serializable.ItemSerializable

/**
 * The no-timezone dates default to values derived from the timezone-aware ones, and the id
 * defaults to "empty".
 */
data class VideoOB(
    override var longId: Long = 0,
    override val id: String = "empty",
    override val dateCreated: Long = 0,
    override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
    override val dateLastChanged: Long = 0,
    override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
    override val needCheckSync: Boolean = true,
    override val schema_: Int? = 0,
    override val encryption: Boolean = false,
    override val containers: String = "",
    override val title: String = "",

    val swatches: String? = null,
    val order: Double = 0.0,

    val asset: String? = null,
    val thumbnail: String? = null,
    val container: String? = null
) : EntityOB<Video> {
    /**
     * Swatches and container are parsed from their stored strings only when present, and a null
     * asset becomes "empty".
     */
    override fun toStoringData(): VideoStoringData = VideoStoringData(
            id,
            this.getMetaData(),
            title,
            swatches?.let {Swatch.parse(it)},
            order,
            asset ?: "empty",
            thumbnail,
            container?.let { JSON.parse(ItemSerializable.serializer(), it) }?.toItem()
        )
}
