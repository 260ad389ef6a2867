package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.support.note.UINoteContent

/**
 * Arguments are positional, so their order must match the RDUINoteContent constructor; null place
 * and swatch stay null.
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
        isList
)
