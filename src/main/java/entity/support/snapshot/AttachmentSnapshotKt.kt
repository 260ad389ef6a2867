@file:JvmName("AttachmentSnapshotKt")

package entity.support.snapshot

import ui.UIAttachment

/**
 * The when must cover every UIAttachment subtype, so a new one fails compilation until mapped.
 */
fun UIAttachment.toSnapshot(): AttachmentSnapshot {
  return when (this) {
    is UIAttachment.URL -> {
      AttachmentSnapshot.URL(
        id = id,
        description = description,
        url = url,
        title = title
      )
    }
    is UIAttachment.Entity -> {
      AttachmentSnapshot.Entity(
        id = id,
        entity = entity.toSnapshotValid(),
        description = description
      )
    }
  }
}

/** The title of this attachment, or its URL when a link has no title. */
fun AttachmentSnapshot.format(): String {
  // Only a null title falls back to url; an empty title is returned as is.
  return when (this) {
    is AttachmentSnapshot.URL -> title ?: url
    is AttachmentSnapshot.Entity -> entity.title
  }
}
