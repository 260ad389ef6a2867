/*
 * Record of one file entity, keyed by id, with metadata, title, order, organizers and file
 * payload.
 */
package data.storingEntity

import entity.EntityMetaData
import entity.Organizer
import entity.support.FileData
import entity.support.Item
import entity.support.assetOrNull
import org.welvitra.diary.appcore.entity.support.Swatch
import value.FolderPath
import value.JIFileType

data class JIFileSchema9 (
        val id: String = "empty",
        val metaData: EntityMetaData,
        val title: String,
        val swatch: Swatch? = null,
        val order: Double = 0.0,
        val organizers: List<Item<Organizer>>,

        val archived: Boolean,
        val type: JIFileType,
        val data: FileData,
        val thumbnail: String?,
        val folder: FolderPath?
)
{
    init {
        // Throws IllegalArgumentException at construction when a NotInFileManager file has a
        // folder set.
        if (type is JIFileType.NotInFileManager) {
            require(folder == null)
        }
    }

    /**
     * Nulls are dropped, so this yields zero to two entries: the data's asset first, then the
     * thumbnail.
     */
    fun getAssets(): List<String> =  listOfNotNull(data.assetOrNull, thumbnail)
}
