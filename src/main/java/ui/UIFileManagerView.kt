/*
 * Immutable settings for a file-manager view: an optional root folder and organizer filter, sort
 * and archive choices, an extension list, and an optional date range.
 */
package ui

import entity.ui.UIOrganizerFilter

import org.welvitra.diary.core.component.DateRange

data class UIFileManagerView(
    val id: String,
    val root: UIFolderPath?,
    val filter: UIOrganizerFilter?,
    val sort: FileSort,
    val archiveFilter: ArchiveFilter,
    val extensions: List<String>,
    val jsonString: String,
    val range: DateRange? = null
)
