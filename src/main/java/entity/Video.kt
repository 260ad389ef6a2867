/*
 * Describes a deprecated video entity: a titled managed asset file with an optional thumbnail,
 * where swatch defaults to null and order to zero.
 */
package entity

import entity.support.FileData

import org.welvitra.diary.appcore.entity.support.Swatch

@Deprecated("Deprecated")
data class Video(
    override val id: String,
    override val metaData: EntityMetaData,
    val title: String,
    override val swatch: Swatch? = null,
    override val order: Double = 0.toDouble(),
    val data: FileData.Managed.Asset,
    val thumbnail: String?
) : Entity, HasSwatch, Orderable
