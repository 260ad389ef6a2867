/*
 * Serializable sealed archive filter with three singleton cases: every item, archived items only,
 * or non-archived items only.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDArchiveFilter {

    @Serializable
    object All : RDArchiveFilter()

    @Serializable
    object ArchivedOnly : RDArchiveFilter()

    @Serializable
    object NonArchivedOnly : RDArchiveFilter()
}
