/*
 * Converts a ui ArchiveFilter into its render-data counterpart, case by case, so the presentation
 * layer never holds the ui type.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import ui.ArchiveFilter

fun ArchiveFilter.toRD(): RDArchiveFilter = when(this) {
    is ArchiveFilter.All -> RDArchiveFilter.All
    is ArchiveFilter.NonArchivedOnly -> RDArchiveFilter.NonArchivedOnly
    is ArchiveFilter.ArchivedOnly -> RDArchiveFilter.ArchivedOnly
}
