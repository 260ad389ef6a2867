/*
 * Maps each UIAttachment case field by field onto the matching RDUIAttachment case, converting an
 * Entity's entity through toRDUIItemValid.
 */
@file:JvmName("RDUIAttachmentKt")

package presentation.communication.renderData

import ui.UIAttachment

fun UIAttachment.toRD() = when (this) {
    is UIAttachment.URL -> RDUIAttachment.URL(
        id = id,
        description = description,
        url = url,
        title = title,
    )

    is UIAttachment.Entity -> RDUIAttachment.Entity(
        id = id,
        entity = entity.toRDUIItemValid(),
        description = description,
        title = title,
    )
}
