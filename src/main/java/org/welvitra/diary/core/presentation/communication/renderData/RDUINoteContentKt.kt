/*
 * Converts a UINoteContent into an RDUINoteContent field by field, handing nested values to their
 * own converters.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.entity.support.note.UINoteContent

/**
 * A null place or swatch stays null; isList comes from calling the source's isList().
 */
fun UINoteContent.toRD(): RDUINoteContent = RDUINoteContent(
        title = title,
        type = type.toRD(),
        dateCreated = dateCreated.toRD(),
        topPhotos = topPhotos.map { it.toRDUIPhoto() },
        bodyItems = bodyItems.map { it.toRD() },
        place = place?.let { it.toRD() },
        labels = labels.map { it.toRD() },
        swatch = swatch?.toRD(),
        withCheckboxes = withCheckboxes,
        isList = isList()
)
