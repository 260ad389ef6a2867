/*
 * Stored form of a file entity. It carries organizers as separate labels and place strings, and
 * keeps archive flag, type, folder and file data as nullable fields that default to null, so
 * callers can leave them out. It fits the EntityStoringData contract by reporting JIFileModel as
 * its model and by rebuilding itself with new metadata.
 */
package data.storingEntity

import com.soywiz.klock.DateTime
import entity.ContainMedia
import entity.EntityStoringData
import entity.JIFile
import entity.Organizer
import entity.PhotoMigrationData
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.Swatch

data class JIFileStoringData(
        override val id: String,
        override val metaData: StoringEntityMetaData,
        override val title: String,
        val swatches: Swatch? = null,
        val order: Double,
        val asset: String? = null,
        val thumbnail: String? = null,
        val container: Item<ContainMedia>? = null,
        val labels: List<Item<Organizer>>,
        val places: List<String>,
        val archived: Boolean? = null,
        val dateTaken: DateTime? = null,
        val group: Int? = null,
        val migrationData: PhotoMigrationData? = null,
        val fileData: String? = null,
        val type: Int? = null,
        val folder: String? = null,
        val ext: String? = null,
        val fileManagerInfo: String? = null
) : EntityStoringData<JIFile> {
    /**
     * Every instance reports the same JIFileModel object.
     */
    override val model: EntityModel<JIFile>
        get() = JIFileModel

    /**
     * copy keeps all other fields and leaves this instance unchanged.
     */
    override fun updateMetadata(metaData: StoringEntityMetaData): JIFileStoringData = copy(metaData = metaData)
}
