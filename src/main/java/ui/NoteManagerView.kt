/*
 * Holds note list settings: an optional root, organizer filter and type list, an archive filter
 * defaulting to NonArchivedOnly, two flags, and a sort defaulting to Order(false).
 */
package ui

import business.data.search.OrganizerFilter
import org.welvitra.diary.appcore.entity.support.NoteType
import value.FolderPath

data class NoteManagerView(
    val root: FolderPath? = null,
    val organizerFilter: OrganizerFilter? = null,
    val types: List<NoteType>? = null,
    val archiveFilter: ArchiveFilter = ArchiveFilter.NonArchivedOnly,
    val nonStandardViewShowEmptyFolders: Boolean = false,
    val noFolder: Boolean = false,
    val sort: NoteSort = NoteSort.Order(false),
) {
    /**
     * A non-null but empty types list throws IllegalArgumentException, so callers pass null rather
     * than an empty list.
     */
    init {
        types?.let { require(it.isNotEmpty()) }
    }
}
