/*
 * Render-data attachment: either a linked entity snapshot or a URL, sharing id and description.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Subclasses override these as data-class properties, so equals and copy include them.
 */
sealed class RDAttachmentSnapshot(open val id: String, open val description: String?) {

    data class Entity(override val id: String, val entity: RDSimpleEntitySnapshot, override val description: String?): RDAttachmentSnapshot(id, description)

    data class URL(override val id: String, override val description: String?, val url: String, val title: String?): RDAttachmentSnapshot(id, description)

}
