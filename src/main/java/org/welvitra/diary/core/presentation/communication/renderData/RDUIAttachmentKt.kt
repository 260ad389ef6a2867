/*
 * Converts a UI attachment into the matching render-data case, field for field.
 */
@file:JvmName("RDUIAttachmentKt")

package org.welvitra.diary.core.presentation.communication.renderData

import ui.UIAttachment

fun UIAttachment.toRD(): RDUIAttachment {
    return when(this) {
        is UIAttachment.Entity -> {
            RDUIAttachment.Entity(id, entity.toRDUIItemValid(), description, title)
        }
        is UIAttachment.URL -> {
            // The constructor order is id, description, url, then title.
            RDUIAttachment.URL(id, description, url, title)

        }
    }
}
