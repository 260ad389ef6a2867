package app.ixbetro.ixbetro.communication.renderData

/**
 * Unlike RDUINote, this does not extend RDUIEntity; place and swatch may be null.
 */
data class RDUINoteContent(
    val title: String,
    val type: RDNoteType,
    val dateCreated: RDDateTime,
    val topPhotos: List<RDUIPhoto>,
    val bodyItems: List<RDContentBodyItem>,
    val place: RDEntity?,
    val labels: List<RDEntity>,
    val swatch: RDSwatch?,
    val withCheckboxes: Boolean,
    val isList: Boolean,
)
