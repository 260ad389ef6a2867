/*
 * Maps videos between storing data and an ObjectBox row. toVideoOB flattens storing data into a
 * VideoOB after looking up the existing long id, and toStoringData rebuilds the storing data by
 * parsing the string columns back.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.VideoStoringData

import entity.EntityOB
import entity.Video
import entity.getMetaData

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.NameInDb
import io.objectbox.annotation.Unique

import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

import serializable.ItemSerializable
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toSerializable

/**
 * Swatches and the container item are kept as strings, and each NoTz date defaults from its
 * timezone date through toNoTzMillis when it is not passed; the string id is indexed and unique
 * and defaults to "empty".
 */
@Entity
data class VideoOB (
    @Id
    override var longId: Long = 0,
    @NameInDb("id")  @Index @Unique
    override val id: String = "empty",
    @NameInDb("dateCreated") @Index
    override val dateCreated: Long = 0,
    @NameInDb("dateCreatedNoTz") @Index
    override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
    @NameInDb("dateLastChanged") @Index
    override val dateLastChanged: Long = 0,
    @NameInDb("dateLastChangedNoTz") @Index
    override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
    @NameInDb("needCheckSync")
    override val needCheckSync: Boolean = true,
    @NameInDb("schema")
    override val schema_: Int? = 0,
    @NameInDb("encryption")
    override val encryption: Boolean = false,
    @NameInDb("containers") @Index
    override val containers: String = "",
    @NameInDb("title")
    override val title: String = "",
    val swatches: String? = null,
    val order: Double = 0.0,
    val asset: String? = null,
    val thumbnail: String? = null,
    val container: String? = null
    ) : EntityOB<Video> {
    /**
     * Null swatches or container stay null; a container string is parsed as JSON of
     * ItemSerializable and turned into an item, and the metadata comes from getMetaData.
     */
    override fun toStoringData(): VideoStoringData {
        return VideoStoringData(
            id = id,
            title = title,
            swatches = swatches?.let { Swatch.parse(it) },
            order = order,
            asset = asset,
            thumbnail = thumbnail,
            container = container?.let { JSON.parse(ItemSerializable.serializer(), it)?.toItem() },
            metaData = getMetaData()
        )
    }
}

fun VideoStoringData.toVideoOB(boxStore: BoxStore, needCheckSync: Boolean): VideoOB{
    // Reusing the long id of the row with the same string id makes a put update that row; 0 means
    // none was found, so ObjectBox inserts a new one.
    val videoId = boxStore.findLongId(this)
    // The arguments are positional and must follow the constructor's field order; containers is
    // always written as an empty string.
    return VideoOB(videoId, id,
            metaData.dateCreated.withTzMillis, metaData.dateCreated.noTzMillis, metaData.dateLastChanged.withTzMillis, metaData.dateLastChanged.noTzMillis, needCheckSync,
            metaData.schema, metaData.encryption, "",
            title, swatches?.asString(), order, asset, thumbnail, container?.toSerializable()?.stringify()) }
