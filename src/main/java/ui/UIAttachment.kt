/*
 * Attachment shown in the UI: either a link to a valid entity with a required title, or a URL
 * whose title is optional. Both carry an id and an optional description.
 */
package ui

import entity.support.UIItem

sealed class UIAttachment(
    open val id: String,
    open val description: String?
) {
    data class Entity(
        override val id: String,
        val entity: UIItem.Valid<entity.Entity>,
        override val description: String?,
        val title: String
    ) : UIAttachment(id, description)

    data class URL(
        override val id: String,
        override val description: String?,
        val url: String,
        val title: String?
    ) : UIAttachment(id, description)
}
