/*
 * Holds one file manager view's settings as plain render data; the date range is absent unless
 * given.
 */
package presentation.communication.renderData

data class RDUIFileManagerView(
    val id: String,
    val root: RDUIFolderPath?,
    val filter: RDUIOrganizerFilter?,
    val sort: RDFileSort,
    val archiveFilter: RDArchiveFilter,
    val extensions: List<String>,
    val jsonString: String,
    val range: RDDateRange? = null
)
