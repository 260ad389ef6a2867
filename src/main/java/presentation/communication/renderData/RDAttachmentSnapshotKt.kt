/*
 * Maps a domain attachment snapshot to its render-data form case by case, converting the nested
 * entity snapshot too.
 */
@file:JvmName("RDAttachmentSnapshotKt")

package presentation.communication.renderData

import entity.support.snapshot.AttachmentSnapshot

fun AttachmentSnapshot.toRD(): RDAttachmentSnapshot {
    return when (this) {
        is AttachmentSnapshot.Entity -> {
            RDAttachmentSnapshot.Entity(id, entity.toRD(), description)
        }
        is AttachmentSnapshot.URL -> {
            // Positional order differs from the Entity case: description comes second here.
            RDAttachmentSnapshot.URL(id, description, url, title)
        }
    }
}
