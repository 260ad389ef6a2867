/*
 * Holds the settings of one file manager view: its root folder, optional organizer filter, sort,
 * archive filter, extension list, date range and flags, identified through HasId.
 */
package ui

import business.data.search.OrganizerFilter
import entity.HasId
import org.welvitra.diary.core.component.DateRange
import value.FolderPath

data class FileManagerView (
        override val id: String,
        val root: FolderPath?,
        val filter: OrganizerFilter? = null,
        val sort: FileSort = FileSort.Order(false),
        val archiveFilter: ArchiveFilter = ArchiveFilter.NonArchivedOnly,
        val extensions: List<String> = emptyList(),
        val nonStandardViewShowEmptyFolders: Boolean = false,
        val noFolder: Boolean = false,
        val range: DateRange? = null

) : HasId
