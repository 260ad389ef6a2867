/*
 * Holds the view settings used for rendering; root and filter may be null, and range defaults to
 * null when omitted.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUIFileManagerView (
        val id: String,
        val root: RDUIFolderPath?,
        val filter: RDUIOrganizerFilter?,
        val sort: RDFileSort,
        val archiveFilter: RDArchiveFilter,
        val extensions: List<String>,
        val jsonString: String,
        val range: RDDateRange? = null
)
