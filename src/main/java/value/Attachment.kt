/*
 * An attachment is either a reference to an entity item or a web URL with an optional title, and
 * both expose an id and optional description through HasId.
 */
package value

import entity.HasId
import entity.support.Item

sealed class Attachment(override val id: String, open val description: String?) : HasId {
    data class Entity(
            override val id: String,
            override val description: String?,
            val entity: Item<entity.Entity>
    ) : Attachment(id, description)

    data class URL(
            override val id: String,
            override val description: String?,
            val url: String,
            val title: String?

    ) : Attachment(id, description)
}
