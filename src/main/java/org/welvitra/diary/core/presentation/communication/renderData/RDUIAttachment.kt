/*
 * Render-data attachment that is either a linked valid item with a required title or a URL whose
 * title may be absent.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDUIAttachment {
    abstract val id: String
    abstract val description: String?

    data class Entity(override val id: String, val entity: RDUIItem.Valid, override val description: String?, val title: String): RDUIAttachment()

    data class URL(override val id: String, override val description: String?, val url: String, val title: String?): RDUIAttachment()
}
