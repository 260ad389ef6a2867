/*
 * Holds a file row as stored at schema 8 or below. The reader builds it from old rows and converts
 * it onward, and dateTaken, group and migrationData do not reach schema 9.
 */
package data.storingEntity

import com.soywiz.klock.DateTime

import entity.EntityMetaData
import entity.PhotoMigrationData
import entity.support.FileData

import org.welvitra.diary.appcore.entity.support.Swatch

internal data class JIFileSchema8(
    val id: String = "empty",
    val metaData: EntityMetaData,
    val title: String = "",
    val swatch: Swatch? = null,
    val order: Double = 0.0,
    val asset: FileData.Managed.Asset,
    val thumbnail: String?,
    val dateTaken: DateTime? = null,
    val group: Int? = null,
    val migrationData: PhotoMigrationData?
)
