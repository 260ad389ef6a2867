/*
 * Maps each AttachmentSnapshot case to the matching render-data case.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.snapshot.AttachmentSnapshot

/**
 * Constructor argument orders differ: Entity takes description last, URL takes it second.
 */
fun AttachmentSnapshot.toRD(): RDAttachmentSnapshot = when(this) {
    is AttachmentSnapshot.URL -> RDAttachmentSnapshot.URL(id, description, url, title)
    is AttachmentSnapshot.Entity -> RDAttachmentSnapshot.Entity(id, entity.toRD(), description)
}
