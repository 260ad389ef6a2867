/*
 * Holds a note's content as render data and builds it from UINoteContent.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.support.note.UINoteContent
import presentation.communication.renderData.RDSwatch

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

/**
 * Arguments are positional, so their order must follow the constructor's; a null place or swatch
 * stays null, and isList is computed by calling isList().
 */
fun UINoteContent.toRD(): RDUINoteContent = RDUINoteContent(
        title,
        type.toRD(),
        dateCreated.toRD(),
        topPhotos.map { it.toRDUIPhoto() },
        bodyItems.map { it.toRD() },
        place?.toRD(),
        labels.map { it.toRD() },
        swatch?.toRD(),
        withCheckboxes,
        isList()
)
