package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ui.UIEntity
import entity.ui.UIBodyItem
import serializable.toSerializable

/**
 * The when has no else branch, so a new UIBodyItem subtype will not compile until it gets a branch
 * here. Every media must convert to an RDUIMedia, or the cast throws ClassCastException.
 */
fun UIBodyItem.toRD(): RDUIBodyItem {
    return when(this) {
        is UIBodyItem.Text -> this.toRDText()
        is UIBodyItem.Medias -> RDUIBodyItem.Medias(
            id,
            this.medias.map { (it as UIEntity).toRD() as RDUIMedia }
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
