package org.welvitra.diary.core.presentation.communication.renderData

import entity.ui.UIBodyItem
import serializable.toSerializable

/**
 * The when has no else branch, so a new UIBodyItem subtype will not compile until it gets a branch
 * here. Each media is a file and converts as one.
 */
fun UIBodyItem.toRD(): RDUIBodyItem {
    return when(this) {
        is UIBodyItem.Text -> this.toRDText()
        is UIBodyItem.Medias -> RDUIBodyItem.Medias(
            id,
            this.medias.map { it.toRDUIJIFile() }
        )
    }
}

/**
 * The document is sent on as one serialized string, not as a structure.
 */
fun UIBodyItem.Text.toRDText(): RDUIBodyItem.Text{
    return RDUIBodyItem.Text(
        this.id,
        this.document.toSerializable().stringify()
    )
}
