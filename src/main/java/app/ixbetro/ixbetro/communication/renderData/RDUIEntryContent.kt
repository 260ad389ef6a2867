/*
 * Immutable render-data form of an entry's full content, built by UIEntryContent.toRD(); mood and
 * place may be null.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDUIEntryContent(
    val title: String,
    val dateCreated: RDDateTime,
    val moodAndFeels: RDUIMoodAndFeels?,
    val topPhotos: List<RDUIPhoto>,
    val bodyItems: List<RDContentBodyItem>,
    val place: RDEntity?,
    val labels: List<RDEntity>
)
