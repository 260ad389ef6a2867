/*
 * Serializable form of FolderData. Each nested field has its own serializable type, and
 * toFolderData converts each one back, mapping the organizers one by one.
 */
package serializable

import entity.entityData.FolderData
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

@Serializable
data class FolderDataSerializable(
        val type: FolderTypeSerializable,
        val dateCreated: Long,
        val title: String,
        val organizers: List<ItemSerializable>,
        val parent: FolderPathSerializable? = null
) {
    fun stringify() = JSON.stringify(serializer(), this)

    fun toFolderData(): FolderData {
        // dateCreated is turned back through toDateTimeFromNoTzMillis, and a null parent stays
        // null rather than becoming an empty path.
        return FolderData(
                type = type.toFolderType(),
                dateCreated = dateCreated.toDateTimeFromNoTzMillis(),
                title = title,
                organizers = organizers.map { it.toItem() },
                parent = parent?.toFolderPath()
        )
    }
}
