/*
 * Describes how a photo is kept in storage: required id, metadata, title, order and asset string,
 * plus optional swatch, thumbnail, container, date taken, group and migration data. It reports
 * PhotoModel as its entity model.
 */
package data.storingEntity

import com.soywiz.klock.DateTime
import entity.ContainMedia
import entity.EntityStoringData
import entity.Photo
import entity.PhotoMigrationData
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.appcore.entity.support.Swatch

data class PhotoStoringData(
        override val id: String,
        override val metaData: StoringEntityMetaData,
        override val title: String,
        val swatches: Swatch? = null,
        val order: Double,
        val asset: String,
        val thumbnail: String? = null,
        val container: Item<ContainMedia>? = null,
        val dateTaken: DateTime? = null,
        val group: Int? = null,
        val migrationData: PhotoMigrationData? = null
): EntityStoringData<Photo> {
    override val model: EntityModel<Photo>
        get() = PhotoModel

    /**
     * Returns a copy with new metadata; every other field, including container and dateTaken, is
     * carried over unchanged.
     */
    override fun updateMetadata(metaData: StoringEntityMetaData): PhotoStoringData {
        return copy(metaData = metaData)
    }
}
