package entity

import entity.support.MediaResource
import org.welvitra.diary.appcore.entity.support.Swatch

/**
 * A photo of the media generation; migrationData holds what its older storage needs to be moved on.
 */
data class Photo(
    override val id: String,
    override val title: String,
    override val metaData: EntityMetaData,
    override val asset: MediaResource.Asset,
    override val order: Double,
    override val swatch: Swatch?,
    override val thumbnail: String?,
    val migrationData: PhotoMigrationData?
) : Media, HasSwatch, Orderable
