/*
 * Holds a NoteManagerView in a form kotlinx.serialization can encode. stringify turns it into text
 * through JSON with the generated serializer, and toNoteManagerView rebuilds the view by
 * converting each field back through its own converter.
 */
package serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import kotlinx.serialization.Serializable
import ui.NoteManagerView

@Serializable
data class NoteManagerViewSerializable(
        val root: FolderPathSerializable? = null,
        val organizerFilter: OrganizerFilterSerializable? = null,
        val types: List<NoteTypeSerializable>? = null,
        val archiveFilter: ArchiveFilterSerializable,
        val sort: NoteSortSerializable,
        val noFolder: Boolean = false,
        val nonStandardViewShowEmptyFolders: Boolean = false
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    /**
     * Null root, organizerFilter or types stay null, while the two booleans are copied unchanged.
     */
    fun toNoteManagerView(): NoteManagerView {
        return NoteManagerView(
                root = root?.toFolderPath(),
                organizerFilter = organizerFilter?.toOrganizerFilter(),
                types = types?.map { it.toNoteType() },
                archiveFilter = archiveFilter.toArchiveFilter(),
                sort = sort.toNoteSort(),
                noFolder = noFolder,
                nonStandardViewShowEmptyFolders = nonStandardViewShowEmptyFolders
        )
    }
}
