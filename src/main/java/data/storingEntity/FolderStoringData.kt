/*
 * Persisted shape of a folder, bound to FolderModel, with organizers split into labels and plain
 * place strings; parent and type are kept as raw string and int values, null by default.
 */
package data.storingEntity

import entity.EntityStoringData
import entity.Folder
import entity.Organizer
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.FolderModel

data class FolderStoringData(
        override val id: String,
        override val metaData: StoringEntityMetaData,
        override val title: String,
        val labels: List<Item<Organizer>>,
        val places: List<String>,
        val parent: String? = null,
        val type: Int? = null
) : EntityStoringData<Folder> {
    override val model: EntityModel<Folder>
        get() = FolderModel

    /**
     * Swaps in new metadata via copy, keeping every other field.
     */
    override fun updateMetadata(metaData: StoringEntityMetaData): FolderStoringData {
        return copy(metaData = metaData)
    }
}
