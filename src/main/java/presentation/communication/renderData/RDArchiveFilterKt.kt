/*
 * Maps each ArchiveFilter case to the RDArchiveFilter object of the same name; the branches match
 * by type, so their order does not affect the result.
 */
package presentation.communication.renderData

import ui.ArchiveFilter

fun ArchiveFilter.toRD() = when (this) {
    is ArchiveFilter.All -> RDArchiveFilter.All
    is ArchiveFilter.NonArchivedOnly -> RDArchiveFilter.NonArchivedOnly
    is ArchiveFilter.ArchivedOnly -> RDArchiveFilter.ArchivedOnly
}
