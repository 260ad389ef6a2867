/*
 * Closed set of archive filter choices kept on the render-data side.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDArchiveFilter {
    object All: RDArchiveFilter()
    object NonArchivedOnly: RDArchiveFilter()
    object ArchivedOnly: RDArchiveFilter()
}
