/*
 * Converts a FileManagerView to and from a serializable mirror so it can be stored as JSON text.
 * toSerializable converts each part through its own toSerializable, and toFileManagerView reverses
 * this field by field.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import ui.FileManagerView

@Serializable
data class FileManagerViewSerializable(
    val id : String,
    val filter: OrganizerFilterSerializable? = null,
    val sort: FileSortSerializable,
    val archiveFilter: ArchiveFilterSerializable,
    val extensions: List<String>,
    val range: DateRangeSerializable? = null,
    val root: FolderPathSerializable? = null,
    val noFolder: Boolean = false,
    val nonStandardViewShowEmptyFolders: Boolean = false
) {
    /**
     * Encodes this instance as a string using the JSON helper and the generated serializer.
     */
    fun stringify(): String = JSON.stringify(Companion.serializer(), this)


    /**
     * The filter, range and root parts stay null when absent, while sort and archiveFilter are
     * always converted.
     */
    fun toFileManagerView(): FileManagerView {
        val filter = filter?.toOrganizerFilter()
        val sort = sort.toFileSort()
        val archiveFilter = archiveFilter.toArchiveFilter()
        val range = range?.toDateRange()
        val path = root?.toFolderPath()
        // Arguments are positional, so their order must match the FileManagerView constructor,
        // which differs from this class's field order.
        return FileManagerView(id, path, filter, sort, archiveFilter, extensions, nonStandardViewShowEmptyFolders, noFolder, range)
    }
}

/**
 * Arguments follow this data class's declared field order, and absent optional parts map to null.
 */
fun FileManagerView.toSerializable(): FileManagerViewSerializable {
    return FileManagerViewSerializable(id,filter?.toSerializable(), sort.toSerializable(), archiveFilter.toSerializable(), extensions, range?.toSerializable(), root?.toSerializable(), noFolder, nonStandardViewShowEmptyFolders
    )
}
