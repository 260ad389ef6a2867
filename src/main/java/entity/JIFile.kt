/*
 * Models a stored file as an entity holding its content data, an optional thumbnail and optional
 * file-manager placement. Derived properties read the folder from that placement and gather the
 * content asset and thumbnail into one asset list.
 */
package entity

import entity.support.FileData
import entity.support.Item
import entity.support.assetOrNull
import org.welvitra.diary.appcore.entity.support.Swatch
import value.FileManagerInfo
import value.FolderPath

data class JIFile(
        override val id: String = "empty",
        override val metaData: EntityMetaData,
        override val title: String,
        override val swatch: Swatch? = null,
        override val order: Double = 0.0,
        override val organizers: List<Item<Organizer>>,
        override val archived: Boolean,
        val data: FileData,
        val thumbnail: String?,
        val fileManagerInfo: FileManagerInfo?
) : Entity, HasSwatch, Orderable, HasAsset, HasTitle, Organizable, Archivable, FolderItem {
        override val allOrganizers: List<Item<Organizer>> get() {
                // Uses the default from Entity rather than any other supertype's.
                return super<Entity>.allOrganizers
        }

        override val folder: FolderPath? get() {
                return fileManagerInfo?.folder
        }

        override val assets: List<String> get() {
                // Null entries are dropped, so this holds zero, one or two assets.
                return listOfNotNull(data.assetOrNull, thumbnail)
        }
}
